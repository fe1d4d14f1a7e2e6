package app.imagecell;

import com.google.firebase.messaging.q_2;

import internal.LambdaBase;

import java.util.List;

import kotlin.jvm.functions.Function1;

import cells.ImageCellContent;
import cells.ImageCellModel;

public final class ResultMapper extends LambdaBase implements Function1 {
    // 0 maps an ImageCellContent, 1 maps an ImageCellModel.
    public final int mode;
    public final ImageCellState state;
    public final ImageOptions options;

    /**
     * This parameter order selects mode 0; the swapped order below selects mode 1.
     */
    public ResultMapper(ImageCellState imageCellState, ImageOptions imageOptions) {
        super(1);
        this.mode = 0;
        this.state = imageCellState;
        this.options = imageOptions;
    }

    public ResultMapper(ImageOptions imageOptions, ImageCellState imageCellState) {
        super(1);
        this.mode = 1;
        this.options = imageOptions;
        this.state = imageCellState;
    }

    @Override
    public final Object invoke(Object obj) {
        // Mode 0 ignores its argument and builds content only from state and options.
        switch (mode) {
            case 0:
                {
                    ImageCellState state = this.state;
                    String url = state.url;
                    // A null url becomes an empty string.
                    String s = url == null ? "" : url;
                    ImageOptions options = this.options;
                    int maxWidth = ImageOptions.resolveMaxWidth(options);
                    // Actions and colors come from the options' current cell state, while width
                    // and height come from this.state.
                    ImageCellState current = options.current.cellState;
                    List actions = current.actions;
                    Integer integer = maxWidth;
                    return new ImageCellContent(s, actions, state.width, state.height, integer, current.textColor, current.backgroundColor);
                }
            default:
                {
                    ImageCellModel model = (ImageCellModel) obj;
                    q_2 builder = new q_2(26);
                    builder.b = model.id;
                    ImageCellContent content = (ImageCellContent) (builder.e = model.content);
                    ImageOptions options = this.options;
                    // Replaces the copied content with a fresh mode-0 result; the argument order
                    // picks mode 0, which ignores the content passed in.
                    builder.e = (ImageCellContent) new ResultMapper(this.state, options).invoke(content);
                    builder.d = options.current.style;
                    return new ImageCellModel(builder);
                }
        }
    }
}
