/*
 * Gives typed access to the activity_line_collection layout: its refresh layout and RecyclerView
 * are public final fields, and the view model sits in mVm. The static factories inflate that
 * layout, or bind an existing view of it, and return this type. A subclass supplies setVm, and
 * getVm just reads the field.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.viewmodel.LineCollectionViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityLineCollectionBinding extends ViewDataBinding {
  // variables
  public LineCollectionViewModel mVm;

  // views
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCollected;

  /**
   * Java requires the base constructor to run first, so the binding component, root view and
   * observed-field count go to it before the two views are stored as passed.
   */
  public ActivityLineCollectionBinding(@Nullable Object _bindingComponent, @NonNull View _root,
      int _localFieldCount, SmartRefreshLayout refreshLayout, RecyclerView rvCollected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvCollected = rvCollected;
  }

  //getters & setters
  public abstract void setVm(@Nullable LineCollectionViewModel vm);

  @Nullable
  public LineCollectionViewModel getVm() {
    return mVm;
  }

  // inflate & bind
  @NonNull
  public static ActivityLineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both shorter inflate forms pass the default binding component from DataBindingUtil on to the
    // deprecated overloads.
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ActivityLineCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ActivityLineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<ActivityLineCollectionBinding>inflateInternal(inflater, R.layout.activity_line_collection, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  @NonNull
  public static ActivityLineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // With a null parent and attachToRoot false, the inflated root comes back detached from any
    // parent.
    return ViewDataBinding.<ActivityLineCollectionBinding>inflateInternal(inflater, R.layout.activity_line_collection, null, false, bindingComponent);
  }

  public static ActivityLineCollectionBinding bind(@NonNull View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLineCollectionBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    // The cast relies on the binding found for the view belonging to this layout id.
    return (ActivityLineCollectionBinding)bind(bindingComponent, view, R.layout.activity_line_collection);
  }
}
