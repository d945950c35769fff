/*
 * Declares the typed binding for the common place search screen, holding the search field, its
 * container and the results list. The layout has no variables, so the class is view references
 * plus factories. All factories end in ViewDataBinding.bind or inflateInternal with
 * activity_common_poi_search, filling in DataBindingUtil.getDefaultComponent() when no component
 * is given.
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

import androidx.databinding.DataBindingUtil;

public abstract class ActivityCommonPoiSearchBinding extends ViewDataBinding {

    /***
     * @see R.id#et_search
     */
    public final EditText etSearch;
    /***
     * @see R.id#ll_search
     */
    public final LinearLayout llSearch;
    /***
     * @see R.id#rv_search_poi
     */
    public final RecyclerView rvSearchPoi;

    /**
     * The generated subclass passes in views it has already located; localFieldCount goes to the
     * base class as is.
     */
    public ActivityCommonPoiSearchBinding(Object bindingComponent, View root,
            int localFieldCount, EditText etSearch, LinearLayout llSearch,
            RecyclerView rvSearchPoi) {
        super(bindingComponent, root, localFieldCount);
        this.etSearch = etSearch;
        this.llSearch = llSearch;
        this.rvSearchPoi = rvSearchPoi;

    }

    /***
     * @see #getRoot()
     */
    public static ActivityCommonPoiSearchBinding bind(View root) {
        // Attaches a binding to an existing view tree instead of inflating.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /***
     * @see #getRoot()
     */
    public static ActivityCommonPoiSearchBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /***
     * @see #getRoot()
     */
    @Deprecated
    public static ActivityCommonPoiSearchBinding
            bind(View root, Object bindingComponent) {
        // The layout ID decides which binding class the library creates for root.
        return (ActivityCommonPoiSearchBinding) ViewDataBinding.bind(bindingComponent, root,  R.layout.activity_common_poi_search);
    }

    /***
     * @see #getRoot()
     */
    @Deprecated
    public static ActivityCommonPoiSearchBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // attachToRoot false means root only lends layout params.
        return (ActivityCommonPoiSearchBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_common_poi_search, root, attachToRoot, bindingComponent);
    }

    /***
     * @see #getRoot()
     */
    public static ActivityCommonPoiSearchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /***
     * @see #getRoot()
     */
    @Deprecated
    public static ActivityCommonPoiSearchBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // A null parent leaves the root without layout params until the caller adds it somewhere.
        return (ActivityCommonPoiSearchBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_common_poi_search, null, false, bindingComponent);
    }

}
