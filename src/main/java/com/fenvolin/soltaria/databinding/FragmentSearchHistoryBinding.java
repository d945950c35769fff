/*
 * Abstract binding for the fragment_search_history layout that holds its SmartRefreshLayout and
 * RecyclerView as final fields, plus a bindable SearchViewModel named vm. The subclass implements
 * setVm, and getVm reads mVm back. Every static bind and inflate overload targets
 * R.layout.fragment_search_history through ViewDataBinding's bind or inflateInternal. The
 * overloads without a component use DataBindingUtil's default.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.viewmodel.SearchViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class FragmentSearchHistoryBinding extends ViewDataBinding {
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvList;

  @Bindable
  public SearchViewModel mVm;

  public FragmentSearchHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rvList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rvList = rvList;
  }

  public abstract void setVm(@Nullable SearchViewModel vm);

  @Nullable
  public SearchViewModel getVm() {
    return mVm;
  }

  @NonNull
  @Deprecated
  public static FragmentSearchHistoryBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentSearchHistoryBinding)bind(bindingComponent, view, R.layout.fragment_search_history);
  }

  @NonNull
  public static FragmentSearchHistoryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the inflated view is added to root; with false, root is used only
    // for layout parameters.
    return (FragmentSearchHistoryBinding)inflateInternal(inflater, R.layout.fragment_search_history, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the deprecated four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentSearchHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Passing null and false returns an unattached root that the caller must place itself.
    return (FragmentSearchHistoryBinding)inflateInternal(inflater, R.layout.fragment_search_history, null, false, bindingComponent);
  }
}
