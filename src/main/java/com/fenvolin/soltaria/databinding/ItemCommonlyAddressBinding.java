/*
 * Gives typed access to five views of the item_commonly_address layout and holds the
 * CommonlyAddress they display. The static inflate overloads create that layout, and the bind
 * overloads attach to a view already created from it. The shorter forms pass the default binding
 * component on to the forms that take one. setItem is abstract, so storing the item and refreshing
 * the views is left to a subclass, while getItem only reads the stored field.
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
import com.fenvolin.soltaria.model.CommonlyAddress;

public abstract class ItemCommonlyAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView iconTop;

  @NonNull
  public final ImageView ivOperation;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvName;

  /**
   * Written by setItem in ItemCommonlyAddressBindingImpl, which also marks the binding dirty.
   * Assigning this field directly stores the value but schedules no rebind, so the views keep
   * showing the old item.
   */
  @Bindable
  public CommonlyAddress mItem;

  /**
   * The base constructor receives the binding component and root first; the view references
   * supplied by the subclass are then kept in final fields. The Impl passes 0 for _localFieldCount
   * because it observes no fields.
   */
  public ItemCommonlyAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, ImageView iconTop, ImageView ivOperation, TextView tvDetail, TextView tvName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.iconTop = iconTop;
    this.ivOperation = ivOperation;
    this.tvDetail = tvDetail;
    this.tvName = tvName;
  }

  public abstract void setItem(@Nullable CommonlyAddress item);

  @Nullable
  public CommonlyAddress getItem() {
    return mItem;
  }

  @NonNull
  public static ItemCommonlyAddressBinding inflate(@NonNull LayoutInflater inflater,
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
  public static ItemCommonlyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCommonlyAddressBinding>inflateInternal(inflater, R.layout.item_commonly_address, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCommonlyAddressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters until a container adds
    // it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ItemCommonlyAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCommonlyAddressBinding>inflateInternal(inflater, R.layout.item_commonly_address, null, false, component);
  }

  public static ItemCommonlyAddressBinding bind(@NonNull View view) {
    // Binds a view that already exists and was inflated from item_commonly_address, instead of
    // inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ItemCommonlyAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemCommonlyAddressBinding)bind(component, view, R.layout.item_commonly_address);
  }
}
