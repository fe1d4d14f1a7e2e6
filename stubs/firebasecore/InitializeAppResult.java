// Stand-in for flutterfire core's Pigeon initialize-app response (a Flutter plug-in, not served)
// under the app's name, also named n7.m_2 in the code.
package firebasecore;

public final class InitializeAppResult {
    public String name;
    public OptionsMessage options;
    public Boolean isAutomaticDataCollectionEnabled;
    public java.util.Map pluginConstants;
}
