// Stand-in for emoji2-views-helper's EmojiEditTextHelper under the app's name (not in the build):
// its edit text.
package text;

import android.widget.EditText;

public final class EditTextHelper {
    public final EditText editText;

    public EditTextHelper(EditText editText) {
        this.editText = editText;
    }
}
