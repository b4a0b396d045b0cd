/*
 * Keeps one static hub connection plus the context passed at start-up, and lets callers stop it,
 * ask whether it is connected, and refresh the push fields of the shared device record. The
 * connection field is private and no shown line assigns it, so the state check returns false and
 * StopConnection does nothing. UpdateDeviceConnectionId reads StaticData.LastPushToken and writes
 * the encrypted token and the build's version name into StaticData.Global_Data.MobileDeviceInfo.
 */
package com.brisaro.cozumarge.ottopanelandroid.pushService;

import android.content.Context;

import com.microsoft.signalr.HubConnection;
import com.brisaro.cozumarge.ottopanelandroid.BuildConfig;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.CrossPlatformCrypto;
import com.brisaro.cozumarge.ottopanelandroid.tools.Extensions.NsValidation;
import com.brisaro.cozumarge.ottopanelandroid.tools.StaticData;

public class SignalRPushService {

    private static HubConnection SignalRServiceConnection;
    private static String ServerUrl = "";
    private static String QueryHeader = "";
    private static Context CurrentContext;

    public static String ConnectionId="";

    public static void InitSignalRPushService(String QHeader, Context context) {
        CurrentContext = context;
        StartConnection();

    }



    private static void StartConnection() {
        // Push connection setup is currently disabled.
        return;
    }


    public static void StopConnection() {
        try {
            // The null check lets stop be called before any connection exists; any exception from
            // stop is only printed.
            if (SignalRServiceConnection != null)
                SignalRServiceConnection.stop();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public static boolean SignalRPushServiceState() {

        if (SignalRServiceConnection == null)
            return false;

        // Only CONNECTED counts as up, so every other connection state gives false.
        switch (SignalRServiceConnection.getConnectionState()) {
            case CONNECTED:
                return true;
            default:
                return false;
        }
    }


    public static  void UpdateDeviceConnectionId() {

        // Does nothing until login data and its device record exist.
        if (StaticData.Global_Data == null || StaticData.Global_Data.MobileDeviceInfo ==null)
            return;

        // Also returns early when NsValidation.StringIsNull, called with 20, rejects the stored
        // token.
        if (NsValidation.StringIsNull(StaticData.LastPushToken,20))
            return;

        StaticData.Global_Data.MobileDeviceInfo.LastPushToken = CrossPlatformCrypto.EncrypData(StaticData.LastPushToken);
        StaticData.Global_Data.MobileDeviceInfo.AppVersionCode = BuildConfig.VERSION_NAME;

    }





}
