/*
 * Typed handle for the commonly_address layout, exposing an icon, four text views and the
 * CommonlyAddress model shown in them. The inflate overloads create the view tree and binding
 * together via ViewDataBinding.inflateInternal, and bind wraps a tree that is already inflated.
 * Overloads without a component forward DataBindingUtil's default component. The subclass supplies
 * setCommonlyAddress, which stores into mCommonlyAddress so the getter and the next binding pass
 * see the same model.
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

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.CommonlyAddress;

public abstract class CommonlyAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddBg;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvRemark;

  /**
   * Current model; a null value is what the subclass treats as having no address.
   */
  public CommonlyAddress mCommonlyAddress;

  public CommonlyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivIcon, TextView tvAdd, TextView tvAddBg, TextView tvAddress, TextView tvRemark) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvAdd = tvAdd;
    this.tvAddBg = tvAddBg;
    this.tvAddress = tvAddress;
    this.tvRemark = tvRemark;
  }

  /**
   * Null is accepted and switches the layout to the views for the no-address case.
   */
  public abstract void setCommonlyAddress(@Nullable CommonlyAddress commonlyAddress);

  @Nullable
  public CommonlyAddress getCommonlyAddress() {
    return mCommonlyAddress;
  }

  @NonNull
  public static CommonlyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root; false only borrows root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonlyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated path that takes the binding component directly instead of the default one.
    return ViewDataBinding.<CommonlyAddressBinding>inflateInternal(inflater, R.layout.commonly_address, root, attachToRoot, component);
  }

  @NonNull
  public static CommonlyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonlyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the root comes back detached and without parent layout params.
    return ViewDataBinding.<CommonlyAddressBinding>inflateInternal(inflater, R.layout.commonly_address, null, false, component);
  }

  public static CommonlyAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonlyAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding that ViewDataBinding.bind returns for commonly_address is cast to this type.
    return (CommonlyAddressBinding)bind(component, view, R.layout.commonly_address);
  }
}
