/*
 * Builds a horizontally scrolling strip of cards from a CarouselViewModel. Each bind rebuilds
 * every card, with a title and one button per action, and a click hands that action to its own
 * onClick.
 */
package carousel;

import android.content.Context;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.jvm.functions.Function1;

/** A row of cards with their buttons; bind(renderer) maps the held state and shows it. */
public final class CarouselView extends HorizontalScrollView {
    public final LinearLayout cards;
    /**
     * Starts as the empty model, whose style is null, so the first renderer must return a model
     * that has a style.
     */
    public CarouselViewModel rendering = new CarouselViewModel();

    public CarouselView(Context context) {
        super(context);
        cards = new LinearLayout(context);
        addView(cards);
    }

    public void bind(Function1 renderer) {
        // The renderer receives the previous model and returns the next one.
        rendering = (CarouselViewModel) renderer.invoke(rendering);
        // Clears the old cards so that repeated binds don't stack them.
        cards.removeAllViews();
        cards.setPaddingRelative(rendering.style.startPadding, 0, 0, 0);
        for (CarouselItem item : rendering.items) {
            LinearLayout card = new LinearLayout(getContext());
            card.setOrientation(LinearLayout.VERTICAL);
            TextView title = new TextView(getContext());
            title.setText(item.title);
            title.setTextColor(rendering.style.textColor);
            card.addView(title);
            for (ActionItem action : item.actions) {
                Button button = new Button(getContext());
                button.setText(action.text);
                // Without an action colour, the button keeps its default text colour.
                if (rendering.style.actionColor != null) {
                    button.setTextColor(rendering.style.actionColor);
                }
                button.setOnClickListener(v -> action.onClick.invoke(action));
                card.addView(button);
            }
            cards.addView(card);
        }
    }
}
