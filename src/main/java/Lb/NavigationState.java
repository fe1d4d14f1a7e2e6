package Lb;

/** The navigation's state: its label. */
public final class NavigationState {
    public final String label;

    public NavigationState(String label) {
        this.label = label;
    }
}
