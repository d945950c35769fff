/*
 * Abstract binding for the fragment_poi_search layout that exposes its history RecyclerView and
 * the binding of an included pick-address layout as final fields, each set once by the
 * constructor. The static bind and inflate overloads cast the results of ViewDataBinding's bind
 * and inflateInternal for that layout id. The overloads without a component argument pass
 * DataBindingUtil's default component to the deprecated ones that take it.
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

public abstract class FragmentPoiSearchBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView historyRecyclerView;

  @NonNull
  public final LayoutPickAddressBinding layoutPickAddress;

  public FragmentPoiSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView historyRecyclerView, LayoutPickAddressBinding layoutPickAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.historyRecyclerView = historyRecyclerView;
    this.layoutPickAddress = layoutPickAddress;
  }

  @NonNull
  @Deprecated
  public static FragmentPoiSearchBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (FragmentPoiSearchBinding)bind(bindingComponent, view, R.layout.fragment_poi_search);
  }

  @NonNull
  public static FragmentPoiSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // A null root with attachToRoot false is allowed; when a root is given, it supplies layout
    // parameters and is attached to only if attachToRoot is true.
    return (FragmentPoiSearchBinding)inflateInternal(inflater, R.layout.fragment_poi_search, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentPoiSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentPoiSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentPoiSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // itself.
    return (FragmentPoiSearchBinding)inflateInternal(inflater, R.layout.fragment_poi_search, null, false, bindingComponent);
  }
}
