package app.lambdas;

import app.inject.InstanceProvider;
import app.network.NetworkModule;
import app.zendesk.HeaderInterceptorProvider;

/**
 * Holds three values chosen by kind. Kind 8 is a stored preference: store, key and type (also
 * read as first, second and third). Kind 7 is the provider of the HTTP client.
 */
public final class HeaderBuilder implements InstanceProvider {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object store;
    public final Object key;
    public final Object type;
    public final int kind;
    /** As an image cell's builder: its tap, its state and its action-tracking handler. */
    public Object onClick;
    public Object options;
    public Object eventHandler;
    /** As a dialog's builder: its confirm and dismiss handlers and its fields. */
    public Object onConfirm;
    public Object onDismiss;
    public Object dialogState;

    public HeaderBuilder(int kind) {
        this(null, null, null, kind);
        // As a dialog's builder (kind 23) it starts with handlers that do nothing and empty fields.
        if (kind == 23) {
            onConfirm = app.ui.dialog.StubAction.LOG_ON;
            onDismiss = app.ui.dialog.StubAction.LOG_OFF;
            dialogState = new app.ui.dialog.SpecialFields();
        }
    }

    public HeaderBuilder(Object first, Object second, Object third, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.store = first;
        this.key = second;
        this.type = third;
        this.kind = kind;
    }

    @Override
    public Object get() {
        return new HeaderInterceptorProvider(((NetworkModule) first).api).get();
    }
}
