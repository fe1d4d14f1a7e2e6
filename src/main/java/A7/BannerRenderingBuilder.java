package A7;

/** The builder of the connection banner's rendering (Jb.BannerRendering). */
public final class BannerRenderingBuilder {
    public boolean dismissed;
    public Object action;
    public Object state;

    public BannerRenderingBuilder(int kind) {
    }
}
