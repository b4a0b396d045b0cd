/*
 * Shows a non-cancelable loading dialog with a message and an image loaded by Glide, and also
 * serves as the app's @GlideModule. As an AppGlideModule it needs the public no-argument
 * constructor. Loading uses the two-argument constructor. showDialog builds the Dialog, so it has
 * to run before changeMessage or hideDialog, which work on that stored dialog.
 */
package com.brisaro.cozumarge.ottopanelandroid.tools.LayoutTool;

import android.app.Dialog;
import android.content.Context;
import android.util.Log;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;
import com.brisaro.cozumarge.ottopanelandroid.R;

@GlideModule
public class OttoDialog extends AppGlideModule {
    public OttoDialog(){};
    /**
     * Stores the context and message only. No view is built until showDialog.
     */
    public OttoDialog(Context context, String message) {
        this.context = context;
        this.message = message;
    }

    //region //Init
    String message;
    Context context;
    Dialog dialog;
    //endregion

    // public ve kullanılabilir olan metotlar
    //region Başlatma ve Kapamalar
    public void showDialog() {
        // A new Dialog is created on every call, so calling showDialog twice leaves the first
        // dialog shown but no longer referenced.
        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.otto_loading_animation_dialog_layout);
        ImageView imageView=dialog.findViewById(R.id.Img_Loading_Image);
        TextView Txt_Dialog_Content = dialog.findViewById(R.id.Txt_LoadingText);
        Txt_Dialog_Content.setText(message);

        try {
            // Glide throws IllegalArgumentException when the context's activity is already
            // destroyed. That is only logged, so the dialog still opens without its image.
            Glide.with(imageView.getContext())
                    .load(R.drawable.otto_loading)
                    .placeholder(R.drawable.ottopanellogo)
                    .centerCrop()
                    .into(imageView);
        } catch (IllegalArgumentException exception) {
            Log.e("Glide_OttoDialog", exception.getMessage());
        }

        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    public void changeMessage(String message) {
        // Looks the text view up again in the current dialog, so it works only after showDialog
        // has run.
        TextView Txt_Dialog_Content = dialog.findViewById(R.id.Txt_LoadingText);
        Txt_Dialog_Content.setText(message);
    }

    public void hideDialog() {
        try {
            // Dismissing can throw IllegalArgumentException when the dialog's window is no longer
            // attached. That case is logged instead of rethrown.
            dialog.dismiss();
        } catch (IllegalArgumentException e) {
            Log.e("HideOttoDialog", e.getMessage());
        }
    }
    //endregion
}
