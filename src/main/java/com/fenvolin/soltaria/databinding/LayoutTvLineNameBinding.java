/*
 * Declares the typed binding for the line-name layout: one TextView and a bindable StationLineInfo
 * variable whose setter is left to the concrete subclass. The static inflate and bind methods all
 * go through ViewDataBinding.inflateInternal or bind with R.layout.layout_tv_line_name and cast
 * the result to this type.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.StationLineInfo;

public abstract class LayoutTvLineNameBinding extends ViewDataBinding {
  @NonNull
  public final TextView tvLineName;

  @Bindable
  public StationLineInfo mLine;

  public LayoutTvLineNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView tvLineName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.tvLineName = tvLineName;
  }

  public abstract void setLine(@Nullable StationLineInfo line);

  @Nullable
  public StationLineInfo getLine() {
    return mLine;
  }

  @NonNull
  public static LayoutTvLineNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTvLineNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the inflated view is
    // not added to it.
    return (LayoutTvLineNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_tv_line_name, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutTvLineNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the caller must add the returned root view to a
    // hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutTvLineNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (LayoutTvLineNameBinding)ViewDataBinding.inflateInternal(inflater, R.layout.layout_tv_line_name, null, false, component);
  }

  public static LayoutTvLineNameBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated. The cast throws if the binding found for the view is
    // not of this type.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutTvLineNameBinding bind(@NonNull View view, @Nullable Object component) {
    return (LayoutTvLineNameBinding)bind(component, view, R.layout.layout_tv_line_name);
  }
}
