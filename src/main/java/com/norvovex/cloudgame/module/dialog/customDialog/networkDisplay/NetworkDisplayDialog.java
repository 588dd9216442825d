/*
 * Builds its check boxes in initView and binds each to one bit through bindFlag. The flag stored
 * in LocalDataSource is the single source of truth: it is read when a box is set up, read again on
 * every toggle, and written before the listener hears the new value. The close button is the only
 * other control. show passes the listener in before the dialog appears.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.networkDisplay;

import android.widget.CheckBox;

import androidx.fragment.app.FragmentManager;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.define.Constant;
import com.norvovex.cloudgame.module.dialog.base.BaseDialogFragment;

/**
 * Chooses which figures the in-game network display shows: one check box per
 * Constant.NetworkDisplayModeFlag bit, starting from the stored flags. Each change is stored in
 * LocalDataSource and then reported.
 */
public class NetworkDisplayDialog extends BaseDialogFragment {
    /**
     * May be null; then changes are only stored.
     */
    private IOnSetNetworkDisplay mOnSetNetworkDisplay;

    public static void show(FragmentManager fragmentManager, IOnSetNetworkDisplay onSetNetworkDisplay) {
        NetworkDisplayDialog dialogFragment = new NetworkDisplayDialog();
        dialogFragment.mOnSetNetworkDisplay = onSetNetworkDisplay;
        dialogFragment.show(fragmentManager, "NetworkDisplayDialog");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cloudgame_dialog_network_display;
    }

    @Override
    protected int parentWay() {
        return DialogParent.DIALOG;
    }

    @Override
    protected void initView() {
        bindFlag(R.id.cb_network_delay, Constant.NetworkDisplayModeFlag.Delay);
        bindFlag(R.id.cb_network_fps, Constant.NetworkDisplayModeFlag.Fps);
        bindFlag(R.id.cb_network_bit_rate, Constant.NetworkDisplayModeFlag.BitRate);
        bindFlag(R.id.cb_network_packet_loss, Constant.NetworkDisplayModeFlag.PacketLoss);
        setCloseBtn(R.id.btn_close);
    }

    /**
     * Ties one check box to one bit. Example: for a bit of 4 and a stored flag of 5, the box
     * starts checked; unchecking stores 5 & ~4 = 1, and checking again stores 1 | 4 = 5.
     */
    private void bindFlag(int id, int bit) {
        CheckBox checkBox = mRootView.findViewById(id);
        // setChecked runs before the listener is attached, so showing the stored state neither
        // writes it back nor reports it.
        checkBox.setChecked((LocalDataSource.getInstance().getNetworkDisplayModeFlag() & bit) != 0);
        checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // The flag is read again on each toggle rather than kept from setup, so bits changed
            // by the other boxes in this dialog are not lost.
            int flag = LocalDataSource.getInstance().getNetworkDisplayModeFlag();
            flag = isChecked ? (flag | bit) : (flag & ~bit);
            LocalDataSource.getInstance().setNetworkDisplayModeFlag(flag);
            if (mOnSetNetworkDisplay != null) {
                mOnSetNetworkDisplay.onChangeFlag(flag);
            }
        });
    }
}
