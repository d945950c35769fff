/*
 * Holds typed references to the two views of the fragment_line_collection layout and a slot for
 * the LineCollectionViewModel that feeds them. The static inflate overloads create the layout
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view that is already
 * inflated. The overloads without a component argument pass DataBindingUtil.getDefaultComponent().
 * setVm is abstract, so the implementing class decides how a new model reaches the views.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.viewmodel.LineCollectionViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentLineCollectionBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCollected;

  /**
   * Starts as null and stays null until a subclass's setVm stores a model; getVm returns this
   * reference.
   */
  public LineCollectionViewModel mVm;

  /**
   * _localFieldCount tells ViewDataBinding how many observable slots the subclass tracks. The two
   * views come from the subclass, which takes them from its mapped bindings array.
   */
  public FragmentLineCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvCollected) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvCollected = rvCollected;
  }

  public abstract void setVm(@Nullable LineCollectionViewModel vm);

  @Nullable
  public LineCollectionViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static FragmentLineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root and attachToRoot work as in LayoutInflater: with attachToRoot false, root only supplies
    // layout params and the view is not added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentLineCollectionBinding>inflateInternal(
     inflater, R.layout.fragment_line_collection, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentLineCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLineCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the new root view has no layout params from a
    // container.
    return ViewDataBinding.<FragmentLineCollectionBinding>inflateInternal(
     inflater, R.layout.fragment_line_collection, null, false, component);
  }

  @NonNull
  public static FragmentLineCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentLineCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on ViewDataBinding.bind building the binding for this layout id.
    return (FragmentLineCollectionBinding) ViewDataBinding.bind(component, view, R.layout.fragment_line_collection);
  }
}
