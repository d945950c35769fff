/*
 * Gives typed access to the views of one take-bus list row built from R.layout.item_take_bus.
 * Either inflate overload creates the view tree without attaching it and passes it to bind. bind
 * looks up each child by id and fails on the first one that is absent; otherwise it returns a
 * binding whose public fields hold the views it found, and getRoot returns the row's
 * RelativeLayout.
 */
package com.fenvolin.code.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.code.R;

public final class ItemTakeBusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * container is the root view itself cast to RelativeLayout, so it and getRoot() refer to the
   * same view.
   */
  @NonNull
  public final RelativeLayout container;

  @NonNull
  public final ImageView ivRightArrow;

  @NonNull
  public final TextView payResult;

  @NonNull
  public final TextView transTime;

  @NonNull
  public final TextView transType;

  @NonNull
  public final TextView tvMoney;

  private ItemTakeBusBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout container,
      @NonNull ImageView ivRightArrow, @NonNull TextView payResult,
      @NonNull TextView transTime, @NonNull TextView transType, @NonNull TextView tvMoney) {
    this.rootView = rootView;
    this.container = container;
    this.ivRightArrow = ivRightArrow;
    this.payResult = payResult;
    this.transTime = transTime;
    this.transType = transType;
    this.tvMoney = tvMoney;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTakeBusBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the row is not attached anywhere until the caller adds
    // getRoot().
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTakeBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach; the view is added afterwards only when attachToParent
    // is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_take_bus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTakeBusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    missingId: {
      // The root must be a RelativeLayout, or this cast throws ClassCastException before any id
      // lookup runs.
      RelativeLayout container = (RelativeLayout) rootView;

      id = R.id.iv_right_arrow;
      ImageView ivRightArrow = rootView.findViewById(id);
      if (ivRightArrow == null) {
        break missingId;
      }

      id = R.id.pay_result;
      TextView payResult = rootView.findViewById(id);
      if (payResult == null) {
        break missingId;
      }

      id = R.id.trans_time;
      TextView transTime = rootView.findViewById(id);
      if (transTime == null) {
        break missingId;
      }

      id = R.id.trans_type;
      TextView transType = rootView.findViewById(id);
      if (transType == null) {
        break missingId;
      }

      id = R.id.tv_money;
      TextView tvMoney = rootView.findViewById(id);
      if (tvMoney == null) {
        break missingId;
      }

      return new ItemTakeBusBinding((RelativeLayout) rootView, container, ivRightArrow, payResult,
          transTime, transType, tvMoney);
    }
    // getResourceName turns the failing id into its full resource name, so the message shows which
    // child, such as iv_right_arrow, was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
