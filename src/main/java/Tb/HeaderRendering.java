package Tb;

/** The header's rendering: its action and state. */
public final class HeaderRendering {
    public final Object action;
    public final HeaderState state;

    public HeaderRendering(Lb.RenderingBuilder builder) {
        this.action = builder.action;
        this.state = (HeaderState) builder.state;
    }
}
