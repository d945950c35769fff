/*
 * Typed handle for the dialog_plan_time_table layout, exposing a close icon, a RecyclerView and
 * three text views named for a line name and start and end stations. It declares no model
 * variable, so no binding expression writes to these views. The inflate overloads build a new view
 * tree with its binding via ViewDataBinding.inflateInternal, and bind wraps a tree that is already
 * inflated. Overloads without a component forward DataBindingUtil's default component.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;

public abstract class DialogPlanTimeTableBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  /**
   * Nothing in this binding sets the list's adapter or layout manager.
   */
  @NonNull
  public final RecyclerView rvPlanTime;

  @NonNull
  public final TextView tvEndStation;

  @NonNull
  public final TextView tvLineName;

  @NonNull
  public final TextView tvStartStation;

  public DialogPlanTimeTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, RecyclerView rvPlanTime, TextView tvEndStation, TextView tvLineName,
      TextView tvStartStation) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.rvPlanTime = rvPlanTime;
    this.tvEndStation = tvEndStation;
    this.tvLineName = tvLineName;
    this.tvStartStation = tvStartStation;
  }

  @NonNull
  public static DialogPlanTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the component overload with DataBindingUtil's default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlanTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated variant taking the component directly; root and attachToRoot act as in
    // LayoutInflater.inflate.
    return ViewDataBinding.<DialogPlanTimeTableBinding>inflateInternal(inflater, R.layout.dialog_plan_time_table, root, attachToRoot, component);
  }

  @NonNull
  public static DialogPlanTimeTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogPlanTimeTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is returned detached.
    return ViewDataBinding.<DialogPlanTimeTableBinding>inflateInternal(inflater, R.layout.dialog_plan_time_table, null, false, component);
  }

  public static DialogPlanTimeTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogPlanTimeTableBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding ViewDataBinding.bind returns for dialog_plan_time_table.
    return (DialogPlanTimeTableBinding)bind(component, view, R.layout.dialog_plan_time_table);
  }
}
