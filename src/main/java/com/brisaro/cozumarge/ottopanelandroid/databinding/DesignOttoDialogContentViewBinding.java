/*
 * Binds the dialog content layout, a LinearLayout root holding one message TextView, to a typed
 * field. Both inflate overloads end in bind, which finds Txt_Dialog_Content_Message below the root
 * and returns the holder, or throws a NullPointerException naming that id when it is absent.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class DesignOttoDialogContentViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView TxtDialogContentMessage;

  private DesignOttoDialogContentViewBinding(@NonNull LinearLayout rootView,
      @NonNull TextView TxtDialogContentMessage) {
    this.rootView = rootView;
    this.TxtDialogContentMessage = TxtDialogContentMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DesignOttoDialogContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DesignOttoDialogContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach false lets parent supply only layout params; addView below attaches when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.design_otto_dialog_content_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DesignOttoDialogContentViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.Txt_Dialog_Content_Message;
      TextView TxtDialogContentMessage = ViewBindings.findChildViewById(rootView, id);
      if (TxtDialogContentMessage == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after the
      // message lookup succeeded.
      return new DesignOttoDialogContentViewBinding((LinearLayout) rootView,
          TxtDialogContentMessage);
    }
    // With a single lookup, id here can only be the message text id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
