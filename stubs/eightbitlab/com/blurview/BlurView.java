// Stand-in for BlurView's BlurView (eightbitlab.com.blurview, not served): a view that shows a
// BlurTarget's content blurred behind its children. A blur is a renderer's effect, so here it is a
// plain FrameLayout that draws its children only; the setup calls return it for chaining.
package eightbitlab.com.blurview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class BlurView extends FrameLayout {

    public BlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Nothing is blurred, so the target is not read.
     */
    public BlurView setupWith(BlurTarget target) {
        return this;
    }

    /**
     * The radius is ignored here, unlike BlurView, where it sets how strongly content is blurred.
     */
    public BlurView setBlurRadius(float radius) {
        return this;
    }
}
