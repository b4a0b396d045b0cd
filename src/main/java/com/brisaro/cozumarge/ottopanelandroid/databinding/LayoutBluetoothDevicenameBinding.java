/*
 * Binds a layout whose root is itself a single TextView, so the binding holds only that root and
 * bind does no child lookups.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class LayoutBluetoothDevicenameBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    private LayoutBluetoothDevicenameBinding(@NonNull TextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static LayoutBluetoothDevicenameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBluetoothDevicenameBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached and added afterwards, so the returned root is the TextView itself;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.layout_bluetooth_devicename, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBluetoothDevicenameBinding bind(@NonNull View rootView) {
        // Rejects a null root explicitly with an exception naming the parameter, because the
        // annotation alone does not stop a null at run time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the view passed in is not a TextView.
        return new LayoutBluetoothDevicenameBinding((TextView) rootView);
    }
}
