package Lb;

/** The navigation's rendering: its action and state. */
public final class NavigationRendering {
    public final Object action;
    public final NavigationState state;

    public NavigationRendering(RenderingBuilder builder) {
        this.action = builder.action;
        this.state = (NavigationState) builder.state;
    }
}
