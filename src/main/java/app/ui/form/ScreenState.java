/*
 * Holds the field values a form screen renders, taken from a builder's fieldValues or starting as
 * an empty list.
 */
package app.ui.form;

// Form state models
public final class ScreenState {
    public final FieldValueList state;
    
    public ScreenState(builders.ListBuilder initialState) {
        this.state = (FieldValueList) initialState.fieldValues;
    }

    public ScreenState() {
        this.state = new FieldValueList();
    }
}
