/*
 * Wraps the inflated drawer layout activity_base_logined_global_navigation_layout in a typed
 * holder whose final fields point at its drawer, navigation view, toolbar and fragment container.
 * Both inflate methods end in bind, and bind can also be handed a view that was inflated
 * elsewhere. bind finds every required child before the private constructor runs, so a returned
 * instance has no null field. A missing child aborts with a NullPointerException that names the
 * first absent id.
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

public final class ActivityBaseLoginedGlobalNavigationLayoutBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Same object as the root view: the layout's top-level DrawerLayout is this view itself, so bind
   * casts the root instead of searching for it.
   */
  @NonNull
  public final DrawerLayout activitiyBaseLoginedGlobalDrawerLayout;

  @NonNull
  public final NavigationView activityBaseLoginedGlobalNavigationView;

  @NonNull
  public final Toolbar appbarBaseLoginedGlobalToolbar;

  @NonNull
  public final FragmentContainerView navHostFragmentContentLoginedGlobal;

  private ActivityBaseLoginedGlobalNavigationLayoutBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout activitiyBaseLoginedGlobalDrawerLayout,
      @NonNull NavigationView activityBaseLoginedGlobalNavigationView,
      @NonNull Toolbar appbarBaseLoginedGlobalToolbar,
      @NonNull FragmentContainerView navHostFragmentContentLoginedGlobal) {
    this.rootView = rootView;
    this.activitiyBaseLoginedGlobalDrawerLayout = activitiyBaseLoginedGlobalDrawerLayout;
    this.activityBaseLoginedGlobalNavigationView = activityBaseLoginedGlobalNavigationView;
    this.appbarBaseLoginedGlobalToolbar = appbarBaseLoginedGlobalToolbar;
    this.navHostFragmentContentLoginedGlobal = navHostFragmentContentLoginedGlobal;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseLoginedGlobalNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to turn the root's layout_ attributes into
    // layout params, so those attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseLoginedGlobalNavigationLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always receives the inflated
    // root rather than the parent. attachToParent true needs a non-null parent, or addView is
    // called on null.
    View root = inflater.inflate(R.layout.activity_base_logined_global_navigation_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseLoginedGlobalNavigationLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its resource id in id before searching, so leaving this block early keeps
    // the id of the first missing child for the error message below it.
    missingId: {
      // The cast runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException before any child is searched.
      DrawerLayout activitiyBaseLoginedGlobalDrawerLayout = (DrawerLayout) rootView;

      id = R.id.activity_base_logined_global_navigation_view;
      // findChildViewById looks through the root's children and their descendants, not the root
      // itself, and returns null when nothing matches.
      NavigationView activityBaseLoginedGlobalNavigationView = ViewBindings.findChildViewById(rootView, id);
      if (activityBaseLoginedGlobalNavigationView == null) {
        break missingId;
      }

      id = R.id.appbar_base_logined_global_toolbar;
      Toolbar appbarBaseLoginedGlobalToolbar = ViewBindings.findChildViewById(rootView, id);
      if (appbarBaseLoginedGlobalToolbar == null) {
        break missingId;
      }

      id = R.id.nav_host_fragment_content_logined_global;
      FragmentContainerView navHostFragmentContentLoginedGlobal = ViewBindings.findChildViewById(rootView, id);
      if (navHostFragmentContentLoginedGlobal == null) {
        break missingId;
      }

      return new ActivityBaseLoginedGlobalNavigationLayoutBinding((DrawerLayout) rootView,
          activitiyBaseLoginedGlobalDrawerLayout, activityBaseLoginedGlobalNavigationView,
          appbarBaseLoginedGlobalToolbar, navHostFragmentContentLoginedGlobal);
    }
    // Reached only through a break; getResourceName expands the stored int into a readable name,
    // e.g. a missing toolbar gives a message ending in id/appbar_base_logined_global_toolbar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
