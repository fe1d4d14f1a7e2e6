// Stand-in for androidx.browser's CustomTabsServiceConnection (androidx.browser is not served): the
// service connection that binds the browser's custom-tabs service.
package customtabs;

import android.content.ServiceConnection;

public abstract class TabsServiceConnection implements ServiceConnection {
}
