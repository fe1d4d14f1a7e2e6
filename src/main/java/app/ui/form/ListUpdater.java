package app.ui.form;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

public final class ListUpdater extends kotlin.jvm.internal.Lambda implements Function1 {
    public final int kind;
    public final FormView owner;
    public final int index;

    public ListUpdater(FormView owner, int index, int kind) {
        super(1);
        this.kind = kind;
        this.owner = owner;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.index;
        FormView formView = this.owner;

        // Kind 0 replaces the value and passes the whole values list, the same instance, to the
        // state's onSubmit. Kind 1 ignores its argument. Other kinds replace the value silently.
        // ArrayList.set throws if index is out of range.
        switch (this.kind) {
            case 0:
                ArrayList arrayList = formView.values;
                arrayList.set(i, obj);
                formView.state.onSubmit.invoke(arrayList);
                return Unit.INSTANCE;
            case 1:
                List list = (List) obj;
                ArrayList theList = formView.items;
                Object obj2 = CollectionsKt.getOrNull(theList, i);;
                FieldView item = (FieldView) obj2;

                if (item != null) {
                    // Runs only when the lookup by index yields a view.
                    FormView.scheduleRefresh(item);
                }
                return Unit.INSTANCE;
            default:
                formView.values.set(i, obj);
                return Unit.INSTANCE;
        }
    }
}
