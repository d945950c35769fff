/*
 * Gives typed access to five views of the item_station_detail layout, namely a bus icon, a
 * first-signal image, the line name and two description texts, and holds the LineInfo they show.
 * The static inflate overloads create that layout, and the bind overloads wrap a view already
 * inflated from it. The forms without a component pass DataBindingUtil's default component to the
 * forms that take one. setLine is abstract, so storing the line and refreshing the views depends
 * on the subclass, while getLine only returns the field.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.LineInfo;

public abstract class ItemStationDetailBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconBus;

  @NonNull
  public final ImageView ivPositiveFirstSignal;

  @NonNull
  public final TextView lineName;

  @NonNull
  public final TextView tvPositiveDesc;

  @NonNull
  public final TextView tvPositiveFirstBusDesc;

  /**
   * Holds the LineInfo returned by getLine. Because setLine is abstract here, any view refresh for
   * a new line comes from the subclass's setter, not from writing this field.
   */
  @Bindable
  public LineInfo mLine;

  /**
   * The base constructor takes the binding component, root and observed-field count before the
   * five supplied views are kept in final fields in parameter order.
   */
  public ItemStationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconBus, ImageView ivPositiveFirstSignal, TextView lineName, TextView tvPositiveDesc,
      TextView tvPositiveFirstBusDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconBus = iconBus;
    this.ivPositiveFirstSignal = ivPositiveFirstSignal;
    this.lineName = lineName;
    this.tvPositiveDesc = tvPositiveDesc;
    this.tvPositiveFirstBusDesc = tvPositiveFirstBusDesc;
  }

  public abstract void setLine(@Nullable LineInfo line);

  @Nullable
  public LineInfo getLine() {
    return mLine;
  }

  @NonNull
  public static ItemStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters and the new row is not added
    // to it, the same as with LayoutInflater.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStationDetailBinding>inflateInternal(inflater, R.layout.item_station_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no container layout parameters until it is
    // added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemStationDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStationDetailBinding>inflateInternal(inflater, R.layout.item_station_detail, null, false, component);
  }

  public static ItemStationDetailBinding bind(@NonNull View view) {
    // Wraps a view already inflated from item_station_detail instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemStationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with the item_station_detail layout id and casts the result to this type.
    return (ItemStationDetailBinding)bind(component, view, R.layout.item_station_detail);
  }
}
