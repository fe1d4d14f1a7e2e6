package files;

import app.handlers.BubbleViewModelBuilder;
import kotlin.jvm.functions.Function1;

/** A file bubble's tap handler (the builder's target) and what it shows (its delegate). */
public final class BubbleViewModel {
    public final Function1 onClick;
    public final FileViewModel file;

    public BubbleViewModel(BubbleViewModelBuilder builder) {
        this.onClick = (Function1) builder.target;
        this.file = (FileViewModel) builder.delegate;
    }

    public BubbleViewModel() {
        this.onClick = null;
        this.file = new FileViewModel();
    }
}
