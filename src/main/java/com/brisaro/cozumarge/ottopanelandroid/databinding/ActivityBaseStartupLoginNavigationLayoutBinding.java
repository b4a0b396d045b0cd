/*
 * Binds the startup-login drawer layout activity_base_startup_login_navigation_layout to typed
 * fields for its drawer, navigation view, toolbar and nav host container. Inflation through either
 * inflate method funnels into bind, which checks the three required children in a fixed order. It
 * then hands them to the private constructor, so every public field of a returned binding is
 * non-null. If any child is absent, bind stops at the first gap and throws a NullPointerException
 * carrying that child's resource name.
 */
package com.brisaro.cozumarge.ottopanelandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;
import com.brisaro.cozumarge.ottopanelandroid.R;

public final class ActivityBaseStartupLoginNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the root view itself, taken by cast in bind, so getRoot and this field return the
   * same DrawerLayout.
   */
  @NonNull
  public final DrawerLayout activityBaseStartupLoginDrawerLayout;

  @NonNull
  public final NavigationView activityBaseStartupLoginNavigationView;

  @NonNull
  public final Toolbar appbarBaseStartupLoginToolbar;

  @NonNull
  public final FragmentContainerView navHostFragmentContentStartupLogin;

  private ActivityBaseStartupLoginNavigationLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout activityBaseStartupLoginDrawerLayout,
      @NonNull NavigationView activityBaseStartupLoginNavigationView,
      @NonNull Toolbar appbarBaseStartupLoginToolbar,
      @NonNull FragmentContainerView navHostFragmentContentStartupLogin) {
    this.rootView = rootView;
    this.activityBaseStartupLoginDrawerLayout = activityBaseStartupLoginDrawerLayout;
    this.activityBaseStartupLoginNavigationView = activityBaseStartupLoginNavigationView;
    this.appbarBaseStartupLoginToolbar = appbarBaseStartupLoginToolbar;
    this.navHostFragmentContentStartupLogin = navHostFragmentContentStartupLogin;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseStartupLoginNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching, so layout_ attributes on the root element get
    // no layout params to apply to.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseStartupLoginNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the new root instead of the parent,
    // which bind needs; attaching is then done by addView, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.activity_base_startup_login_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseStartupLoginNavigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any null lookup breaks out with id still holding the resource id that was
    // just searched, e.g. a missing toolbar leaves id equal to
    // R.id.appbar_base_startup_login_toolbar.
    missingId: {
      // Checked first: a root that is not a DrawerLayout throws ClassCastException here, before
      // any child lookup.
      DrawerLayout activityBaseStartupLoginDrawerLayout = (DrawerLayout) rootView;

      id = R.id.activity_base_startup_login_navigation_view;
      // Searches below the root, not the root itself, giving null when no descendant carries this
      // id.
      NavigationView activityBaseStartupLoginNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseStartupLoginNavigationView == null) {
        break missingId;
      }

      id = R.id.appbar_base_startup_login_toolbar;
      Toolbar appbarBaseStartupLoginToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appbarBaseStartupLoginToolbar == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_content_startup_login;
      FragmentContainerView navHostFragmentContentStartupLogin = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentStartupLogin == null) {
        break missingId;
      }

      return new ActivityBaseStartupLoginNavigationLayoutBinding((DrawerLayout) rootView,
          activityBaseStartupLoginDrawerLayout, activityBaseStartupLoginNavigationView,
          appbarBaseStartupLoginToolbar, navHostFragmentContentStartupLogin);
    }
    // Turns the numeric id left by the failing step into its type/name resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
