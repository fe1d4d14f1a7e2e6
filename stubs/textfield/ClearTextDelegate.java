// Plain stand-in for Material's clear-text end icon of a text field (ClickDispatcher kind 18),
// package-private in the served library: the field it clears; refreshClearIcon does nothing.
package textfield;

import android.widget.EditText;

public final class ClearTextDelegate {
    public EditText editText;

    public void refreshClearIcon() {
    }
}
