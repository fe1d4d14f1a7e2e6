// Stand-in for Firebase Remote Config's Personalization under the app's name (not served): its
// analytics tracker state.
package common;

public final class Personalization {
    public final com.google.android.gms.internal.measurement.W1_2 state;

    public Personalization(com.google.android.gms.internal.measurement.W1_2 state) {
        this.state = state;
    }
}
