/*
 * Declares the typed binding for the car info screen: three label views with their value views for
 * line name, direction and station, plus the bus list. The layout has no variables, so the class
 * only holds view references and the static factories. Each factory ends in ViewDataBinding.bind
 * or inflateInternal with activity_car_info; those without a component argument use
 * DataBindingUtil.getDefaultComponent().
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityCarInfoBinding extends ViewDataBinding {

    /***
     * @see R.id#direction_tag
     */
    public final TextView directionTag;
    /***
     * @see R.id#line_tag
     */
    public final TextView lineTag;
    /***
     * @see R.id#rv_bus_list
     */
    public final RecyclerView rvBusList;
    /***
     * @see R.id#station_tag
     */
    public final TextView stationTag;
    /***
     * @see R.id#tv_line_direction
     */
    public final TextView tvLineDirection;
    /***
     * @see R.id#tv_line_name
     */
    public final TextView tvLineName;
    /***
     * @see R.id#tv_station_name
     */
    public final TextView tvStationName;

    /**
     * The generated subclass supplies all seven views already found in the inflated tree; none is
     * looked up here.
     */
    public ActivityCarInfoBinding(Object bindingComponent, View root,
            int localFieldCount, TextView directionTag, TextView lineTag,
            RecyclerView rvBusList, TextView stationTag, TextView tvLineDirection,
            TextView tvLineName, TextView tvStationName) {
        // localFieldCount is forwarded untouched; the subclass passes 0 because nothing is
        // observed.
        super(bindingComponent, root, localFieldCount);
        this.directionTag = directionTag;
        this.lineTag = lineTag;
        this.rvBusList = rvBusList;
        this.stationTag = stationTag;
        this.tvLineDirection = tvLineDirection;
        this.tvLineName = tvLineName;
        this.tvStationName = tvStationName;

    }

    /***
     * @see #getRoot()
     */
    public static ActivityCarInfoBinding bind(View root) {
        // Wraps a view tree that is already inflated rather than inflating a new one.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /***
     * @see #getRoot()
     */
    public static ActivityCarInfoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /***
     * @see #getRoot()
     */
    @Deprecated
    public static ActivityCarInfoBinding
            bind(View root, Object bindingComponent) {
        // The layout ID lets the library choose which binding class to build for root.
        return (ActivityCarInfoBinding) ViewDataBinding.bind(bindingComponent, root,  R.layout.activity_car_info);
    }

    /***
     * @see #getRoot()
     */
    @Deprecated
    public static ActivityCarInfoBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // The parent only supplies layout params unless attachToRoot is true.
        return (ActivityCarInfoBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_car_info, root, attachToRoot, bindingComponent);
    }

    /***
     * @see #getRoot()
     */
    public static ActivityCarInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /***
     * @see #getRoot()
     */
    @Deprecated
    public static ActivityCarInfoBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // Inflates without a parent, so the caller must add getRoot() to a container itself.
        return (ActivityCarInfoBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_car_info, null, false, bindingComponent);
    }

}
