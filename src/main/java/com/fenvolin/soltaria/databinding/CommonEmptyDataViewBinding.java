/*
 * Declares the typed view handle for the common_empty_data_view layout: an image view, a text view
 * and the EmptyViewInfo model they show. The static inflate overloads build the view tree and its
 * binding in one step through ViewDataBinding.inflateInternal, while bind wraps a view tree that
 * already exists. Overloads without a component pass DataBindingUtil's default component on to the
 * ones that take it. The subclass supplies setEmptyModel, which stores into mEmptyModel so
 * getEmptyModel and the next binding pass read the same value.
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
import com.fenvolin.common.model.EmptyViewInfo;

public abstract class CommonEmptyDataViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvRetry;

  /**
   * Last model handed to setEmptyModel; null until one is set, and read again on every binding
   * pass.
   */
  public EmptyViewInfo mEmptyModel;

  public CommonEmptyDataViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvRetry = tvRetry;
  }

  /**
   * Implementations store the model and schedule a rebind; null is accepted and still leads to a
   * rebind.
   */
  public abstract void setEmptyModel(@Nullable EmptyViewInfo emptyModel);

  @Nullable
  public EmptyViewInfo getEmptyModel() {
    return mEmptyModel;
  }

  @NonNull
  public static CommonEmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the new root to root; false only uses root to size the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonEmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<CommonEmptyDataViewBinding>inflateInternal(inflater, R.layout.common_empty_data_view, root, attachToRoot, component);
  }

  @NonNull
  public static CommonEmptyDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonEmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the root is inflated detached and gets no layout params from a parent.
    return ViewDataBinding.<CommonEmptyDataViewBinding>inflateInternal(inflater, R.layout.common_empty_data_view, null, false, component);
  }

  public static CommonEmptyDataViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonEmptyDataViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The result of ViewDataBinding.bind for this layout id is cast to this type before it is
    // returned.
    return (CommonEmptyDataViewBinding)bind(component, view, R.layout.common_empty_data_view);
  }
}
