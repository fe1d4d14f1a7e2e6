// Stand-in for Flutter's MethodChannel.Result under the app's name (a host): the answers a handler gives.
package messaging;

import channel.MethodResult;

public interface ReplyResult extends MethodResult {
    void success(Object result);

    void notImplemented();
}
