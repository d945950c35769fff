/*
 * Declares the data-binding holder for the activity_change_location layout: the four views with
 * ids, plus the ChangeLocationViewModel variable named vm. The concrete subclass supplies setVm
 * and the binding logic. This class only stores the view references and routes every inflate and
 * bind overload to ViewDataBinding, using the default binding component unless one is passed.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.MapView;
import com.fenvolin.usercenter.R;
import com.fenvolin.usercenter.viewmodel.ChangeLocationViewModel;

public abstract class ActivityChangeLocationBinding extends ViewDataBinding {
  public final Button button;

  public final LinearLayout clBottom;

  public final ImageView imgPosition;

  public final MapView mapView;

  /**
   * Written by the subclass's setVm and read back by getVm; it is null until a view model is
   * assigned.
   */
  public ChangeLocationViewModel mVm;

  public ActivityChangeLocationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, LinearLayout clBottom, ImageView imgPosition, MapView mapView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.clBottom = clBottom;
    this.imgPosition = imgPosition;
    this.mapView = mapView;
  }

  /**
   * Implementations store vm in mVm, mark it dirty and schedule a rebind rather than updating
   * views at once.
   */
  public abstract void setVm(ChangeLocationViewModel vm);

  public ChangeLocationViewModel getVm() {
    return mVm;
  }

  public static ActivityChangeLocationBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivityChangeLocationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeLocationBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast is needed because inflateInternal returns a general ViewDataBinding; the layout id
    // passed here decides which concrete subclass comes back.
    return (ActivityChangeLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_location, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivityChangeLocationBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // Same as the four-argument form with no parent and no attaching.
    return (ActivityChangeLocationBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_change_location, null, false, bindingComponent);
  }

  public static ActivityChangeLocationBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeLocationBinding bind(View view,
      Object bindingComponent) {
    return (ActivityChangeLocationBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_change_location);
  }
}
