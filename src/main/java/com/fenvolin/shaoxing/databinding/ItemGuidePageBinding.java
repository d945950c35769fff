/*
 * Binds the item_guide_page layout, a ConstraintLayout root with two ImageViews, and returns them
 * as typed final fields. The inflate overloads load the layout and pass it to bind. The
 * three-argument form takes a parent so the root gets that parent's layout params, and it adds the
 * root only when attachToParent is true, which then needs a non-null parent.
 */
package com.fenvolin.shaoxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.shaoxing.R;

public final class ItemGuidePageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivConfirm;

  @NonNull
  public final ImageView ivGuide;

  private ItemGuidePageBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivConfirm,
      @NonNull ImageView ivGuide) {
    this.rootView = rootView;
    this.ivConfirm = ivConfirm;
    this.ivGuide = ivGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGuidePageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGuidePageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is forced to false so that inflate returns the layout's own root. Attaching
    // happens separately through addView.
    View root = inflater.inflate(R.layout.item_guide_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGuidePageBinding bind(@NonNull View rootView) {
    // Breaks out to the shared throw with the id of the first missing view.
    int id;
    missingId: {
      // ivConfirm is looked up before ivGuide, so when both are absent the message names
      // iv_confirm.
      id = R.id.iv_confirm;
      ImageView ivConfirm = rootView.findViewById(id);
      if (ivConfirm == null) {
        break missingId;
      }

      id = R.id.iv_guide;
      ImageView ivGuide = rootView.findViewById(id);
      if (ivGuide == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check: a root of another class throws
      // ClassCastException even when both images were found.
      return new ItemGuidePageBinding((ConstraintLayout) rootView, ivConfirm, ivGuide);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
