package com.brisaro.cozumarge.ottopanelandroid.tools.Extensions;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

/**
 * Hardware identifiers of this phone. Where the platform refuses one (no permission, or never for
 * apps on newer versions) the serial falls back to the Android id and the IMEI to "".
 */
public class DeviceUtils {

    public static String GetDeviceMake() {
        return Build.MANUFACTURER;
    }

    public static String GetDeviceModel() {
        return Build.MODEL;
    }

    public static String GetDeviceSerialNumber(Activity activity) {
        String Serial = null;
        try {
            Serial = Build.getSerial();
        } catch (Exception Ex) {
            // Refused without READ_PHONE_STATE or to apps on API 29+.
        }
        if (NsValidation.StringIsNull(Serial, 1) || Build.UNKNOWN.equals(Serial)) {
            try {
                Serial = Settings.Secure.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);
            } catch (Exception Ex) {
                Serial = "";
            }
        }
        return Serial == null ? "" : Serial;
    }

    public static String GetDeviceIMEIAdress(Activity activity) {
        try {
            TelephonyManager telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
            String Imei = telephonyManager.getImei();
            return Imei == null ? "" : Imei;
        } catch (Exception Ex) {
            return "";
        }
    }
}
