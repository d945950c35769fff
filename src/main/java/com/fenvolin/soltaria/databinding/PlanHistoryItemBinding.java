/*
 * Declares the typed binding for a travel-history row: start and end address TextViews, the row
 * LinearLayout, an arrow ImageView and a bindable TravelHistory item. The subclass implements
 * setItem. The static factories inflate or bind R.layout.plan_history_item through ViewDataBinding
 * and cast the result to this type. They use the default DataBindingComponent unless the
 * deprecated overloads are given one.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.TravelHistory;

public abstract class PlanHistoryItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressEnd;

  @NonNull
  public final TextView addressStart;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView ivArrow;

  /**
   * Backing field for the item variable, returned as-is by getItem. The subclass setter assigns it
   * before it requests a rebind.
   */
  @Bindable
  public TravelHistory mItem;

  /**
   * Receives the views that the subclass has already taken from the mapped binding array.
   * _localFieldCount is the number of observable fields the subclass tracks; it is zero here.
   */
  public PlanHistoryItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressEnd, TextView addressStart, LinearLayout itemView, ImageView ivArrow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEnd = addressEnd;
    this.addressStart = addressStart;
    this.itemView = itemView;
    this.ivArrow = ivArrow;
  }

  public abstract void setItem(@Nullable TravelHistory item);

  @Nullable
  public TravelHistory getItem() {
    return mItem;
  }

  @NonNull
  public static PlanHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (PlanHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.plan_history_item, root, attachToRoot, component);
  }

  @NonNull
  public static PlanHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller places the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PlanHistoryItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (PlanHistoryItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.plan_history_item, null, false, component);
  }

  public static PlanHistoryItemBinding bind(@NonNull View view) {
    // Wraps an inflated view; the cast throws if that view's binding is not of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PlanHistoryItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (PlanHistoryItemBinding)bind(component, view, R.layout.plan_history_item);
  }
}
