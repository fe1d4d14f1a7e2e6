package app.ui.form;

/** A label and its value; a new form row starts with both empty. */
public final class LabeledPair {
    public final String label;
    public final String value;

    public LabeledPair(String label, String value) {
        this.label = label;
        this.value = value;
    }
}
