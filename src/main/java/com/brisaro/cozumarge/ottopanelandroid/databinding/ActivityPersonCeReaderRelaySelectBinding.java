/*
 * Gives typed access to the add-all Button and the RecyclerView list in the LinearLayout inflated
 * from activity_person_ce_reader_relay_select. Callers use inflate, which inflates the layout and
 * forwards the view to bind, or call bind directly on a view they already have. bind looks up the
 * button and then the list; only when both are present does it call the private constructor. As a
 * result, the public fields of every binding it returns are non-null.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class ActivityPersonCeReaderRelaySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnPersonCEReaderRelaySelectAddAll;

  @NonNull
  public final RecyclerView RecyclePersonCEReaderRelaySelectList;

  private ActivityPersonCeReaderRelaySelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button BtnPersonCEReaderRelaySelectAddAll,
      @NonNull RecyclerView RecyclePersonCEReaderRelaySelectList) {
    this.rootView = rootView;
    this.BtnPersonCEReaderRelaySelectAddAll = BtnPersonCEReaderRelaySelectAddAll;
    this.RecyclePersonCEReaderRelaySelectList = RecyclePersonCEReaderRelaySelectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonCeReaderRelaySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent and no attaching; layout_ attributes on the root therefore yield
    // no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonCeReaderRelaySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the returned view is the layout root, then attaches it manually;
    // passing attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_person_ce_reader_relay_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonCeReaderRelaySelectBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, button first, and each records its id before searching, so a
    // break reports the first absent child; with both missing, the button's id is the one named.
    missingId: {
      id = R.id.Btn_PersonCE_ReaderRelaySelect_AddAll;
      // findChildViewById searches the root's descendants only, returning null if the id is not
      // found.
      Button BtnPersonCEReaderRelaySelectAddAll = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonCEReaderRelaySelectAddAll == null) {
        break missingId;
      }

      id = R.id.Recycle_PersonCE_ReaderRelaySelect_List;
      RecyclerView RecyclePersonCEReaderRelaySelectList = ViewBindings.findChildViewById(rootView, id);
      if (RecyclePersonCEReaderRelaySelectList == null) {
        break missingId;
      }

      // Root type is cast only here, after both lookups succeed, so a root that is not a
      // LinearLayout surfaces as ClassCastException only once the children are present.
      return new ActivityPersonCeReaderRelaySelectBinding((LinearLayout) rootView,
          BtnPersonCEReaderRelaySelectAddAll, RecyclePersonCEReaderRelaySelectList);
    }
    // id holds the id of the child whose lookup broke out, and getResourceName makes it readable
    // for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
