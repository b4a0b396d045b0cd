package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brisaro.cozumarge.ottopanelandroid.R;

/**
 * A {@link ViewBinding} class for the {@code fragment_login.xml} layout.
 */
public final class FragmentLoginBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given view to FrameLayout, so the layout root must stay a
   * FrameLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * A view reference member variable for {@code R.id.Btn_CallPhone} view resource as defined in
   * given binding layout.
   */
  @NonNull
  public final Button BtnCallPhone;

  /**
   * A view reference member variable for {@code R.id.Btn_Login} view resource as defined in given
   * binding layout.
   */
  @NonNull
  public final Button BtnLogin;

  /**
   * A view reference member variable for {@code R.id.Txt_LoginPassword} view resource as defined in
   * given binding layout.
   */
  @NonNull
  public final EditText TxtLoginPassword;

  /**
   * A view reference member variable for {@code R.id.Txt_LoginUserName} view resource as defined in
   * given binding layout.
   */
  @NonNull
  public final EditText TxtLoginUserName;

  /**
   * A view reference member variable for {@code R.id.imageView17} view resource as defined in given
   * binding layout.
   */
  @NonNull
  public final ImageView imageView17;

  /**
   * A view reference member variable for {@code R.id.imageView3} view resource as defined in given
   * binding layout.
   */
  @NonNull
  public final ImageView imageView3;

  /**
   * A view reference member variable for {@code R.id.imageView4} view resource as defined in given
   * binding layout.
   */
  @NonNull
  public final ImageView imageView4;

  /**
   * Private. Instances come only from bind, after all seven lookups have returned non-null views.
   */
  private FragmentLoginBinding(@NonNull FrameLayout rootView, @NonNull Button BtnCallPhone,
      @NonNull Button BtnLogin, @NonNull EditText TxtLoginPassword,
      @NonNull EditText TxtLoginUserName, @NonNull ImageView imageView17,
      @NonNull ImageView imageView3, @NonNull ImageView imageView4) {
    this.rootView = rootView;
    this.BtnCallPhone = BtnCallPhone;
    this.BtnLogin = BtnLogin;
    this.TxtLoginPassword = TxtLoginPassword;
    this.TxtLoginUserName = TxtLoginUserName;
    this.imageView17 = imageView17;
    this.imageView3 = imageView3;
    this.imageView4 = imageView4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates {@link FragmentLoginBinding} with the given inflater, without a parent.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates {@link FragmentLoginBinding} from inflater of the given {@code parent}
   * {@link ViewGroup}. If attach == true, attaches inflated layout as a child of {@code parent}
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attach) {
    // parent is used only for layout parameters here. Attachment happens separately so that bind
    // always receives the inflated layout and not the parent.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    // With attach true, parent must not be null, or addView throws NullPointerException.
    if (attach) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds existing view hierarchy into {@link FragmentLoginBinding} object.
   */
  @NonNull
  public static FragmentLoginBinding bind(@NonNull View view) {
    // Holds the ID of the view being looked up, for the error message if it is missing.
    int id;
    // A missing view breaks out with id still set to that view's ID. Lookups go in field order, so
    // only the first absent view appears in the message.
    missingId: {
      id = R.id.Btn_CallPhone;
      // The lookup's generic result is cast to Button here. A view with this ID of a different
      // type throws ClassCastException.
      Button BtnCallPhone = ViewBindings.findChildViewById(view, id);
      if (BtnCallPhone == null) {
        break missingId;
      }

      id = R.id.Btn_Login;
      Button BtnLogin = ViewBindings.findChildViewById(view, id);
      if (BtnLogin == null) {
        break missingId;
      }

      id = R.id.Txt_LoginPassword;
      EditText TxtLoginPassword = ViewBindings.findChildViewById(view, id);
      if (TxtLoginPassword == null) {
        break missingId;
      }

      id = R.id.Txt_LoginUserName;
      EditText TxtLoginUserName = ViewBindings.findChildViewById(view, id);
      if (TxtLoginUserName == null) {
        break missingId;
      }

      id = R.id.imageView17;
      ImageView imageView17 = ViewBindings.findChildViewById(view, id);
      if (imageView17 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(view, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(view, id);
      if (imageView4 == null) {
        break missingId;
      }

      // Reached only when all seven views were found. A root that is not a FrameLayout throws
      // ClassCastException.
      return new FragmentLoginBinding((FrameLayout) view, BtnCallPhone, BtnLogin, TxtLoginPassword,
          TxtLoginUserName, imageView17, imageView3, imageView4);
    }
    // Converts id to its resource name so the exception names the missing view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
