// Stand-in for retrofit's Callback under the app's name.
package network;

import java.io.IOException;

public interface HttpCallback {
    void onFailure(HttpCall call, IOException e);

    void onResponse(HttpCall call, ConversationState response);
}
