/*
 * Binds the person-sync fragment layout to typed fields. Both inflate overloads build the view
 * tree from R.layout.fragment_person_sync and hand its root to bind. bind looks up seven child
 * views by id and stores them with the root. Callers reach the views through the public fields and
 * the root through getRoot. If any of the seven ids is not found under the root, bind throws
 * instead of returning a partly filled binding.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * Instances come only from bind, since the constructor is private, and every field is final and
 * set once.
 */
public final class FragmentPersonSyncBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button BtnSendPersonToDevice;

    @NonNull
    public final RecyclerView RecylePersonSyncList;

    @NonNull
    public final TextView TxtPersonSyncDeviceName;

    @NonNull
    public final TextView TxtPersonSyncListCount;

    @NonNull
    public final ImageView imageView5;

    @NonNull
    public final TextView textView20;

    @NonNull
    public final TextView textView22;

    /**
     * Stores the root and the seven views exactly as bind found them; no lookups happen here.
     */
    private FragmentPersonSyncBinding(@NonNull LinearLayout rootView, @NonNull Button BtnSendPersonToDevice,
                                      @NonNull RecyclerView RecylePersonSyncList,
                                      @NonNull TextView TxtPersonSyncDeviceName,
                                      @NonNull TextView TxtPersonSyncListCount, @NonNull ImageView imageView5,
                                      @NonNull TextView textView20, @NonNull TextView textView22) {
        this.rootView = rootView;
        this.BtnSendPersonToDevice = BtnSendPersonToDevice;
        this.RecylePersonSyncList = RecylePersonSyncList;
        this.TxtPersonSyncDeviceName = TxtPersonSyncDeviceName;
        this.TxtPersonSyncListCount = TxtPersonSyncListCount;
        this.imageView5 = imageView5;
        this.textView20 = textView20;
        this.textView22 = textView22;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPersonSyncBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root gets no layout parameters from a container and is
        // not attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPersonSyncBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is always inflated with attachToParent false and added by hand below, so the
        // returned root is the layout's own root and not the parent; with attachToParent true,
        // parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_person_sync, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPersonSyncBinding bind(@NonNull View rootView) {
        // A missing child view breaks out with its id to the error below.
        int id;
        missingId: {
            // Ids are checked in this fixed order, so when several are missing the error names the
            // first one in this sequence.
            id = R.id.Btn_Send_Person_To_Device;
            Button BtnSendPersonToDevice = ViewBindings.findChildViewById(rootView, id);
            if (BtnSendPersonToDevice == null) {
                break missingId;
            }

            id = R.id.Recyle_Person_Sync_List;
            RecyclerView RecylePersonSyncList = ViewBindings.findChildViewById(rootView, id);
            if (RecylePersonSyncList == null) {
                break missingId;
            }

            id = R.id.Txt_Person_Sync_DeviceName;
            TextView TxtPersonSyncDeviceName = ViewBindings.findChildViewById(rootView, id);
            if (TxtPersonSyncDeviceName == null) {
                break missingId;
            }

            id = R.id.Txt_PersonSyncList_Count;
            TextView TxtPersonSyncListCount = ViewBindings.findChildViewById(rootView, id);
            if (TxtPersonSyncListCount == null) {
                break missingId;
            }

            id = R.id.imageView5;
            ImageView imageView5 = ViewBindings.findChildViewById(rootView, id);
            if (imageView5 == null) {
                break missingId;
            }

            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(rootView, id);
            if (textView20 == null) {
                break missingId;
            }

            id = R.id.textView22;
            TextView textView22 = ViewBindings.findChildViewById(rootView, id);
            if (textView22 == null) {
                break missingId;
            }

            // The cast requires the layout's root element to be a LinearLayout; any other root
            // type throws ClassCastException.
            return new FragmentPersonSyncBinding((LinearLayout) rootView, BtnSendPersonToDevice, RecylePersonSyncList,
                    TxtPersonSyncDeviceName, TxtPersonSyncListCount, imageView5, textView20, textView22);
        }
        // Reached only through a break, so id still holds the id whose lookup just returned null,
        // and its resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
