/*
 * Collects items by letting a body lambda call addItem on this builder during construction.
 */
package app.conversation.state;

import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ListBuilder {
    public final ArrayList items = new ArrayList();

    public ListBuilder(Function1 body) {
        body.invoke(this);
    }

    public final void addItem(Function0 item) {
        // The supplier runs immediately, so items keep the order of the addItem calls.
        this.items.add(item.invoke());
    }
}
