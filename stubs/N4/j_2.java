// Stand-in for firebase-common's FirebaseOptions under a shortened name: holds the real options,
// built from the same values in the same order.
package N4;

import com.google.firebase.FirebaseOptions;

public final class j_2 {
    public final FirebaseOptions real;

    public j_2(String applicationId, String apiKey, String databaseUrl, String gaTrackingId,
            String gcmSenderId, String storageBucket, String projectId) {
        real = new FirebaseOptions.Builder()
                .setApplicationId(applicationId)
                .setApiKey(apiKey)
                .setDatabaseUrl(databaseUrl)
                .setGaTrackingId(gaTrackingId)
                .setGcmSenderId(gcmSenderId)
                .setStorageBucket(storageBucket)
                .setProjectId(projectId)
                .build();
    }
}
