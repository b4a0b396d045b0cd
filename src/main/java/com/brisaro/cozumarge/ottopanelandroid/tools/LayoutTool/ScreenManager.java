/*
 * Static helpers for an activity's window: full-screen layout, lock task mode, and showing or
 * hiding the soft keyboard. The keyboard helpers get the InputMethodManager from the given
 * activity or context and act on a window token taken from a focused or supplied view.
 */
package com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public class ScreenManager
{

    /**
     * Must run before the activity sets its content view, because requestWindowFeature is only
     * accepted before that.
     */
    public static void SetFullScreen(Activity activity, Window window)
    {
        // From Android P on, the status bar is made translucent and content may extend into the
        // display cutout on the short edges.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getAttributes().layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;
        }

        activity.requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        View decorView = window.getDecorView();
        if (decorView != null)
        {
            // Lets the layout extend under the status bar while keeping insets stable when system
            // bars show or hide.
            decorView.setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);

            ActionBar actionBar = activity.getActionBar();
            if (actionBar != null)
                actionBar.hide();
        }
    }
    public static void SetLockApp(Activity activity)
    {
        // Pins the app in lock task mode, so the user cannot leave the activity until the task is
        // unlocked.
        activity.startLockTask();
    }
    public static void ShowKeyboard(Activity activity)
    {
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (mgr != null)
            mgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }
    public static void ShowKeyboard(Activity activity, EditText editText)
    {
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (mgr != null)
            mgr.toggleSoftInputFromWindow(editText.getWindowToken(), InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    public static void HideKeyboard(Activity activity)
    {
        if (activity == null) return;
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View lastFocus = activity.getCurrentFocus();

        // Without a focused view, a new View is used so the call has a view to take a token from.
        // That view is not attached to a window, so there may be no keyboard to hide.
        if (lastFocus == null)
            lastFocus = new View(activity);

        mgr.hideSoftInputFromWindow(lastFocus.getWindowToken(), 0);
    }
    public static void HideKeyboard(Context context, Activity activity)
    {
        // The service comes from the given context, while focus is read from the activity.
        InputMethodManager mgr = (InputMethodManager) context.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View lastFocus = activity.getCurrentFocus();
        boolean isEnabled = true;
        if (lastFocus == null)
            lastFocus = new View(activity);
        else if (!lastFocus.isEnabled())
        {
            // A disabled view is enabled briefly so the keyboard can be hidden from it.
            lastFocus.setEnabled(true);
            isEnabled = false;
        }

        mgr.hideSoftInputFromWindow(lastFocus.getWindowToken(), 0);
        // Puts back the disabled state that the view had before it was briefly enabled.
        if (!isEnabled)
            lastFocus.setEnabled(false);
    }
    public static void HideKeyboard(Activity activity, View view)
    {
        InputMethodManager mgr = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Uses the token of the caller's view, which must be attached to the window showing the
        // keyboard.
        mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }
}
