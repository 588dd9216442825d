/*
 * Binds the purchase dialog layout to view references; it binds no variables and watches no
 * fields. The static table gives each view id a slot in the array that mapBindings fills from the
 * root view. The constructor casts those slots and hands them to the superclass. The dirty flag
 * only records that a pass is pending, and executeBindings only clears it, so a rebind leaves the
 * views unchanged.
 */
package com.norvovex.cloudgame.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.norvovex.cloudgame.R;

public class CloudgameDialogPurchaseBindingImpl extends CloudgameDialogPurchaseBinding  {

    /**
     * No included layouts, so mapBindings has none to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each view id maps to its slot in the bindings array; ids use slots 1 to 37, and slot 0
        // is left for the root FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.blurView, 1);
        sViewsWithIds.put(R.id.no_blur_bg, 2);
        sViewsWithIds.put(R.id.main, 3);
        sViewsWithIds.put(R.id.lottie, 4);
        sViewsWithIds.put(R.id.static_bg, 5);
        sViewsWithIds.put(R.id.tab_top_padding, 6);
        sViewsWithIds.put(R.id.tab_1, 7);
        sViewsWithIds.put(R.id.tab_1_unselect, 8);
        sViewsWithIds.put(R.id.tab_2_unselect, 9);
        sViewsWithIds.put(R.id.tab_2, 10);
        sViewsWithIds.put(R.id.banner_right, 11);
        sViewsWithIds.put(R.id.banner_right_1, 12);
        sViewsWithIds.put(R.id.pay_banner_bg, 13);
        sViewsWithIds.put(R.id.pay_banner, 14);
        sViewsWithIds.put(R.id.indocator, 15);
        sViewsWithIds.put(R.id.main_content_padding, 16);
        sViewsWithIds.put(R.id.shop_txt_bg, 17);
        sViewsWithIds.put(R.id.shop_game_txt_yx, 18);
        sViewsWithIds.put(R.id.shop_game_im_yx, 19);
        sViewsWithIds.put(R.id.shop_cloud_txt_yx, 20);
        sViewsWithIds.put(R.id.shop_cloud_im_yx, 21);
        sViewsWithIds.put(R.id.shop_cloud_left_time, 22);
        sViewsWithIds.put(R.id.shop_cloud_left_time_im, 23);
        sViewsWithIds.put(R.id.cloud_yx, 24);
        sViewsWithIds.put(R.id.shop_txt_play_1, 25);
        sViewsWithIds.put(R.id.shop_txt_play_2, 26);
        sViewsWithIds.put(R.id.shop_txt_play_3, 27);
        sViewsWithIds.put(R.id.shop_txt_play_img, 28);
        sViewsWithIds.put(R.id.main_recycle_padding, 29);
        sViewsWithIds.put(R.id.recycler, 30);
        sViewsWithIds.put(R.id.recycler_right_padding, 31);
        sViewsWithIds.put(R.id.recycler_hide, 32);
        sViewsWithIds.put(R.id.shop_protocol_1, 33);
        sViewsWithIds.put(R.id.shop_protocol_2, 34);
        sViewsWithIds.put(R.id.lottie_bottom_padding, 35);
        sViewsWithIds.put(R.id.lottie_click_area, 36);
        sViewsWithIds.put(R.id.btn_close, 37);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public CloudgameDialogPurchaseBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 38 slots are the 37 id slots plus slot 0 for the root; mapBindings walks the tree under
        // root and fills each slot from this table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 38, sIncludes, sViewsWithIds));
    }
    private CloudgameDialogPurchaseBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because no observable fields are tracked. Slots are passed in
        // the superclass's parameter order, not slot order: the first argument is slot 11
        // (banner_right) and the last is slot 6 (tab_top_padding), so a new view needs a new slot
        // and an argument in the matching position.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[12]
            , (eightbitlab.com.blurview.BlurView) bindings[1]
            , (android.widget.ImageView) bindings[37]
            , (androidx.constraintlayout.widget.Group) bindings[24]
            , (com.norvovex.cloudgame.module.dialog.customDialog.purchase.ShopBannerIndicator) bindings[15]
            , (com.airbnb.lottie.LottieAnimationView) bindings[4]
            , (android.view.View) bindings[35]
            , (android.view.View) bindings[36]
            , (com.norvovex.cloudgame.module.dialog.customDialog.purchase.ShopOutRectView) bindings[3]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[29]
            , (android.view.View) bindings[2]
            , (com.youth.banner.Banner) bindings[14]
            , (android.view.View) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.view.View) bindings[32]
            , (android.view.View) bindings[31]
            , (android.widget.ImageView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.ImageView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[34]
            , (android.view.View) bindings[17]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.ImageView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[6]
            );
        // Slot 0 is the root FrameLayout; its tag is cleared and setRootTag ties this binding to
        // root so it can be looked up from that view.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so a first pass is scheduled; the lone 0x1 bit replaces the
        // all-ones starting value of mDirtyFlags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit used here; any nonzero value means a pass is pending.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The value is ignored and true is returned for every variable id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to bind, so a pass only resets the flag to 0, after which
        // hasPendingBindings returns false until invalidateAll runs again.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
