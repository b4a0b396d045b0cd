/*
 * Exposes the add-all Button and the RecyclerView list of the LinearLayout inflated from
 * activity_person_ce_reader_select as typed fields. Both inflate overloads produce the view and
 * pass it to bind. bind resolves the button and then the list, and builds the binding only when
 * both resolve. Otherwise it throws a NullPointerException naming the first child it could not
 * find.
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

public final class ActivityPersonCeReaderSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button BtnPersonCEReaderSelectAddAll;

  @NonNull
  public final RecyclerView RecyclePersonCEReaderSelectList;

  private ActivityPersonCeReaderSelectBinding(@NonNull LinearLayout rootView,
      @NonNull Button BtnPersonCEReaderSelectAddAll,
      @NonNull RecyclerView RecyclePersonCEReaderSelectList) {
    this.rootView = rootView;
    this.BtnPersonCEReaderSelectAddAll = BtnPersonCEReaderSelectAddAll;
    this.RecyclePersonCEReaderSelectList = RecyclePersonCEReaderSelectList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPersonCeReaderSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root's layout_ attributes are not
    // turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPersonCeReaderSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating so bind always receives the layout root;
    // when it is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_person_ce_reader_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPersonCeReaderSelectBinding bind(@NonNull View rootView) {
    int id;
    // A break from this block keeps in id the resource id of the lookup that failed, e.g.
    // R.id.Recycle_PersonCE_ReaderSelect_List when only the list is absent.
    missingId: {
      id = R.id.Btn_PersonCE_ReaderSelect_AddAll;
      Button BtnPersonCEReaderSelectAddAll = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonCEReaderSelectAddAll == null) {
        break missingId;
      }

      id = R.id.Recycle_PersonCE_ReaderSelect_List;
      RecyclerView RecyclePersonCEReaderSelectList = ViewBindings.findChildViewById(rootView, id);
      if (RecyclePersonCEReaderSelectList == null) {
        break missingId;
      }

      // The LinearLayout cast comes after the lookups, so a wrong root type throws
      // ClassCastException only after both children were found.
      return new ActivityPersonCeReaderSelectBinding((LinearLayout) rootView,
          BtnPersonCEReaderSelectAddAll, RecyclePersonCEReaderSelectList);
    }
    // Resolves the leftover numeric id to its type/name form so the message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
