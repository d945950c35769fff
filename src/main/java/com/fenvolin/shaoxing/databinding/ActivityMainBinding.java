/*
 * Holds typed references to a root LinearLayout and its two required children, a TabBar and a
 * ViewPager2. Both inflate overloads end in bind, which looks up each child by id and builds the
 * holder only when every lookup succeeds, so a returned binding never holds a null view.
 */
package com.fenvolin.shaoxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.fenvolin.common.widget.TabBar;
import com.fenvolin.shaoxing.R;

/**
 * Binding for activity_main: the tab pages above the bottom tab bar.
 */
public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabBar tabBar;

  @NonNull
  public final ViewPager2 viewpager;

  private ActivityMainBinding(@NonNull LinearLayout rootView, @NonNull TabBar tabBar,
      @NonNull ViewPager2 viewpager) {
    this.rootView = rootView;
    this.tabBar = tabBar;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's own layout parameters have nothing to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only supplies layout parameters; the view is
    // added by hand afterwards, and bind runs on the new root either way.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves the id of the first missing view for
    // the message. Example: tab_bar found but viewpager absent leaves id at R.id.viewpager, and
    // the exception names that resource.
    missingId: {
      id = R.id.tab_bar;
      TabBar tabBar = rootView.findViewById(id);
      if (tabBar == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager2 viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast needs the root to be a LinearLayout; any other root type fails here with
      // ClassCastException.
      return new ActivityMainBinding((LinearLayout) rootView, tabBar, viewpager);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
