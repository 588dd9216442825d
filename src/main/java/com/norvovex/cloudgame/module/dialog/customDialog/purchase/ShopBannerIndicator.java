/*
 * Draws a row of rounded dots from two numbers that refresh sets. onMeasure sizes the view to fit
 * them, and onDraw lays them out left to right from the left padding. The selected index gets a
 * double-width opaque dot; an index outside 0 to count-1 leaves every dot plain.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.purchase;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Page dots under the shop banner: one dot per banner, the selected one wider and brighter.
 */
public class ShopBannerIndicator extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float dot;
    private int count;
    private int selected;

    public ShopBannerIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 5 dp in pixels: the dot height, the normal dot width, the gap between dots and half the
        // selected dot's width.
        dot = 5 * getResources().getDisplayMetrics().density;
    }

    /**
     * Call on each page change. requestLayout is needed besides invalidate, because the measured
     * width depends on count.
     */
    public void refresh(int count, int selected) {
        this.count = count;
        this.selected = selected;
        requestLayout();
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes two dot widths (dot plus gap); the selected one takes one more.
        int width = count <= 0 ? 0 : (int) (dot * (2 * count + 1));
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize((int) dot + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float x = getPaddingLeft();
        // Centers the dots vertically in whatever height the parent gave.
        float top = (getHeight() - dot) / 2f;
        for (int i = 0; i < count; i++) {
            float w = i == selected ? dot * 2 : dot;
            // Opaque white for the selected dot; white at alpha 0x80, about half, for the others.
            paint.setColor(i == selected ? 0xFFFFFFFF : 0x80FFFFFF);
            canvas.drawRoundRect(x, top, x + w, top + dot, dot / 2, dot / 2, paint);
            x += w + dot;
        }
    }
}
