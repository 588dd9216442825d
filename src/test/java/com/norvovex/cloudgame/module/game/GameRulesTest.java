package com.norvovex.cloudgame.module.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.norvovex.cloudgame.R;
import com.norvovex.cloudgame.dataSource.LocalDataSource;
import com.norvovex.cloudgame.define.Constant;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class GameRulesTest extends GameTestBase {

    /** A stored gear out of range must neither crash the stream's start nor reach the stream. */
    @Test
    public void qualityGearsStayInRange() {
        // Seven is written straight into Hawk under the quality key before LocalDataSource reads
        // it, so init itself must bring the value back to 2.
        Hawk.put("Quality", 7);
        LocalDataSource.getInstance().init(app);
        assertEquals(2, LocalDataSource.getInstance().getQuality());

        launch();
        // The bit rate is read after launch, so the asserts below can show that the later picks
        // never changed the running stream.
        int bitRate = stream().getBitRate();
        // The quality picks -1 and 3 and the frame-rate pick 2 must leave the stored gears at 2
        // and 1 and the stream's bit rate as it was.
        viewModel().onCheckedChangedQuality(-1);
        viewModel().onCheckedChangedQuality(3);
        viewModel().onCheckedChangedFps(2);
        assertEquals(2, LocalDataSource.getInstance().getQuality());
        assertEquals(1, LocalDataSource.getInstance().getFpsGear());
        assertEquals(bitRate, stream().getBitRate());
    }

    /** The figures chosen in the dialog are kept for the next game and drive the display. */
    @Test
    public void networkDisplayFlagsAreStoredAndShown() {
        launch();
        // Only idleFor runs main-looper work that was posted with a delay, which idle() alone
        // leaves waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        click(R.id.float_setting);
        click(R.id.btn_network_display_setting);
        clickInDialog("NetworkDisplayDialog", R.id.cb_network_fps);
        // Unticking FPS clears just the Fps bit, so the stored mask must equal every flag with
        // that one bit masked out.
        int flag = Constant.NetworkDisplayModeFlag.getAllFlag() & ~Constant.NetworkDisplayModeFlag.Fps;
        assertEquals(flag, LocalDataSource.getInstance().getNetworkDisplayModeFlag());
        TextView display = activity.findViewById(R.id.tv_network_display);
        assertFalse(display.getText().toString().contains("FPS"));
        assertTrue(display.getText().toString().contains("kbps"));

        // Unticking the three other boxes must clear every remaining bit, giving a mask of 0, and
        // with nothing to show the overlay is hidden.
        clickInDialog("NetworkDisplayDialog", R.id.cb_network_delay);
        clickInDialog("NetworkDisplayDialog", R.id.cb_network_bit_rate);
        clickInDialog("NetworkDisplayDialog", R.id.cb_network_packet_loss);
        assertEquals(0, LocalDataSource.getInstance().getNetworkDisplayModeFlag());
        assertEquals(View.GONE, display.getVisibility());
    }
}
