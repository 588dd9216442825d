/*
 * Sets its outline provider once in the constructor and turns on clipping, so children drawn past
 * the rounded corners are cut off.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.purchase;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The shop's panel: a ConstraintLayout whose content is clipped to a rounded rectangle, the corner
 * radius growing with its width (the design is 657 wide with 12 corners).
 */
public class ShopOutRectView extends ConstraintLayout {

    public ShopOutRectView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Example: at 657 px wide the radius is 12 px, and at 1314 px it is 24 px; the
                // height plays no part in the radius.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), view.getWidth() / 657f * 12);
            }
        });
        setClipToOutline(true);
    }
}
