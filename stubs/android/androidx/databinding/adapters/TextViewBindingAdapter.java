// Stand-in for the androidx data-binding runtime (not served on Maven Central).
package androidx.databinding.adapters;

import android.text.Spanned;
import android.text.TextUtils;
import android.widget.TextView;

public class TextViewBindingAdapter {

    /** Sets text unless the view already shows the same plain text (null counts as empty). */
    public static void setText(TextView view, CharSequence text) {
        CharSequence old = view.getText();
        CharSequence next = text == null ? "" : text;
        if (next == old || (!(next instanceof Spanned) && TextUtils.equals(next, old))) {
            return;
        }
        view.setText(text);
    }
}
