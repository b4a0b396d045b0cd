/*
 * Reports whether the device has a connected active network, asking the platform's
 * ConnectivityManager; a missing manager or no active network counts as offline.
 */
package com.brisaro.cozumarge.ottopanelandroid.tools.Connections;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class InternetUtility {

    /**
     * True when the phone has an active network that is connected.
     */
    public static boolean IsConnectedInternet(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null)
            return false;
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // A network can be active while still connecting, so isConnected is also required.
        return activeNetwork != null && activeNetwork.isConnected();
    }
}
