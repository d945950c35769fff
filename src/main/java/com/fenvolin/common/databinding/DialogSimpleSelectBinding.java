/*
 * Gives typed access to the simple-select dialog layout: a RCRelativeLayout container, a
 * RecyclerView for the items, cancel and title text views, and two plain divider views under a
 * ConstraintLayout root. The inflate overloads build the tree from R.layout.dialog_simple_select,
 * and bind resolves each child by id. If any child is absent, bind throws a NullPointerException
 * naming the first missing id in its lookup order. The private constructor is reached only after
 * all six lookups succeed.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.common.R;
import com.fenvolin.common.widget.roundcorner.RCRelativeLayout;

public final class DialogSimpleSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as RCRelativeLayout, so the view with id rl_container must be of that class or a
   * subclass, or the lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final RCRelativeLayout rlContainer;

  @NonNull
  public final RecyclerView rvItems;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vDivider;

  @NonNull
  public final View vDividerBottom;

  private DialogSimpleSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RCRelativeLayout rlContainer, @NonNull RecyclerView rvItems,
      @NonNull TextView tvCancel, @NonNull TextView tvTitle, @NonNull View vDivider,
      @NonNull View vDividerBottom) {
    this.rootView = rootView;
    this.rlContainer = rlContainer;
    this.rvItems = rvItems;
    this.tvCancel = tvCancel;
    this.tvTitle = tvTitle;
    this.vDivider = vDivider;
    this.vDividerBottom = vDividerBottom;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSimpleSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSimpleSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only contributes layout parameters; attaching is done separately so
    // the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.dialog_simple_select, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSimpleSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    // The order is rl_container, rv_items, tv_cancel, tv_title, v_divider, v_divider_bottom. If
    // only v_divider and rv_items are missing, the message names rv_items, because id is left at
    // the first failed lookup.
    missingId: {
      id = R.id.rl_container;
      RCRelativeLayout rlContainer = rootView.findViewById(id);
      if (rlContainer == null) {
        break missingId;
      }

      id = R.id.rv_items;
      RecyclerView rvItems = rootView.findViewById(id);
      if (rvItems == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = rootView.findViewById(id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_divider;
      View vDivider = rootView.findViewById(id);
      if (vDivider == null) {
        break missingId;
      }

      id = R.id.v_divider_bottom;
      View vDividerBottom = rootView.findViewById(id);
      if (vDividerBottom == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other root type throws ClassCastException here,
      // after every child has been found.
      return new DialogSimpleSelectBinding((ConstraintLayout) rootView, rlContainer, rvItems,
          tvCancel, tvTitle, vDivider, vDividerBottom);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
