/*
 * Abstract binding for the fragment_tab_bus layout that exposes a search row, a MagicIndicator and
 * a ViewPager as final view fields, each set once by the constructor. It declares no variables, so
 * its public surface is those fields plus static bind and inflate overloads. These overloads call
 * ViewDataBinding's bind or inflateInternal for R.layout.fragment_tab_bus and use
 * DataBindingUtil's default component when none is given.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvolin.soltaria.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentTabBusBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final MagicIndicator mgIndicator;

  @NonNull
  public final ViewPager viewpager;

  /**
   * View parameters must arrive in this order; FragmentTabBusBindingImpl passes slots 1, 2 and 3.
   */
  public FragmentTabBusBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llSearch, MagicIndicator mgIndicator, ViewPager viewpager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llSearch = llSearch;
    this.mgIndicator = mgIndicator;
    this.viewpager = viewpager;
  }

  @NonNull
  @Deprecated
  public static FragmentTabBusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentTabBusBinding)bind(bindingComponent, view, R.layout.fragment_tab_bus);
  }

  @NonNull
  public static FragmentTabBusBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentTabBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    // With attachToRoot true, the view is added to root; with false, only layout parameters are
    // taken from it.
    return (FragmentTabBusBinding)inflateInternal(inflater, R.layout.fragment_tab_bus, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static FragmentTabBusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentTabBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Nullable
  @Deprecated
  public static FragmentTabBusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates with no parent and without attaching, so the caller must add the returned root
    // view.
    return (FragmentTabBusBinding)inflateInternal(inflater, R.layout.fragment_tab_bus, null, false, bindingComponent);
  }
}
