/*
 * Exposes the view line1 and three LinearLayout sections of the layout_pick_address layout
 * together with a nullable Boolean simpleType variable. Static factories either inflate that
 * layout or bind an existing view of it. The subclass must implement setSimpleType; getSimpleType
 * reads back mSimpleType, which stays null until something sets it. Overloads lacking a component
 * use DataBindingUtil's default component and delegate to deprecated forms that call
 * inflateInternal or bind with R.layout.layout_pick_address.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;

public abstract class LayoutPickAddressBinding extends ViewDataBinding {

  /**
   * Boxed Boolean with three states, null, true or false; a caller that unboxes it must handle
   * null first.
   */
  public Boolean mSimpleType;

  @NonNull
  public final View line1;
  @NonNull
  public final LinearLayout llCommonlyAddress;
  @NonNull
  public final LinearLayout llCurrentLocation;
  @NonNull
  public final LinearLayout llMapLocationPick;

  /**
   * Views arrive in the order line1, commonly-address, current-location, map-location-pick; each
   * becomes a final public handle.
   */
  public LayoutPickAddressBinding(Object _bindingComponent,@NonNull View _root,int _localFieldCount
    ,@NonNull View line1,@NonNull LinearLayout llCommonlyAddress,@NonNull LinearLayout llCurrentLocation,@NonNull LinearLayout llMapLocationPick
    ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.line1 = line1;
    this.llCommonlyAddress = llCommonlyAddress;
    this.llCurrentLocation = llCurrentLocation;
    this.llMapLocationPick = llMapLocationPick;
  }
  public abstract void setSimpleType(@Nullable Boolean SimpleType);

  public Boolean getSimpleType() {
    return mSimpleType;
  }


/**
 * With a parent, its layout parameters apply to the root; attachToParent controls whether the root
 * is added to it.
 */
@NonNull
  public static LayoutPickAddressBinding inflate(@NonNull LayoutInflater inflater,@NonNull ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPickAddressBinding inflate(@NonNull LayoutInflater inflater,@NonNull ViewGroup parent, boolean attachToParent,Object bindingComponent) {
    return (LayoutPickAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_pick_address, parent, attachToParent, bindingComponent);
  }

  /**
   * Parentless inflation: the root is neither attached nor given container layout parameters.
   */
  @NonNull
  public static LayoutPickAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPickAddressBinding inflate(@NonNull LayoutInflater inflater,Object component) {
    return (LayoutPickAddressBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_pick_address, null, false, component);
  }

  /**
   * Binds to a view already inflated from layout_pick_address instead of creating new views.
   */
  @NonNull
  public static LayoutPickAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPickAddressBinding bind(@NonNull View view,Object component) {
    return (LayoutPickAddressBinding)bind(component, view, R.layout.layout_pick_address);
  }
}
