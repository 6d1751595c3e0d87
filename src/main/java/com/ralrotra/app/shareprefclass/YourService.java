/*
 * Service that reports connectivity through a checkingInternet broadcast carrying an isConnected
 * extra. onCreate registers a default-network callback that broadcasts true when a network becomes
 * available and false when it is lost. Each start command also broadcasts the current state right
 * away, and onDestroy unregisters the callback.
 */
package com.ralrotra.app.shareprefclass;

import android.app.Service;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.IBinder;

public class YourService extends Service {
    public ConnectivityManager connectivity;
    public final ConnectivityManager.NetworkCallback callback = new ConnectivityManager.NetworkCallback() {
        @Override
        public void onAvailable(Network network) {
            broadcast(true);
        }

        @Override
        public void onLost(Network network) {
            broadcast(false);
        }
    };

    @Override
    public void onCreate() {
        connectivity = getSystemService(ConnectivityManager.class);
        connectivity.registerDefaultNetworkCallback(callback);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // No active network gives null here, which is reported as disconnected.
        NetworkInfo info = connectivity.getActiveNetworkInfo();
        broadcast(info != null && info.isConnected());
        // START_STICKY asks the system to recreate the service if it is killed.
        return START_STICKY;
    }

    public void broadcast(boolean connected) {
        sendBroadcast(new Intent("checkingInternet").putExtra("isConnected", connected));
    }

    @Override
    public void onDestroy() {
        connectivity.unregisterNetworkCallback(callback);
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service can only be started, not bound.
        return null;
    }
}
