package app.handlers;

/** A builder of a file bubble's BubbleViewModel: its click handler (target) and the file it shows (delegate). */
public final class BubbleViewModelBuilder {
    public final int kind;
    public Object target;
    public Object delegate;

    public BubbleViewModelBuilder(int kind) {
        this.kind = kind;
    }
}
