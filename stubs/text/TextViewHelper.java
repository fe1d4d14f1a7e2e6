// Stand-in for emoji2's EmojiTextViewHelper: holds its text view.
package text;

import android.widget.TextView;

public final class TextViewHelper {
    public final TextView textView;

    public TextViewHelper(TextView textView) {
        this.textView = textView;
    }
}
