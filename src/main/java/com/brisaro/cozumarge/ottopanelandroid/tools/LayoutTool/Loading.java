/*
 * Drives one app-wide loading dialog through static state and plays the default notification
 * sound. LoadingDialog holds the current OttoDialog, and IsOpened records whether Start ran
 * without a later Stop. CloseLoadingTime schedules delayed stops. ChangeMessage opens the dialog
 * when it is closed and updates its text when it is open. Each Start clears pending delayed stops,
 * so a queued close cannot end a dialog opened after it.
 */
package com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool;

import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class Loading
{
    //region Sound Management
    public static void PlayNotification(Context context) {
        // Any failure, such as getRingtone returning null when no sound can be played, is caught
        // and only printed.
        try {
            Uri notification = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Ringtone r = RingtoneManager.getRingtone(context, notification);
            r.play();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    // endregion

    // region Drawable Dialogs
    private static OttoDialog LoadingDialog;

    /**
     * The String form always replaces the current dialog: the old one is hidden and a new one is
     * shown.
     */
    private static void Start(Context context, String message)
    {
        try {
            if (LoadingDialog != null)
                LoadingDialog.hideDialog();
            // A delayed Stop meant for an earlier dialog must not close this one.
            CloseLoadingTime.removeCallbacksAndMessages(null);

            LoadingDialog = new OttoDialog(context, message);
            LoadingDialog.showDialog();
            IsOpened = true;
        } catch (Exception e) {
            Log.e("DIALOG", "Start: ", e);
        }
    }
    /**
     * The resource-id form creates a dialog only when none is open. Otherwise it only swaps the
     * text of the current one.
     */
    private static void Start(Context context, int message)
    {
        try {
            if(IsOpened == false) {
                CloseLoadingTime.removeCallbacksAndMessages(null);
                LoadingDialog = new OttoDialog(context, context.getResources().getString(message));
                LoadingDialog.showDialog();
                IsOpened = true;
            }
            else
                ChangeMessage(context, message);
        } catch (Exception e) {
            Log.e("DIALOG", "Start: ", e);
        }
    }
    /**
     * Callers can use this as "show or update": when closed it opens a dialog with the message.
     */
    public static void ChangeMessage(Context context, String message)
    {
        if (IsOpened == false)
            Start(context, message);
        else
            LoadingDialog.changeMessage(message);
    }
    public static void ChangeMessage(Context context, int message)
    {
        if(IsOpened == false)
            Start(context, message);
        else
            LoadingDialog.changeMessage(context.getResources().getString(message));
    }
    /**
     * Set only by Start and cleared only by Stop. It does not follow dialogs dismissed some other
     * way.
     */
    public static boolean IsOpened = false;

    /**
     * En sonunda sleep varmış gibi çalışır.
     */
    private final static Handler CloseLoadingTime = new Handler(Looper.myLooper());
    /**
     * DelayMs is in milliseconds, so 1500 closes after 1.5 seconds. Stop runs on the looper of the
     * thread that first used this class.
     */
    public static void StopAfterTimems(int DelayMs)
    {
        // Each call queues its own Stop. For example, StopAfterTimems(1500) followed by Start 1000
        // ms later leaves the new dialog open, because Start removes the queued Stop.
        CloseLoadingTime.postDelayed(Loading::Stop, DelayMs);
    }

    public static void Stop()
    {
        // With no dialog ever created, Stop only resets the flag. Otherwise LoadingDialog keeps
        // its reference after hiding, and the next String Start hides it again before replacing
        // it.
        if (LoadingDialog == null) { IsOpened = false; return; }
        LoadingDialog.hideDialog();
        IsOpened = false;
    }
    //endregion

}
