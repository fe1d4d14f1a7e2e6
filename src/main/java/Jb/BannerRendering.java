package Jb;

/** The connection banner's rendering: its action, whether it is dismissed, its state. */
public final class BannerRendering {
    public final Object action;
    public final boolean dismissed;
    public final BannerState state;

    public BannerRendering(A7.BannerRenderingBuilder builder) {
        this.action = builder.action;
        this.dismissed = builder.dismissed;
        this.state = (BannerState) builder.state;
    }
}
