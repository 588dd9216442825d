/*
 * Draws a battery icon for a charge level and charging flag that are fixed at construction: an
 * outline drawable at the intrinsic size, a rounded fill bar whose width scales with the level,
 * and, when charging, a charging glyph on top. All sizes come from dimension resources, so a new
 * level needs a new drawable.
 */
package com.norvovex.cloudgame.module.game.ui;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.norvovex.cloudgame.MyApplication;
import com.norvovex.cloudgame.R;

public class BatteryDrawable extends Drawable {
    /**
     * Charge level read as a percentage: the constructor divides it by 100 to size the bar, and no
     * clamp is applied, so bar width grows linearly with any value.
     */
    private final int battery;
    private final boolean isCharging;
    /**
     * outRect and rect are reset on every draw and reused, so drawing allocates no rectangles.
     */
    private final Rect  outRect = new Rect();
    private final Rect  rect    = new Rect();
    private final RectF batteryRect;
    private final Drawable batteryOut = MyApplication.Instance.getDrawable(R.drawable.battery_out);
    private final Drawable batteryIng = MyApplication.Instance.getDrawable(R.drawable.battery_ing);
    private final Paint    paint      = new Paint();

    private final float rx = MyApplication.Instance.getResources().getDimension(R.dimen.dp_0_5);
    private final float ry = MyApplication.Instance.getResources().getDimension(R.dimen.dp_0_5);

    public BatteryDrawable(int battery, boolean isCharging) {
        this.battery = battery;
        this.isCharging = isCharging;
        paint.setAntiAlias(true);
        final int col;
        if (isCharging) {
            col = 0xffffffff;
        } else {
            // The level picks the colour only when not charging: 21 or above stays white, while 20
            // or below, e.g. exactly 20, takes 0xfff5445a.
            if (battery > 20) {
                col = 0xffffffff;
            } else {
                col = 0xfff5445a;
            }
        }
        paint.setColor(col);
        // The right edge is dp_12 scaled by battery/100 plus the dp_1_5 inset, less 1.2 px. For
        // example, battery 50 gives half of dp_12 plus dp_1_5 minus 1.2.
        batteryRect = new RectF(
            MyApplication.Instance.getResources().getDimension(R.dimen.dp_1_5) - 0.2f,
            MyApplication.Instance.getResources().getDimension(R.dimen.dp_1_5) - 0.2f,
            MyApplication.Instance.getResources().getDimension(R.dimen.dp_12) / 100f * battery + MyApplication.Instance.getResources().getDimension(R.dimen.dp_1_5) - 1.2f,
            MyApplication.Instance.getResources().getDimension(R.dimen.dp_6_5) - 0.2f);
    }

    @Override
    public void draw(@NonNull Canvas canvas) {
        // If either drawable failed to load, nothing is drawn, not even the outline.
        if (batteryIng == null || batteryOut == null)
            return;
        outRect.set(0, 0, getIntrinsicWidth(), getIntrinsicHeight());
        batteryOut.setBounds(outRect);
        batteryOut.draw(canvas);
        canvas.drawRoundRect(batteryRect, rx, ry, paint);
        if (isCharging) {
            rect.set(
                (int) MyApplication.Instance.getResources().getDimension(R.dimen.dp_4_5),
                (int) MyApplication.Instance.getResources().getDimension(R.dimen.dp_1),
                (int) MyApplication.Instance.getResources().getDimension(R.dimen.dp_10_5),
                (int) MyApplication.Instance.getResources().getDimension(R.dimen.dp_7));
            batteryIng.setBounds(rect);
            batteryIng.draw(canvas);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        invalidateSelf();
    }

    @Override
    public void setColorFilter(@Nullable ColorFilter colorFilter) {
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public int getIntrinsicWidth() {
        return (int) MyApplication.Instance.getResources().getDimension(R.dimen.dp_17);
    }

    @Override
    public int getIntrinsicHeight() {
        return (int) MyApplication.Instance.getResources().getDimension(R.dimen.dp_8);
    }
}
