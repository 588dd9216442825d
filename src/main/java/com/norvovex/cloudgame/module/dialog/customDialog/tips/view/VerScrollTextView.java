/*
 * Checks for overflow in onLayout after the superclass has laid out the text, and acts only when
 * the answer differs from the last one. Repeated layouts with the same result therefore do
 * nothing. The action is a public field and may be null.
 */
package com.norvovex.cloudgame.module.dialog.customDialog.tips.view;

import android.content.Context;
import android.text.Layout;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import kotlin.jvm.functions.Function1;

/**
 * A TextView that scrolls vertically when its text is taller than it. After each layout it shows
 * the vertical scrollbar only while the text overflows, and tells showVerScrollbarAction when that
 * changes (posted, so the action may change padding or text).
 */
public class VerScrollTextView extends AppCompatTextView {
    public Function1<Boolean, Boolean> showVerScrollbarAction;
    /**
     * Null until the first layout, so the first result always counts as a change and is reported.
     */
    private Boolean lastShow = null;

    public VerScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        Layout layout = getLayout();
        if (layout == null) return;
        // Compares the text's full height with the space inside the paddings. Example: 300 px of
        // text in a 200 px view with 20 px padding at top and bottom overflows, since 300 > 160.
        boolean show = layout.getHeight() > getHeight() - getTotalPaddingTop() - getTotalPaddingBottom();
        if (Objects.equals(lastShow, show)) return;
        lastShow = show;
        setVerticalScrollBarEnabled(show);
        post(() -> {
            if (showVerScrollbarAction != null) showVerScrollbarAction.invoke(show);
        });
    }
}
