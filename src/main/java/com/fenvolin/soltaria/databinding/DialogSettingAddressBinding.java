/*
 * Typed handle for the dialog_setting_address layout: two icons, three LinearLayout rows
 * (llAddressEdit, llAddressToTop, llAddressDelete), two text views, and the CommonlyAddress item
 * shown in them. The static inflate overloads create the view tree with its binding through
 * ViewDataBinding.inflateInternal, and bind wraps a tree that already exists. Overloads without a
 * component use DataBindingUtil's default component. The subclass's setItem stores into mItem and
 * schedules the binding pass that reads it.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.CommonlyAddress;

public abstract class DialogSettingAddressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivHome;

  /**
   * No binding expression writes to the three LinearLayout rows; they are only exposed as fields.
   */
  @NonNull
  public final LinearLayout llAddressDelete;

  @NonNull
  public final LinearLayout llAddressEdit;

  @NonNull
  public final LinearLayout llAddressToTop;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvHomeAddress;

  /**
   * Item shown by the dialog; null until setItem is called.
   */
  public CommonlyAddress mItem;

  public DialogSettingAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivClose, ImageView ivHome, LinearLayout llAddressDelete, LinearLayout llAddressEdit,
      LinearLayout llAddressToTop, TextView tvHome, TextView tvHomeAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivHome = ivHome;
    this.llAddressDelete = llAddressDelete;
    this.llAddressEdit = llAddressEdit;
    this.llAddressToTop = llAddressToTop;
    this.tvHome = tvHome;
    this.tvHomeAddress = tvHomeAddress;
  }

  /**
   * Null is allowed; the bound texts then receive null.
   */
  public abstract void setItem(@Nullable CommonlyAddress item);

  @Nullable
  public CommonlyAddress getItem() {
    return mItem;
  }

  @NonNull
  public static DialogSettingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with DataBindingUtil's default component; attachToRoot decides whether the root is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Deprecated path that takes the binding component directly.
    return ViewDataBinding.<DialogSettingAddressBinding>inflateInternal(inflater, R.layout.dialog_setting_address, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSettingAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSettingAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent: the root is returned detached and without parent layout params.
    return ViewDataBinding.<DialogSettingAddressBinding>inflateInternal(inflater, R.layout.dialog_setting_address, null, false, component);
  }

  public static DialogSettingAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSettingAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding ViewDataBinding.bind finds for dialog_setting_address.
    return (DialogSettingAddressBinding)bind(component, view, R.layout.dialog_setting_address);
  }
}
