/*
 * Declares the data-bound holder for the common_empty_data_view layout: an image view, a text view
 * and one bound variable, an EmptyViewInfo. Its static inflate and bind methods go through
 * ViewDataBinding. Because this class is abstract, they return an instance of a concrete subclass.
 * Callers then pass a model to setEmptyModel, whose subclass implementation stores it and
 * schedules a rebind. The overloads without a component use DataBindingUtil's default component.
 */
package com.fenvolin.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.common.R;
import com.fenvolin.common.model.EmptyViewInfo;

public abstract class CommonEmptyDataViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvRetry;

  /**
   * Read by getEmptyModel and by the subclass when it rebinds. The subclass setter writes it, and
   * it is null until assigned.
   */
  public EmptyViewInfo mEmptyModel;

  public CommonEmptyDataViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivImage, TextView tvRetry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivImage = ivImage;
    this.tvRetry = tvRetry;
  }

  /**
   * Implemented by the subclass, which stores the value and marks the views for update.
   */
  public abstract void setEmptyModel(@Nullable EmptyViewInfo EmptyModel);

  @Nullable
  public EmptyViewInfo getEmptyModel() {
    return mEmptyModel;
  }

  @NonNull
  public static CommonEmptyDataViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static CommonEmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static CommonEmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<CommonEmptyDataViewBinding>inflateInternal(inflater, com.fenvolin.common.R.layout.common_empty_data_view, null, false, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static CommonEmptyDataViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<CommonEmptyDataViewBinding>inflateInternal(inflater, com.fenvolin.common.R.layout.common_empty_data_view, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static CommonEmptyDataViewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static CommonEmptyDataViewBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    // The layout id tells ViewDataBinding which binding to build for this view; the cast holds
    // because the result must extend this abstract class.
    return (CommonEmptyDataViewBinding)bind(bindingComponent, view, com.fenvolin.common.R.layout.common_empty_data_view);
  }
}
