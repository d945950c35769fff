/*
 * Gives typed access to one tab-bar item layout: a ConstraintLayout root, an icon image view and a
 * tab-name text view. The inflate overloads build the tree from R.layout.tab_bar_item_view and
 * pass the root to bind. bind casts the root and then finds the icon and name by id, throwing a
 * NullPointerException for the first missing one.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.common.R;

public final class TabBarItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root itself rather than a child found by id, so clRoot and getRoot() are the same
   * object.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIconNormal;

  @NonNull
  public final TextView tvTabName;

  private TabBarItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull ImageView ivIconNormal,
      @NonNull TextView tvTabName) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIconNormal = ivIconNormal;
    this.tvTabName = tvTabName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false means the view handed to bind is the layout root even when
    // a parent is given.
    View root = inflater.inflate(R.layout.tab_bar_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarItemViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Cast before any lookup: a non-ConstraintLayout root throws ClassCastException before the
      // id checks run.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.iv_icon_normal;
      ImageView ivIconNormal = rootView.findViewById(id);
      if (ivIconNormal == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      // The same root object fills both rootView and clRoot.
      return new TabBarItemViewBinding((ConstraintLayout) rootView, clRoot, ivIconNormal, tvTabName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
