/*
 * Finds the launcher layout's single pager by id at bind time and hands it, with the FrameLayout
 * root, to callers.
 */
package com.fenvolin.shaoxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvolin.shaoxing.R;

/**
 * Binding for activity_launcher: a FrameLayout root holding the guide pager.
 */
public final class ActivityLauncherBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewPager vpImages;

  private ActivityLauncherBinding(@NonNull FrameLayout rootView, @NonNull ViewPager vpImages) {
    this.rootView = rootView;
    this.vpImages = vpImages;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and added by hand, so bind always receives the layout root rather than
    // the parent.
    View root = inflater.inflate(R.layout.activity_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLauncherBinding bind(@NonNull View rootView) {
    int id = R.id.vp_images;
    ViewPager vpImages = rootView.findViewById(id);
    // A layout without vp_images fails here with the full resource name rather than later with a
    // bare null.
    if (vpImages == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The cast requires the root view to be a FrameLayout.
    return new ActivityLauncherBinding((FrameLayout) rootView, vpImages);
  }
}
