// Plain stand-in for Material's dropdown end icon of a text field (ClickDispatcher kind 19),
// package-private in the served library: toggleDropdown does nothing.
package textfield;

public final class DropdownDelegate {
    public void toggleDropdown() {
    }
}
