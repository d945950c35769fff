/*
 * Declares the data-binding contract for the mock_search_poi_item layout. It holds the four child
 * views found in that layout and two bindable variables, a PoiItem and a title string. Every
 * static inflate and bind factory passes that layout id to ViewDataBinding and casts the result to
 * this type. The setters are abstract so that a subclass can mark what changed and schedule a
 * rebind.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.usercenter.R;

import androidx.databinding.DataBindingUtil;

public abstract class MockSearchPoiItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailAddress;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final TextView simpleAddress;

  /**
   * Last value given to setItem; getItem returns it unchanged, and it may be null.
   */
  public PoiItem mItem;

  public String mTitle;

  /**
   * The subclass locates the views before calling this constructor; _localFieldCount is passed
   * through to ViewDataBinding for tracking observable fields.
   */
  public MockSearchPoiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailAddress, RelativeLayout itemView, ImageView ivHistory,
      TextView simpleAddress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailAddress = detailAddress;
    this.itemView = itemView;
    this.ivHistory = ivHistory;
    this.simpleAddress = simpleAddress;
  }

  public abstract void setItem(@Nullable PoiItem item);

  @Nullable
  public PoiItem getItem() {
    return mItem;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static MockSearchPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was set through
    // DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static MockSearchPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MockSearchPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object _bindingComponent) {
    return ViewDataBinding.<MockSearchPoiItemBinding>inflateInternal(inflater, R.layout.mock_search_poi_item, root, attachToRoot, _bindingComponent);
  }

  @NonNull
  @Deprecated
  public static MockSearchPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object _bindingComponent) {
    // Inflates with no parent, so the caller must add the root to a container itself.
    return ViewDataBinding.<MockSearchPoiItemBinding>inflateInternal(inflater, R.layout.mock_search_poi_item, null, false, _bindingComponent);
  }

  public static MockSearchPoiItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MockSearchPoiItemBinding bind(@NonNull View view,
      @Nullable Object _bindingComponent) {
    // The cast assumes the view was inflated from mock_search_poi_item.
    return (MockSearchPoiItemBinding)bind(_bindingComponent, view, R.layout.mock_search_poi_item);
  }
}
