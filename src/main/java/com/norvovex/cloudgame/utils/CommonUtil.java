/*
 * Adjusts a TextView's trailing newline to match whether the text scrolls.
 */
package com.norvovex.cloudgame.utils;

import android.widget.TextView;

/**
 * Small view helpers.
 */
public class CommonUtil {

    /**
     * While the text scrolls (bScroll), its end carries one extra empty line, so the last line can
     * scroll clear of the shadow drawn over the bottom edge; otherwise that line is taken off.
     */
    public static void ensureEnds(TextView textView, boolean bScroll) {
        CharSequence text = textView.getText();
        if (text == null) {
            return;
        }
        String content = text.toString();
        if (bScroll) {
            // Adds at most one newline: "abc" becomes "abc\n", and a second call leaves it that
            // way.
            if (!content.endsWith("\n")) {
                textView.setText(content + "\n");
            }
        } else if (content.endsWith("\n")) {
            // Removes one newline only, so "abc\n\n" becomes "abc\n".
            textView.setText(content.substring(0, content.length() - 1));
        }
    }
}
