package app.ui.form;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ResultHandler extends kotlin.jvm.internal.Lambda implements Function1 {

    public final int kind;
    public final Function1 consumer;
    public final ChangeStore store;
    public final Function2 action;
    public final int id;
    public final String key;

    public ResultHandler(ListUpdater consumer, ChangeStore store, Function2 action, int id, String key, int kind) {
        super(1);
        this.kind = kind;
        this.consumer = consumer;
        this.store = store;
        this.action = action;
        this.id = id;
        this.key = key;
    }

    @Override
    public final Object invoke(Object obj) {
        Object obj2;
        // Each kind expects a matching store type, or the cast throws ClassCastException. The
        // steps always run in this order: select a value, hand it to consumer, then the store's
        // onChange, then action with a FormField built from id and key.
        switch (this.kind) {
            case 0:
                FormChange formChange = (FormChange) obj;
                FormStore formStore = (FormStore) this.store;
                obj2 = formStore.select.invoke(formChange);
                this.consumer.invoke(obj2);
                formStore.onChange.invoke(formChange);
                FormField formField = new FormField(this.id, formChange.value);
                this.action.invoke(formField, this.key);
                return Unit.INSTANCE;
            case 1:
                ListChange listChange = (ListChange) obj;
                ListStore listStore = (ListStore) this.store;
                obj2 = listStore.select.invoke(listChange);
                this.consumer.invoke(obj2);
                listStore.onChange.invoke(listChange);
                FormField formField2 = new FormField(this.id, listChange.value);
                this.action.invoke(formField2, this.key);
                return Unit.INSTANCE;
            default:
                VideoChange videoChange = (VideoChange) obj;
                VideoStore videoStore = (VideoStore) this.store;
                obj2 =  videoStore.select.invoke(videoChange);
                this.consumer.invoke(obj2);
                videoStore.onChange.invoke(videoChange);
                // The value comes from the first of items.
                FormField formField3 = new FormField(this.id, ((VideoItem) CollectionsKt.first(videoChange.items)).value);
                this.action.invoke(formField3, this.key);
                return Unit.INSTANCE;
        }
    }
}
