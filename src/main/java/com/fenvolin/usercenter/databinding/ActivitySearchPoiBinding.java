/*
 * Declares the data-binding holder for the activity_search_poi layout, exposing an EditText, a
 * LinearLayout and a RecyclerView; it declares no binding variables. Every inflate and bind
 * overload ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id.
 * The default binding component is used unless one is passed, and the concrete subclass supplies
 * the binding logic.
 */
package com.fenvolin.usercenter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.usercenter.R;

public abstract class ActivitySearchPoiBinding extends ViewDataBinding {
  public final EditText etSearch;

  public final LinearLayout llSearch;

  public final RecyclerView rvSearchPoi;

  /**
   * _localFieldCount is the number of observed fields, which the subclass sets to 0.
   */
  public ActivitySearchPoiBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, LinearLayout llSearch, RecyclerView rvSearchPoi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.llSearch = llSearch;
    this.rvSearchPoi = rvSearchPoi;
  }

  public static ActivitySearchPoiBinding inflate(LayoutInflater inflater) {
    // Goes through the two-argument form, which inflates with no parent and no attaching.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static ActivitySearchPoiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchPoiBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The cast narrows the ViewDataBinding that inflateInternal returns for this layout id.
    return (ActivitySearchPoiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_poi, root, attachToRoot, bindingComponent);
  }

  @Deprecated
  public static ActivitySearchPoiBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    return (ActivitySearchPoiBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_search_poi, null, false, bindingComponent);
  }

  public static ActivitySearchPoiBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchPoiBinding bind(View view,
      Object bindingComponent) {
    return (ActivitySearchPoiBinding) ViewDataBinding.bind(bindingComponent, view, R.layout.activity_search_poi);
  }
}
