/*
 * Binds the person detail screen's layout to typed view references in the same way. inflate builds
 * R.layout.fragment_person_detail and passes its root to bind, which finds twenty-five child views
 * by id in a fixed order and only then calls the private constructor. A missing view ends the
 * labeled block early, and the id assigned last is resolved to a resource name for the
 * NullPointerException message. The finished object does not change; every public field and
 * getRoot point into one hierarchy rooted at a NestedScrollView.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * Holds no input widgets: apart from buttons, layouts and lists, every field is a TextView.
 */
public final class FragmentPersonDetailBinding implements ViewBinding {
  /**
   * Stored with the concrete NestedScrollView type and returned by getRoot; bind produces it by a
   * cast, so a different root element in the layout breaks bind even after all lookups have
   * passed.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * bind sets no listeners on these buttons; click handling is left to whoever holds the binding.
   */
  @NonNull
  public final Button BtnPersonDetailDelete;

  @NonNull
  public final Button BtnPersonDetailEdit;

  @NonNull
  public final ImageButton BtnPersonDetailExpandAccessInfo;

  @NonNull
  public final ImageButton BtnPersonDetailExpandDeviceInfo;

  @NonNull
  public final LinearLayout LayoutMainPersonInfo;

  /**
   * Two separate RecyclerViews, one per list id; each needs its own adapter, since nothing here
   * sets or shares one.
   */
  @NonNull
  public final RecyclerView RecyclePersonDetailAccessList;

  @NonNull
  public final RecyclerView RecyclePersonDetailDeviceList;

  @NonNull
  public final TextView TxtPersonDetailCardId;

  @NonNull
  public final TextView TxtPersonDetailDescription;

  @NonNull
  public final TextView TxtPersonDetailEmail;

  @NonNull
  public final TextView TxtPersonDetailNameSurname;

  @NonNull
  public final TextView TxtPersonDetailPhoneNumber;

  @NonNull
  public final TextView TxtPersonDetailPlateNumber;

  /**
   * Found under the ids Txt_PersonList_Item_Filter1 to Txt_PersonList_Item_Filter4 within this
   * detail hierarchy; renaming those ids in the layout needs matching changes in bind.
   */
  @NonNull
  public final TextView TxtPersonListItemFilter1;

  @NonNull
  public final TextView TxtPersonListItemFilter2;

  @NonNull
  public final TextView TxtPersonListItemFilter3;

  @NonNull
  public final TextView TxtPersonListItemFilter4;

  /**
   * The textView fields are bound purely by id. textView11, textView15 and textView16 share R.id
   * constants with the create/edit binding, which does no harm because each lookup is limited to
   * its own root.
   */
  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView13;

  @NonNull
  public final TextView textView15;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView17;

  @NonNull
  public final TextView textView9;

  /**
   * Only bind calls this; it copies the references into final fields without checking them.
   */
  private FragmentPersonDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull Button BtnPersonDetailDelete, @NonNull Button BtnPersonDetailEdit,
      @NonNull ImageButton BtnPersonDetailExpandAccessInfo,
      @NonNull ImageButton BtnPersonDetailExpandDeviceInfo,
      @NonNull LinearLayout LayoutMainPersonInfo,
      @NonNull RecyclerView RecyclePersonDetailAccessList,
      @NonNull RecyclerView RecyclePersonDetailDeviceList,
      @NonNull TextView TxtPersonDetailCardId, @NonNull TextView TxtPersonDetailDescription,
      @NonNull TextView TxtPersonDetailEmail, @NonNull TextView TxtPersonDetailNameSurname,
      @NonNull TextView TxtPersonDetailPhoneNumber, @NonNull TextView TxtPersonDetailPlateNumber,
      @NonNull TextView TxtPersonListItemFilter1, @NonNull TextView TxtPersonListItemFilter2,
      @NonNull TextView TxtPersonListItemFilter3, @NonNull TextView TxtPersonListItemFilter4,
      @NonNull TextView textView10, @NonNull TextView textView11, @NonNull TextView textView12,
      @NonNull TextView textView13, @NonNull TextView textView15, @NonNull TextView textView16,
      @NonNull TextView textView17, @NonNull TextView textView9) {
    this.rootView = rootView;
    this.BtnPersonDetailDelete = BtnPersonDetailDelete;
    this.BtnPersonDetailEdit = BtnPersonDetailEdit;
    this.BtnPersonDetailExpandAccessInfo = BtnPersonDetailExpandAccessInfo;
    this.BtnPersonDetailExpandDeviceInfo = BtnPersonDetailExpandDeviceInfo;
    this.LayoutMainPersonInfo = LayoutMainPersonInfo;
    this.RecyclePersonDetailAccessList = RecyclePersonDetailAccessList;
    this.RecyclePersonDetailDeviceList = RecyclePersonDetailDeviceList;
    this.TxtPersonDetailCardId = TxtPersonDetailCardId;
    this.TxtPersonDetailDescription = TxtPersonDetailDescription;
    this.TxtPersonDetailEmail = TxtPersonDetailEmail;
    this.TxtPersonDetailNameSurname = TxtPersonDetailNameSurname;
    this.TxtPersonDetailPhoneNumber = TxtPersonDetailPhoneNumber;
    this.TxtPersonDetailPlateNumber = TxtPersonDetailPlateNumber;
    this.TxtPersonListItemFilter1 = TxtPersonListItemFilter1;
    this.TxtPersonListItemFilter2 = TxtPersonListItemFilter2;
    this.TxtPersonListItemFilter3 = TxtPersonListItemFilter3;
    this.TxtPersonListItemFilter4 = TxtPersonListItemFilter4;
    this.textView10 = textView10;
    this.textView11 = textView11;
    this.textView12 = textView12;
    this.textView13 = textView13;
    this.textView15 = textView15;
    this.textView16 = textView16;
    this.textView17 = textView17;
    this.textView9 = textView9;
  }

  /**
   * Returns the same root on every call; it is the view to hand to whatever displays this screen.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root is neither attached nor given layout
   * parameters from a parent.
   */
  @NonNull
  public static FragmentPersonDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPersonDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from returning the parent; the parent still lends layout
    // parameters to the root, and attaching happens in the next step.
    View root = inflater.inflate(R.layout.fragment_person_detail, parent, false);
    // Requires a non-null parent when attachToParent is true; otherwise addView is called on null
    // and throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Validates the whole hierarchy before constructing the binding, so it never returns one with a
   * null field. It also accepts a view already inflated from fragment_person_detail.
   */
  @NonNull
  public static FragmentPersonDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      // Checks run top to bottom and stop at the first failure. With Btn_PersonDetail_Delete
      // present but Btn_PersonDetail_Edit and textView9 both missing, only Btn_PersonDetail_Edit
      // appears in the message.
      id = R.id.Btn_PersonDetail_Delete;
      Button BtnPersonDetailDelete = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonDetailDelete == null) {
        break missingId;
      }

      id = R.id.Btn_PersonDetail_Edit;
      Button BtnPersonDetailEdit = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonDetailEdit == null) {
        break missingId;
      }

      id = R.id.Btn_PersonDetail_Expand_AccessInfo;
      ImageButton BtnPersonDetailExpandAccessInfo = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonDetailExpandAccessInfo == null) {
        break missingId;
      }

      id = R.id.Btn_PersonDetail_Expand_DeviceInfo;
      ImageButton BtnPersonDetailExpandDeviceInfo = ViewBindings.findChildViewById(rootView, id);
      if (BtnPersonDetailExpandDeviceInfo == null) {
        break missingId;
      }

      id = R.id.Layout_Main_Person_Info;
      LinearLayout LayoutMainPersonInfo = ViewBindings.findChildViewById(rootView, id);
      if (LayoutMainPersonInfo == null) {
        break missingId;
      }

      id = R.id.Recycle_PersonDetailAccess_List;
      RecyclerView RecyclePersonDetailAccessList = ViewBindings.findChildViewById(rootView, id);
      if (RecyclePersonDetailAccessList == null) {
        break missingId;
      }

      id = R.id.Recycle_PersonDetailDevice_List;
      RecyclerView RecyclePersonDetailDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (RecyclePersonDetailDeviceList == null) {
        break missingId;
      }

      id = R.id.Txt_PersonDetail_CardId;
      TextView TxtPersonDetailCardId = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonDetailCardId == null) {
        break missingId;
      }

      id = R.id.Txt_PersonDetail_Description;
      TextView TxtPersonDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonDetailDescription == null) {
        break missingId;
      }

      id = R.id.Txt_PersonDetail_Email;
      TextView TxtPersonDetailEmail = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonDetailEmail == null) {
        break missingId;
      }

      id = R.id.Txt_PersonDetail_NameSurname;
      TextView TxtPersonDetailNameSurname = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonDetailNameSurname == null) {
        break missingId;
      }

      id = R.id.Txt_PersonDetail_PhoneNumber;
      TextView TxtPersonDetailPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonDetailPhoneNumber == null) {
        break missingId;
      }

      id = R.id.Txt_PersonDetail_PlateNumber;
      TextView TxtPersonDetailPlateNumber = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonDetailPlateNumber == null) {
        break missingId;
      }

      id = R.id.Txt_PersonList_Item_Filter1;
      TextView TxtPersonListItemFilter1 = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonListItemFilter1 == null) {
        break missingId;
      }

      id = R.id.Txt_PersonList_Item_Filter2;
      TextView TxtPersonListItemFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonListItemFilter2 == null) {
        break missingId;
      }

      id = R.id.Txt_PersonList_Item_Filter3;
      TextView TxtPersonListItemFilter3 = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonListItemFilter3 == null) {
        break missingId;
      }

      id = R.id.Txt_PersonList_Item_Filter4;
      TextView TxtPersonListItemFilter4 = ViewBindings.findChildViewById(rootView, id);
      if (TxtPersonListItemFilter4 == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView13;
      TextView textView13 = ViewBindings.findChildViewById(rootView, id);
      if (textView13 == null) {
        break missingId;
      }

      id = R.id.textView15;
      TextView textView15 = ViewBindings.findChildViewById(rootView, id);
      if (textView15 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView17;
      TextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      // The lookups are in string order of the names, which places textView9 after textView17; a
      // layout missing only this view passes every earlier check before failing here.
      id = R.id.textView9;
      TextView textView9 = ViewBindings.findChildViewById(rootView, id);
      if (textView9 == null) {
        break missingId;
      }

      // Reached only after all twenty-five views were found; the NestedScrollView cast is the one
      // check left, and it throws ClassCastException rather than the NullPointerException used for
      // missing views.
      return new FragmentPersonDetailBinding((NestedScrollView) rootView, BtnPersonDetailDelete,
          BtnPersonDetailEdit, BtnPersonDetailExpandAccessInfo, BtnPersonDetailExpandDeviceInfo,
          LayoutMainPersonInfo, RecyclePersonDetailAccessList, RecyclePersonDetailDeviceList,
          TxtPersonDetailCardId, TxtPersonDetailDescription, TxtPersonDetailEmail,
          TxtPersonDetailNameSurname, TxtPersonDetailPhoneNumber, TxtPersonDetailPlateNumber,
          TxtPersonListItemFilter1, TxtPersonListItemFilter2, TxtPersonListItemFilter3,
          TxtPersonListItemFilter4, textView10, textView11, textView12, textView13, textView15,
          textView16, textView17, textView9);
    }
    // Resolves the id to a readable name, such as
    // "com.brisaro.cozumarge.ottopanelandroid:id/Btn_PersonDetail_Edit", for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Uses the same message prefix as the create/edit binding, so a failure in either reads alike
    // and differs only in the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
