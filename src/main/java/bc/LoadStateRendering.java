package bc;

/** The rendering of the list's load state. */
public final class LoadStateRendering {
    public final LoadState state;

    public LoadStateRendering(a5.LoadStateRenderingBuilder builder) {
        this.state = (LoadState) builder.state;
    }
}
