// Stand-in for share_plus's SharePlusPendingIntent (a Flutter plug-in's native side, not served):
// the receiver the share chooser reports to; the app names only its class.
package dev.fluttercommunity.plus.share;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class SharePlusPendingIntent extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }
}
