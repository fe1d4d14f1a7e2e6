package app.client;

import android.content.Context;

/**
 * The host app that the components serve: its Android context.
 */
public final class Client {
    public final Context context;

    public Client(Context context) {
        this.context = context;
    }
}
