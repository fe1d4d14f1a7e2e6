package a5;

/** The builder of the load state's rendering (bc.LoadStateRendering). */
public final class LoadStateRenderingBuilder {
    public Object state;

    public LoadStateRenderingBuilder(int kind) {
    }
}
