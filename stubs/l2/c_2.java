// Stand-in for the Facebook SDK's ModelManager.Task under a shortened name (the SDK is not served here).
package l2;

public enum c_2 {
    MTML_APP_EVENT_PREDICTION
}
