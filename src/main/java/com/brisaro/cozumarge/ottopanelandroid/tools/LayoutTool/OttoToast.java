package com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.brisaro.cozumarge.ottopanelandroid.R;
import com.brisaro.cozumarge.ottopanelandroid.databinding.DesignOttoToastBinding;

public class OttoToast extends Toast
{
    public OttoToast(Context context)
    {
        super(context);
    }

    /**
     * Get ottoToast binding
     * @param context activity context
     */
    private static DesignOttoToastBinding GetBinding(Context context) {
        //Use the binding from inflater
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent because a toast view is not attached to a layout.
        View rootView = layoutInflater.inflate(R.layout.design_otto_toast, null);
        return DesignOttoToastBinding.bind(rootView);
    }

    /**
     * Builds a toast that shows the text in the custom toast layout.
     * @param context application context
     * @param text message. can be formatted text.
     * @param duration time
     * @param isError shows the text in the alert color
     */
    private static Toast makeBaseText(Context context, CharSequence text, int duration, boolean isError)
    {
        // makeText supplies the duration and a default view; the custom view replaces that view
        // below, so the text is set on it too.
        Toast toast = Toast.makeText(context, text, duration);
        DesignOttoToastBinding designOttoToastBinding = GetBinding(context);
        designOttoToastBinding.TxtOttoToastText.setText(text);
        if (isError) {
            // Context.getColor(int) exists from API 23; older versions parse the color resource's
            // string value instead, which must be in #RRGGBB or #AARRGGBB form.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
                designOttoToastBinding.TxtOttoToastText.setTextColor(context.getColor(R.color.redAlertColor));
            else
                designOttoToastBinding.TxtOttoToastText.setTextColor(Color.parseColor(context.getString(R.color.redAlertColor)));
        }
        toast.setView(designOttoToastBinding.getRoot());
        return toast;
    }
    /**
     * Builds a toast with the custom toast layout.
     * @param context application context
     * @param text message. can be formatted text.
     * @param duration time
     */
    public static Toast makeText(Context context, CharSequence text, int duration)
    {
        return makeBaseText(context, text, duration, false);
    }
    /**
     * Builds a toast with the custom toast layout from a string resource.
     * @param context application context
     * @param resId string resource of the message
     * @param duration time
     */
    public static Toast makeText(Context context, int resId, int duration)
    {
        return makeText(context, context.getText(resId), duration);
    }
    /**
     * Builds a toast with the custom toast layout and the text in the alert color.
     * @param context application context
     * @param text message. can be formatted text.
     * @param duration time
     */
    public static Toast makeErrorText(Context context, CharSequence text, int duration)
    {
        // Same as makeText but the text uses redAlertColor.
        return makeBaseText(context, text, duration, true);
    }
}
