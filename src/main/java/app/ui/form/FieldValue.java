package app.ui.form;

/** An answered form field: its name and value. */
public final class FieldValue {
    public final String name;
    public final String value;

    public FieldValue(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
