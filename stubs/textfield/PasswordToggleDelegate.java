// Plain stand-in for Material's password toggle end icon of a text field (ClickDispatcher kind
// 20), package-private in the served library: the field it masks; refreshToggleIcon does nothing.
package textfield;

import android.widget.EditText;

public final class PasswordToggleDelegate {
    public EditText passwordField;

    public void refreshToggleIcon() {
    }
}
