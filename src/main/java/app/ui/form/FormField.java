package app.ui.form;

/** One answer of a form: the field's index and the value entered. */
public final class FormField {
    public final int id;
    public final String value;

    public FormField(int id, String value) {
        this.id = id;
        this.value = value;
    }
}
