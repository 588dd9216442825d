// Stand-in for BlurView's BlurTarget (eightbitlab.com.blurview, not served): the container whose
// content a BlurView blurs. A blur is a renderer's effect, so here it is a plain FrameLayout.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurTarget extends FrameLayout {

    public BlurTarget(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
