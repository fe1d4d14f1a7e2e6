package Lb;

/** The builder of a rendering with an action and a state: the header's and the navigation's. */
public final class RenderingBuilder {
    public Object action;
    public Object state;

    public RenderingBuilder(int kind) {
    }
}
