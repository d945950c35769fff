/*
 * Gives typed access to the tab-bar layout: a ConstraintLayout root, normal and selected icon
 * images, a Space named sLevel, a tab-name text and an unread text. The inflate overloads build
 * the tree from R.layout.tab_bar_view, and bind casts the root and then resolves five children by
 * id. bind throws a NullPointerException naming the first missing id in its lookup order. clRoot
 * is filled from the root itself rather than by lookup.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.common.R;

public final class TabBarViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as the root returned by getRoot(); bind assigns it without an id lookup.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final ImageView ivIconNormal;

  @NonNull
  public final ImageView ivIconSelected;

  /**
   * Typed as android.widget.Space, so the view with id s_level must be a Space, or the lookup in
   * bind throws ClassCastException.
   */
  @NonNull
  public final Space sLevel;

  @NonNull
  public final TextView tvTabName;

  @NonNull
  public final TextView tvUnread;

  private TabBarViewBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clRoot,
      @NonNull ImageView ivIconNormal, @NonNull ImageView ivIconSelected, @NonNull Space sLevel,
      @NonNull TextView tvTabName, @NonNull TextView tvUnread) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivIconNormal = ivIconNormal;
    this.ivIconSelected = ivIconSelected;
    this.sLevel = sLevel;
    this.tvTabName = tvTabName;
    this.tvUnread = tvUnread;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabBarViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabBarViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so bind receives the inflated root; the parent only affects layout
    // parameters.
    View root = inflater.inflate(R.layout.tab_bar_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabBarViewBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      // Cast first and without an id check, so a root of the wrong type fails before any child is
      // looked up.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      // Lookups run in order iv_icon_normal, iv_icon_selected, s_level, tv_tab_name, tv_unread.
      // With tv_unread and s_level both missing, the message names s_level.
      id = R.id.iv_icon_normal;
      ImageView ivIconNormal = rootView.findViewById(id);
      if (ivIconNormal == null) {
        break missingId;
      }

      id = R.id.iv_icon_selected;
      ImageView ivIconSelected = rootView.findViewById(id);
      if (ivIconSelected == null) {
        break missingId;
      }

      id = R.id.s_level;
      Space sLevel = rootView.findViewById(id);
      if (sLevel == null) {
        break missingId;
      }

      id = R.id.tv_tab_name;
      TextView tvTabName = rootView.findViewById(id);
      if (tvTabName == null) {
        break missingId;
      }

      id = R.id.tv_unread;
      TextView tvUnread = rootView.findViewById(id);
      if (tvUnread == null) {
        break missingId;
      }

      // The root appears twice in the call, as rootView and as clRoot.
      return new TabBarViewBinding((ConstraintLayout) rootView, clRoot, ivIconNormal,
          ivIconSelected, sLevel, tvTabName, tvUnread);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
