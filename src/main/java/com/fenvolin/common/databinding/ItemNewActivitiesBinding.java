/*
 * Gives typed access to a single-item layout whose FrameLayout root holds one image view, ivGuide.
 * inflate builds the tree from R.layout.item_new_activities and bind checks for the iv_guide
 * child. bind throws a NullPointerException with that id's resource name if the child is absent.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.common.R;

public final class ItemNewActivitiesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivGuide;

  private ItemNewActivitiesBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemNewActivitiesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemNewActivitiesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the FrameLayout root even when a parent is
    // passed.
    View root = inflater.inflate(R.layout.item_new_activities, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemNewActivitiesBinding bind(@NonNull View rootView) {
    // With only one required view, bind needs no labeled block and throws as soon as the lookup
    // returns null.
    int id = R.id.iv_guide;
    ImageView ivGuide = rootView.findViewById(id);
    if (ivGuide == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(
          rootView.getResources().getResourceName(id)));
    }

    // Casts the root without a check: a root that is not a FrameLayout raises ClassCastException.
    return new ItemNewActivitiesBinding((FrameLayout) rootView, ivGuide);
  }
}
