/*
 * Declares the typed binding for the bus trip search screen: it holds the search field, its
 * container, the rounded list wrapper, the search history list and the view model variable. Every
 * static bind and inflate factory ends in ViewDataBinding.bind or inflateInternal with the
 * activity_bus_trip_search layout, and the data binding library uses that layout ID to build the
 * generated subclass. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() instead.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.viewmodel.BusTripSearchViewModel;
import com.fenvolin.common.widget.roundcorner.RCRelativeLayout;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityBusTripSearchBinding extends ViewDataBinding {

    /***
     * @see com.fenvolin.soltaria.viewmodel.BusTripSearchViewModel
     */
    public BusTripSearchViewModel getVm() {
        // Returns the reference the subclass's setVm last stored, or null before any view model is
        // set.
        return mVm;
    }

    /***
     * @see com.fenvolin.soltaria.viewmodel.BusTripSearchViewModel
     */
    public abstract void setVm(BusTripSearchViewModel value);

    /**
     * Public so the generated subclass can write it in setVm; assigning it directly skips whatever
     * setVm does.
     */
    public BusTripSearchViewModel mVm;

    /***
     * @see R.id#et_search
     */
    public final EditText etSearch;
    /***
     * @see R.id#ll_search
     */
    public final LinearLayout llSearch;
    /***
     * @see R.id#rl_list_wrapper
     */
    public final RCRelativeLayout rlListWrapper;
    /***
     * @see R.id#rv_search_history
     */
    public final RecyclerView rvSearchHistory;

    /**
     * The generated subclass calls this with views it has already found in the inflated tree;
     * localFieldCount is the number of observed fields the subclass tracks, handed on to the base
     * class.
     */
    public ActivityBusTripSearchBinding(Object bindingComponent, View root,
            int localFieldCount, EditText etSearch, LinearLayout llSearch,
            RCRelativeLayout rlListWrapper, RecyclerView rvSearchHistory) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.llSearch = llSearch;
        this.rlListWrapper = rlListWrapper;
        this.rvSearchHistory = rvSearchHistory;

    }

    /***
     * @see #getRoot()
     */
    public static ActivityBusTripSearchBinding bind(View root) {
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /***
     * @see #getRoot()
     */
    public static ActivityBusTripSearchBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /***
     * @see #getRoot()
     */
    @Deprecated
    public static ActivityBusTripSearchBinding
            bind(View root, Object bindingComponent) {
        // The library picks the binding class from the layout ID given here, so root should come
        // from activity_bus_trip_search for the cast to hold.
        return (ActivityBusTripSearchBinding) ViewDataBinding.bind(bindingComponent, root,  R.layout.activity_bus_trip_search);
    }

    /***
     * @see #getRoot()
     */
    @Deprecated
    public static ActivityBusTripSearchBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false the parent only supplies layout params, and the caller adds
        // getRoot() itself.
        return (ActivityBusTripSearchBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_bus_trip_search, root, attachToRoot, bindingComponent);
    }

    /***
     * @see #getRoot()
     */
    public static ActivityBusTripSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /***
     * @see #getRoot()
     */
    @Deprecated
    public static ActivityBusTripSearchBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflates with no parent, so the root gets no layout params until the caller adds it to a
        // container.
        return (ActivityBusTripSearchBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_bus_trip_search, null, false, bindingComponent);
    }

}
