/*
 * Turns a list of form fields into key and value pairs. Kind 0 reads each field's key and current
 * value into a FieldValueList. Any other kind wraps that list in a new ScreenState built from a
 * ListBuilder.
 */
package conversation;

import java.util.ArrayList;
import java.util.List;

import builders.ListBuilder;
import kotlin.NoWhenBranchMatchedException;
import app.ui.form.FieldValue;
import app.ui.form.FieldValueList;
import app.ui.form.ScreenState;
import formfield.FormFieldModel;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import zendesk.conversationkit.android.model.Field;
import zendesk.conversationkit.android.model.FieldOption;

public final class FieldMapper extends Lambda implements Function1 {
    public final int kind;
    public final List fields;

    public FieldMapper(int i, List list)
    { super(1);this.kind = i;this.fields = list; }

    @Override
    public final Object invoke(Object obj)
    {
        switch (kind) {
            case 0:
            {
                FieldValueList prev = (FieldValueList) obj;
                Iterable items = fields;
                // collectionSizeOrDefault uses the collection's size as the initial capacity, or
                // 10 when the iterable is not a Collection.
                ArrayList values = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                for (Object item : items) {
                    // Every item must be a FormFieldModel; an item of another type throws
                    // ClassCastException.
                    FormFieldModel field = (FormFieldModel) item;
                    String key = field.getKey();
                    String value;
                    if (field instanceof Field.Text) {
                        value = ((Field.Text) field).g;
                    }
                    else if (field instanceof Field.Email) {
                        value = ((Field.Email) field).e;
                    }
                    else {
                        if (!(field instanceof Field.Select)) {
                            // Only Text, Email and Select are handled. Any other field type throws
                            // NoWhenBranchMatchedException and aborts the whole mapping.
                            throw new NoWhenBranchMatchedException();
                        }
                        // A select field reports its first chosen option, or "" when nothing is chosen.
                        FieldOption option = (FieldOption) CollectionsKt.firstOrNull(((Field.Select) field).g);
                        value = option != null ? option.b : null;
                        if (value == null) {
                            value = "";
                        }
                    }
                    // There is one FieldValue per field, in input order. For example, a Text field
                    // and a Select with no chosen option give two entries, the second with value
                    // "".
                    values.add(new FieldValue(key, value));
                }
                return new FieldValueList(values);
            }
            default: {
                ScreenState prev = (ScreenState) obj;
                ListBuilder builder = new ListBuilder(25);
                // The previous ScreenState is not read, and kind 0 ignores its argument, so the
                // result depends only on fields.
                builder.fieldValues = (FieldValueList) new FieldMapper(0, fields).invoke((FieldValueList) builder.fieldValues);
                return new ScreenState(builder);
            }
        }
    }
}
