/*
 * Declares the typed binding for a search result row: the root LinearLayout llSearchItem and a
 * bindable SearchCarModel item. The subclass supplies setItem, and getItem reads the stored field.
 * The static factories inflate or bind R.layout.search_carno_result_list_item through
 * ViewDataBinding, with the default component or a given one, and cast the result.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.SearchCarModel;

public abstract class SearchCarnoResultListItemBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSearchItem;

  /**
   * Backing field for the item variable. The subclass setter assigns it and then schedules a
   * rebind.
   */
  @Bindable
  public SearchCarModel mItem;

  /**
   * llSearchItem is the layout's root view, passed in from slot 0 of the subclass's mapped array.
   */
  public SearchCarnoResultListItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout llSearchItem) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearchItem = llSearchItem;
  }

  public abstract void setItem(@Nullable SearchCarModel item);

  @Nullable
  public SearchCarModel getItem() {
    return mItem;
  }

  @NonNull
  public static SearchCarnoResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, root only supplies layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCarnoResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchCarnoResultListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_carno_result_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchCarnoResultListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the caller must place the returned root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchCarnoResultListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchCarnoResultListItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_carno_result_list_item, null, false, component);
  }

  public static SearchCarnoResultListItemBinding bind(@NonNull View view) {
    // Wraps an inflated view; the cast throws if that view's binding is not of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchCarnoResultListItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (SearchCarnoResultListItemBinding)bind(component, view, R.layout.search_carno_result_list_item);
  }
}
