package formfield;

/** A form field as keyed by its name. */
public interface FormFieldModel {
    String getKey();
}
