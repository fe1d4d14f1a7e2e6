package app.ui.form;

import java.util.LinkedHashMap;

/** A form's answers kept while it is shown: the form's id and its answers by field index. */
public final class FormState {
    public final String formId;
    public final LinkedHashMap<Integer, FormField> fields;

    public FormState(String formId, LinkedHashMap<Integer, FormField> fields) {
        this.formId = formId;
        this.fields = fields;
    }
}
