/*
 * Gives typed access to the views of the activity_setting layout. Both inflate methods build the
 * view tree from that layout and hand its root to bind. bind looks up each of the thirteen
 * required children by id, then either returns an instance holding them or throws. All fields are
 * final and set once by the private constructor, so an instance can only come from inflate or
 * bind, and each one refers to views inside a single tree. getRoot returns the LinearLayout at the
 * top of that tree.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fenvolin.usercenter.R;

public final class ActivitySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBusRemind;

  @NonNull
  public final LinearLayout llChangeLocation;

  @NonNull
  public final LinearLayout llLocationState;

  @NonNull
  public final LinearLayout llPushState;

  @NonNull
  public final LinearLayout llRefreshFrquency;

  @NonNull
  public final LinearLayout llRemindRing;

  @NonNull
  public final TextView tvAction;

  @NonNull
  public final TextView tvBusRemind;

  @NonNull
  public final TextView tvLocationState;

  @NonNull
  public final TextView tvPushState;

  @NonNull
  public final TextView tvRefreshFrquency;

  @NonNull
  public final TextView tvRemindRing;

  @NonNull
  public final TextView tvUnregister;

  private ActivitySettingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBusRemind,
      @NonNull LinearLayout llChangeLocation, @NonNull LinearLayout llLocationState,
      @NonNull LinearLayout llPushState, @NonNull LinearLayout llRefreshFrquency,
      @NonNull LinearLayout llRemindRing, @NonNull TextView tvAction, @NonNull TextView tvBusRemind,
      @NonNull TextView tvLocationState, @NonNull TextView tvPushState,
      @NonNull TextView tvRefreshFrquency, @NonNull TextView tvRemindRing,
      @NonNull TextView tvUnregister) {
    this.rootView = rootView;
    this.llBusRemind = llBusRemind;
    this.llChangeLocation = llChangeLocation;
    this.llLocationState = llLocationState;
    this.llPushState = llPushState;
    this.llRefreshFrquency = llRefreshFrquency;
    this.llRemindRing = llRemindRing;
    this.tvAction = tvAction;
    this.tvBusRemind = tvBusRemind;
    this.tvLocationState = tvLocationState;
    this.tvPushState = tvPushState;
    this.tvRefreshFrquency = tvRefreshFrquency;
    this.tvRemindRing = tvRemindRing;
    this.tvUnregister = tvUnregister;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent may be null only when attachToParent is false; with attachToParent true and a null
   * parent, parent.addView throws NullPointerException before bind is reached.
   */
  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params that suit it, while false stops the
    // inflater from attaching, leaving that step to the flag check below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // Attaching here keeps root as the layout's own top view; had the inflater attached it,
    // inflate would have returned parent, and bind would then cast and search the wrong view.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Views are looked up in order; on the first missing one, id names it in the exception.
    int id;
    missingId: {
      id = R.id.ll_bus_remind;
      // findViewById is generic, so the cast to LinearLayout happens at this assignment: a view
      // with this id but another type throws ClassCastException instead of being reported as
      // missing.
      LinearLayout llBusRemind = rootView.findViewById(id);
      if (llBusRemind == null) {
        break missingId;
      }

      id = R.id.ll_change_location;
      LinearLayout llChangeLocation = rootView.findViewById(id);
      if (llChangeLocation == null) {
        break missingId;
      }

      id = R.id.ll_location_state;
      LinearLayout llLocationState = rootView.findViewById(id);
      if (llLocationState == null) {
        break missingId;
      }

      id = R.id.ll_push_state;
      LinearLayout llPushState = rootView.findViewById(id);
      if (llPushState == null) {
        break missingId;
      }

      id = R.id.ll_refresh_frquency;
      LinearLayout llRefreshFrquency = rootView.findViewById(id);
      if (llRefreshFrquency == null) {
        break missingId;
      }

      id = R.id.ll_remind_ring;
      LinearLayout llRemindRing = rootView.findViewById(id);
      if (llRemindRing == null) {
        break missingId;
      }

      id = R.id.tv_action;
      TextView tvAction = rootView.findViewById(id);
      if (tvAction == null) {
        break missingId;
      }

      id = R.id.tv_bus_remind;
      TextView tvBusRemind = rootView.findViewById(id);
      if (tvBusRemind == null) {
        break missingId;
      }

      id = R.id.tv_location_state;
      TextView tvLocationState = rootView.findViewById(id);
      if (tvLocationState == null) {
        break missingId;
      }

      id = R.id.tv_push_state;
      TextView tvPushState = rootView.findViewById(id);
      if (tvPushState == null) {
        break missingId;
      }

      id = R.id.tv_refresh_frquency;
      TextView tvRefreshFrquency = rootView.findViewById(id);
      if (tvRefreshFrquency == null) {
        break missingId;
      }

      id = R.id.tv_remind_ring;
      TextView tvRemindRing = rootView.findViewById(id);
      if (tvRemindRing == null) {
        break missingId;
      }

      id = R.id.tv_unregister;
      TextView tvUnregister = rootView.findViewById(id);
      if (tvUnregister == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout; for any other root the cast here throws
      // ClassCastException even when all thirteen children were found.
      return new ActivitySettingBinding((LinearLayout) rootView, llBusRemind, llChangeLocation,
          llLocationState, llPushState, llRefreshFrquency, llRemindRing, tvAction, tvBusRemind,
          tvLocationState, tvPushState, tvRefreshFrquency, tvRemindRing, tvUnregister);
    }
    // After a break, id still holds the lookup that returned null; getResourceName turns it into a
    // package:type/name string and throws Resources.NotFoundException for an id these resources do
    // not know.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
