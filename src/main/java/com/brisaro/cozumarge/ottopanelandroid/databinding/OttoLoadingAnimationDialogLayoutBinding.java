/*
 * Binds the loading dialog layout: a LinearLayout root with an image view and a text view for the
 * loading animation and its message. Inflating passes the new root to bind. bind requires both
 * children and throws, naming the missing id, if either is absent.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class OttoLoadingAnimationDialogLayoutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ImgLoadingImage;

    @NonNull
    public final TextView TxtLoadingText;

    /**
     * Holds the two children found by bind together with the root; nothing else sets these fields.
     */
    private OttoLoadingAnimationDialogLayoutBinding(@NonNull LinearLayout rootView,
            @NonNull ImageView ImgLoadingImage, @NonNull TextView TxtLoadingText) {
        this.rootView = rootView;
        this.ImgLoadingImage = ImgLoadingImage;
        this.TxtLoadingText = TxtLoadingText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static OttoLoadingAnimationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OttoLoadingAnimationDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, then added to parent only on request; in that case parent
        // must be non-null.
        View root = inflater.inflate(R.layout.otto_loading_animation_dialog_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OttoLoadingAnimationDialogLayoutBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id to the error below.
        int id;
        missingId: {
            // The image is looked up first, so if both views are missing the message names the
            // image id.
            id = R.id.Img_Loading_Image;
            ImageView ImgLoadingImage = ViewBindings.findChildViewById(rootView, id);
            if (ImgLoadingImage == null) {
                break missingId;
            }

            id = R.id.Txt_LoadingText;
            TextView TxtLoadingText = ViewBindings.findChildViewById(rootView, id);
            if (TxtLoadingText == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the root view is a LinearLayout.
            return new OttoLoadingAnimationDialogLayoutBinding((LinearLayout) rootView, ImgLoadingImage,
                    TxtLoadingText);
        }
        // Builds the message from the resource name of the id whose lookup failed.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
