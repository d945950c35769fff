/*
 * Declares the data-binding base type for item_home_fun_area, whose ImageView, LinearLayout and
 * TextView are exposed as final fields. Every inflate and bind overload ends in ViewDataBinding's
 * inflateInternal or bind with this layout id. The non-deprecated overloads supply
 * DataBindingUtil's default component. The object actually returned is a concrete subclass chosen
 * by the data-binding library from the layout id; ItemHomeFunAreaBindingImpl is the subclass that
 * fills these fields.
 */
package com.fenvolin.shaoxing.databinding;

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

import com.fenvolin.shaoxing.R;

public abstract class ItemHomeFunAreaBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivFunBtn;

  @NonNull
  public final LinearLayout llHomeFunBtns;

  @NonNull
  public final TextView tvFunBtn;

  /**
   * _localFieldCount sizes the base class's table of observed fields; the subclass passes 0
   * because the layout observes nothing.
   */
  public ItemHomeFunAreaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivFunBtn, LinearLayout llHomeFunBtns, TextView tvFunBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivFunBtn = ivFunBtn;
    this.llHomeFunBtns = llHomeFunBtns;
    this.tvFunBtn = tvFunBtn;
  }

  @NonNull
  public static ItemHomeFunAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the deprecated overload with the default component, so both paths share one
    // inflation call.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static ItemHomeFunAreaBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull Object bindingComponent) {
    // A null root and false attach mean the view is inflated with no parent layout params and left
    // detached.
    return inflateInternal(inflater, R.layout.item_home_fun_area, null, false, bindingComponent);
  }

  @NonNull
  public static ItemHomeFunAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static ItemHomeFunAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @NonNull Object bindingComponent) {
    // Here the inflater itself attaches the view when attachToRoot is true, instead of an explicit
    // addView.
    return (ItemHomeFunAreaBinding)inflateInternal(inflater, R.layout.item_home_fun_area, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static ItemHomeFunAreaBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @deprecated use {@link #bind(View)}
   */
  @Deprecated
  @NonNull
  public static ItemHomeFunAreaBinding bind(@NonNull View view, @NonNull Object bindingComponent) {
    // The layout id tells the data-binding library which concrete binding to build for view. A
    // view inflated from a different layout will not yield this type.
    return (ItemHomeFunAreaBinding)bind(bindingComponent, view, R.layout.item_home_fun_area);
  }
}
