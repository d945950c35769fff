/*
 * Declares the typed binding for the row built from R.layout.line_plan_result_list_item: a
 * FlexboxLayout and four TextViews for cost time, description, tag and walk distance. It has no
 * bindable variables, so it only gives typed access to the views. The static inflate and bind
 * methods resolve that layout through ViewDataBinding and cast the result to this type.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;
import com.fenvolin.soltaria.R;

public abstract class RenteVoResultListItemBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flStep;

  @NonNull
  public final TextView tvCostTime;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvWalkDistance;

  /**
   * The subclass must pass the array slots in exactly this parameter order, because every
   * parameter after the first is a TextView and a swapped slot would not be caught by the
   * compiler.
   */
  public RenteVoResultListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flStep, TextView tvCostTime, TextView tvDesc, TextView tvTag,
      TextView tvWalkDistance) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flStep = flStep;
    this.tvCostTime = tvCostTime;
    this.tvDesc = tvDesc;
    this.tvTag = tvTag;
    this.tvWalkDistance = tvWalkDistance;
  }

  @NonNull
  public static RenteVoResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenteVoResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (RenteVoResultListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.line_plan_result_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static RenteVoResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root view where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RenteVoResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (RenteVoResultListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.line_plan_result_list_item, null, false, component);
  }

  public static RenteVoResultListItemBinding bind(@NonNull View view) {
    // Wraps an inflated view; the cast throws if that view's binding is of another type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RenteVoResultListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (RenteVoResultListItemBinding)bind(component, view, R.layout.line_plan_result_list_item);
  }
}
