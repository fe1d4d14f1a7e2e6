package app.ui.form;

/** What an ItemRowView shows: a field's name and value. */
public final class FieldSpec {
    public final String name;
    public final String value;

    public FieldSpec(String name, String value) {
        this.name = name;
        this.value = value;
    }

    public FieldSpec() {
        this("", "");
    }
}
