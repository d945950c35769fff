/*
 * Declares the typed binding for a POI search row: six views plus four bindable variables, which
 * are a distance string, an isHistory Boolean, a PoiItem and a title string. Each variable has an
 * abstract setter left to the subclass and a getter that returns its backing field. The static
 * factories inflate or bind R.layout.search_poi_item through ViewDataBinding and cast the result
 * to this type.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.soltaria.R;

public abstract class SearchPoiItemBinding extends ViewDataBinding {
  @NonNull
  public final TextView detailAddress;

  @NonNull
  public final RelativeLayout itemView;

  @NonNull
  public final ImageView ivGoHere;

  @NonNull
  public final ImageView ivHistory;

  @NonNull
  public final TextView simpleAddress;

  @NonNull
  public final TextView tvGoHere;

  @Bindable
  public String mDistance;

  /**
   * Boxed, so null is a possible value alongside true and false.
   */
  @Bindable
  public Boolean mIsHistory;

  @Bindable
  public PoiItem mItem;

  @Bindable
  public String mTitle;

  /**
   * The subclass must pass the mapped views in this exact order. Three parameters are TextViews
   * and two are ImageViews, so swapping two of the same type compiles without error.
   */
  public SearchPoiItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView detailAddress, RelativeLayout itemView, ImageView ivGoHere, ImageView ivHistory,
      TextView simpleAddress, TextView tvGoHere) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailAddress = detailAddress;
    this.itemView = itemView;
    this.ivGoHere = ivGoHere;
    this.ivHistory = ivHistory;
    this.simpleAddress = simpleAddress;
    this.tvGoHere = tvGoHere;
  }

  /**
   * Each abstract setter decides whether a change marks the binding dirty; the getters here only
   * read the fields.
   */
  public abstract void setDistance(@Nullable String distance);

  @Nullable
  public String getDistance() {
    return mDistance;
  }

  public abstract void setIsHistory(@Nullable Boolean isHistory);

  @Nullable
  public Boolean getIsHistory() {
    return mIsHistory;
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
  public static SearchPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (SearchPoiItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_poi_item, root, attachToRoot, component);
  }

  @NonNull
  public static SearchPoiItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller adds the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SearchPoiItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (SearchPoiItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.search_poi_item, null, false, component);
  }

  public static SearchPoiItemBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SearchPoiItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast throws if the view's binding is not of this type.
    return (SearchPoiItemBinding)bind(component, view, R.layout.search_poi_item);
  }
}
