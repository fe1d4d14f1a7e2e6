// Stand-in for the Flutter embedding's ActivityPluginBinding interface under the app's name (a host).
package host;

import android.app.Activity;

import channel.ResultListener;

public interface ActivityProvider {
    Activity getActivity();

    void addActivityResultListener(ResultListener listener);
}
