// Stand-in for the Facebook SDK's NativeAppLoginMethodHandler under the app's name (not served).
package app.lambdas;

import android.os.Bundle;

public interface AuthResultHandler {
    void parseResult(AuthRequest request, Bundle extras);

    void onSuccess(AuthRequest request, Bundle extras);

    void onFailure(AuthRequest request, String error, String errorMessage, String errorCode);
}
