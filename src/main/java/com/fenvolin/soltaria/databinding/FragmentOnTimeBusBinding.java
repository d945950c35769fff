/*
 * Holds typed references to the views of the fragment_on_time_bus layout: a divider view, a
 * MagicIndicator tab strip and a ViewPager. It declares no data variables, so this binding only
 * supplies views. The static inflate and bind methods pass the layout id to ViewDataBinding, using
 * DataBindingUtil's default component when none is given. The subclass that comes back fills the
 * three fields through the constructor.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.fenvolin.soltaria.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FragmentOnTimeBusBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View line;
    @NonNull
  public final MagicIndicator mgIndicator;
    @NonNull
  public final ViewPager viewpager;
    /**
     * The subclass passes the looked-up views in this order. line is typed only as View, so it
     * takes whatever view carries that slot.
     */
    public FragmentOnTimeBusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View line, MagicIndicator mgIndicator, ViewPager viewpager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.line = line;
        this.mgIndicator = mgIndicator;
        this.viewpager = viewpager;
    }

    /**
     * Inflates a new tree for fragment_on_time_bus, and attachToRoot decides whether the tree is
     * added to root.
     */
    @NonNull
    public static FragmentOnTimeBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
  @NonNull
  public static FragmentOnTimeBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentOnTimeBusBinding>inflateInternal(inflater, R.layout.fragment_on_time_bus, root, attachToRoot, bindingComponent);
  }
    /**
     * Inflates with no parent, so the returned view is detached and gets no parent layout params.
     */
    @NonNull
    public static FragmentOnTimeBusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
  @NonNull
  public static FragmentOnTimeBusBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
    return ViewDataBinding.<FragmentOnTimeBusBinding>inflateInternal(inflater, R.layout.fragment_on_time_bus, null, false, bindingComponent);
  }
    /**
     * Binds to a view already inflated from fragment_on_time_bus rather than creating one.
     */
    @NonNull
    public static FragmentOnTimeBusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
  @Deprecated
  @NonNull
  public static FragmentOnTimeBusBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (FragmentOnTimeBusBinding)bind(bindingComponent, view, R.layout.fragment_on_time_bus);
  }
}
