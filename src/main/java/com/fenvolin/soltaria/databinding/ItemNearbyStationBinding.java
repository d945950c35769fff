/*
 * Gives typed access to eleven views of the item_nearby_station layout, among them a
 * FlexboxLayout, several LinearLayouts and a divider, and holds the NearStationData they show. The
 * static inflate overloads create that layout, while the bind overloads wrap a view already
 * inflated from it. The forms without a component pass DataBindingUtil's default component on to
 * the forms that take one. setItem is abstract, so ItemNearbyStationBindingImpl both stores the
 * value and schedules the views to refresh, while getItem simply returns the stored field.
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

import com.google.android.flexbox.FlexboxLayout;
import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.NearStationData;

public abstract class ItemNearbyStationBinding extends ViewDataBinding {
  @NonNull
  public final FlexboxLayout flLines;

  @NonNull
  public final LinearLayout llControl;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final LinearLayout llLeftDistance;

  @NonNull
  public final LinearLayout llLines;

  @NonNull
  public final LinearLayout llStation;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView tvControl;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final View vDivider;

  /**
   * Set through setItem in ItemNearbyStationBindingImpl, which also flags the binding dirty.
   * Writing this field directly changes what getItem returns but does not refresh the name or
   * divider.
   */
  @Bindable
  public NearStationData mItem;

  /**
   * The base constructor gets the binding component, root and observed-field count first. The
   * eleven views supplied by the subclass are then kept in final fields, in the same order as the
   * parameters.
   */
  public ItemNearbyStationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FlexboxLayout flLines, LinearLayout llControl, LinearLayout llDistance,
      LinearLayout llLeftDistance, LinearLayout llLines, LinearLayout llStation,
      ImageView rightArrow, TextView tvControl, TextView tvDistance, TextView tvName,
      View vDivider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flLines = flLines;
    this.llControl = llControl;
    this.llDistance = llDistance;
    this.llLeftDistance = llLeftDistance;
    this.llLines = llLines;
    this.llStation = llStation;
    this.rightArrow = rightArrow;
    this.tvControl = tvControl;
    this.tvDistance = tvDistance;
    this.tvName = tvName;
    this.vDivider = vDivider;
  }

  public abstract void setItem(@Nullable NearStationData item);

  @Nullable
  public NearStationData getItem() {
    return mItem;
  }

  @NonNull
  public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemNearbyStationBinding>inflateInternal(inflater, R.layout.item_nearby_station, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root LinearLayout has no container layout parameters until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemNearbyStationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemNearbyStationBinding>inflateInternal(inflater, R.layout.item_nearby_station, null, false, component);
  }

  public static ItemNearbyStationBinding bind(@NonNull View view) {
    // Wraps a view that was already inflated from item_nearby_station instead of creating a new
    // one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemNearbyStationBinding bind(@NonNull View view, @Nullable Object component) {
    // Delegates with the item_nearby_station layout id and casts the result to this type.
    return (ItemNearbyStationBinding)bind(component, view, R.layout.item_nearby_station);
  }
}
