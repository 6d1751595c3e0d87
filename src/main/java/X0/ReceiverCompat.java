/*
 * Registers a receiver with RECEIVER_NOT_EXPORTED, so other apps cannot deliver broadcasts to it.
 */
package X0;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

public class ReceiverCompat {
    public static void registerReceiverCompat(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
    }
}
