// Stand-in for the data binding runtime's TextViewBindingAdapter (androidx.databinding.adapters, not
// served): the setter that the bindings' android:text expressions call.
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /**
     * Sets text unless the view already shows the same characters (a null text equals an empty one).
     * Spanned text is set again unless it is equal, so changed spans are applied.
     */
    public static void setText(TextView view, CharSequence text) {
        CharSequence oldText = view.getText();
        if (text == oldText || (text == null && oldText.length() == 0)) {
            return;
        }
        if (text instanceof Spanned ? text.equals(oldText) : TextUtils.equals(text, oldText)) {
            return;
        }
        view.setText(text);
    }
}
