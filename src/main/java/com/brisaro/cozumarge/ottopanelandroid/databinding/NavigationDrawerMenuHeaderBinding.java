/*
 * Binds the navigation drawer header layout, a LinearLayout root holding three text views and an
 * image view. Both inflate overloads end in bind, which finds each child by id under the given
 * root. It builds the binding only when all four children exist. Otherwise it throws with the
 * resource name of the first missing id.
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

public final class NavigationDrawerMenuHeaderBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView TxtHeaderCompanyName;

    @NonNull
    public final TextView TxtHeaderUserName;

    @NonNull
    public final ImageView imageView;

    @NonNull
    public final TextView textView;

    /**
     * Only bind calls this, and only after confirming that every view is present.
     */
    private NavigationDrawerMenuHeaderBinding(@NonNull LinearLayout rootView,
            @NonNull TextView TxtHeaderCompanyName, @NonNull TextView TxtHeaderUserName,
            @NonNull ImageView imageView, @NonNull TextView textView) {
        this.rootView = rootView;
        this.TxtHeaderCompanyName = TxtHeaderCompanyName;
        this.TxtHeaderUserName = TxtHeaderUserName;
        this.imageView = imageView;
        this.textView = textView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NavigationDrawerMenuHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NavigationDrawerMenuHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A detached inflate followed by a manual addView keeps the returned root as the layout's
        // own LinearLayout; a null parent with attachToParent true throws at addView.
        View root = inflater.inflate(R.layout.navigation_drawer_menu_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NavigationDrawerMenuHeaderBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id to the error below.
        int id;
        missingId: {
            // Lookups run in field order, so the first absent id in this sequence is the one
            // reported.
            id = R.id.Txt_HeaderCompanyName;
            TextView TxtHeaderCompanyName = ViewBindings.findChildViewById(rootView, id);
            if (TxtHeaderCompanyName == null) {
                break missingId;
            }

            id = R.id.Txt_Header_UserName;
            TextView TxtHeaderUserName = ViewBindings.findChildViewById(rootView, id);
            if (TxtHeaderUserName == null) {
                break missingId;
            }

            id = R.id.imageView;
            ImageView imageView = ViewBindings.findChildViewById(rootView, id);
            if (imageView == null) {
                break missingId;
            }

            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so passing a view of another type throws
            // ClassCastException.
            return new NavigationDrawerMenuHeaderBinding((LinearLayout) rootView, TxtHeaderCompanyName,
                    TxtHeaderUserName, imageView, textView);
        }
        // id is the last value assigned before the break, which is the id whose lookup returned
        // null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
