/*
 * Wraps the activity_notice layout, a ConstraintLayout root that holds a SmartRefreshLayout and a
 * RecyclerView, and exposes all three as typed final fields. Both inflate overloads inflate the
 * layout and pass it to bind, which can also be called directly on an existing tree. bind looks
 * the two children up by id and fails before construction if either is absent, so a built binding
 * never holds a null view.
 */
package com.fenvolin.shaoxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.shaoxing.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ActivityNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvNotice;

  private ActivityNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull RecyclerView rvNotice) {
    this.rootView = rootView;
    this.refreshLayout = refreshLayout;
    this.rvNotice = rvNotice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still gives the root the parent's layout params. addView
    // then attaches it only on request, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.activity_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNoticeBinding bind(@NonNull View rootView) {
    // Breaks out to the shared throw with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order, so a layout missing both views reports refresh_layout.
      id = R.id.refresh_layout;
      // findViewById is generic, so a view with this id but of another class fails here with
      // ClassCastException rather than with the missing-view message.
      SmartRefreshLayout refreshLayout = rootView.findViewById(id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      RecyclerView rvNotice = rootView.findViewById(id);
      if (rvNotice == null) {
        break missingId;
      }

      // The ConstraintLayout cast is the last check: a root of another class throws
      // ClassCastException even when both children were found.
      return new ActivityNoticeBinding((ConstraintLayout) rootView, refreshLayout, rvNotice);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
