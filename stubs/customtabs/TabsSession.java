// Stand-in for androidx.browser's CustomTabsSession (androidx.browser is not served).
package customtabs;

public final class TabsSession {
}
