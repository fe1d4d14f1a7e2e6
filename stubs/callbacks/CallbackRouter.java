// Stand-in for a future callback that holds a value (library not identified) and for
// connectivity_plus's list of a network's transports (a Flutter plug-in, not served).
package callbacks;

import android.net.NetworkCapabilities;

import androidx.camera.core.impl.utils.futures.FutureCallback;

import java.util.ArrayList;
import java.util.List;

public final class CallbackRouter implements FutureCallback<Object> {
    public final int kind;
    public final Object value;

    public CallbackRouter(int kind, Object value) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onFailure(Throwable t) {
    }

    public static List<String> transportTypes(NetworkCapabilities capabilities) {
        List<String> types = new ArrayList<>();
        if (capabilities == null || !capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)) {
            types.add("none");
            return types;
        }
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) types.add("wifi");
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) types.add("ethernet");
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_VPN)) types.add("vpn");
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) types.add("mobile");
        if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH)) types.add("bluetooth");
        if (types.isEmpty()) types.add("other");
        return types;
    }
}
