/*
 * Binds the company selection layout, a LinearLayout root, to typed fields for a find button, the
 * company RecyclerView, a search EditText and a header TextView. inflate creates the view detached
 * and attaches it to the parent only when asked. bind then checks the four ids in order and either
 * returns the holder or throws a NullPointerException naming the first id it could not find. This
 * class only holds the views; it sets no adapter, listener or text.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

public final class FragmentCompanySelectWindowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton BtnCompanySelectListFind;

  @NonNull
  public final RecyclerView RecycleCompanySelectList;

  @NonNull
  public final EditText TxtCompanySelectFindCompany;

  @NonNull
  public final TextView TxtCompanySelectHeader;

  /**
   * Private; bind is its only caller.
   */
  private FragmentCompanySelectWindowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton BtnCompanySelectListFind,
      @NonNull RecyclerView RecycleCompanySelectList,
      @NonNull EditText TxtCompanySelectFindCompany, @NonNull TextView TxtCompanySelectHeader) {
    this.rootView = rootView;
    this.BtnCompanySelectListFind = BtnCompanySelectListFind;
    this.RecycleCompanySelectList = RecycleCompanySelectList;
    this.TxtCompanySelectFindCompany = TxtCompanySelectFindCompany;
    this.TxtCompanySelectHeader = TxtCompanySelectHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCompanySelectWindowBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, so the root is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCompanySelectWindowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent, if given, only supplies layout params; the addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_company_select_window, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCompanySelectWindowBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.Btn_CompanySelect_List_Find;
      ImageButton BtnCompanySelectListFind = ViewBindings.findChildViewById(rootView, id);
      if (BtnCompanySelectListFind == null) {
        break missingId;
      }

      id = R.id.Recycle_Company_Select_List;
      RecyclerView RecycleCompanySelectList = ViewBindings.findChildViewById(rootView, id);
      if (RecycleCompanySelectList == null) {
        break missingId;
      }

      id = R.id.Txt_CompanySelect_FindCompany;
      // Cast to EditText at this assignment, so a plain TextView under this id throws
      // ClassCastException instead of returning null.
      EditText TxtCompanySelectFindCompany = ViewBindings.findChildViewById(rootView, id);
      if (TxtCompanySelectFindCompany == null) {
        break missingId;
      }

      id = R.id.Txt_CompanySelect_Header;
      TextView TxtCompanySelectHeader = ViewBindings.findChildViewById(rootView, id);
      if (TxtCompanySelectHeader == null) {
        break missingId;
      }

      // A root of any type but LinearLayout throws ClassCastException here, after all four lookups
      // succeeded.
      return new FragmentCompanySelectWindowBinding((LinearLayout) rootView,
          BtnCompanySelectListFind, RecycleCompanySelectList, TxtCompanySelectFindCompany,
          TxtCompanySelectHeader);
    }
    // For example, if the header view is missing, the first three lookups passed and id holds
    // Txt_CompanySelect_Header, whose resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
