/*
 * Declares the typed binding for editing a commonly used address: an address field and a remark
 * field in their containers, a history list, an included pick address binding and the view model
 * variable. The generated subclass fills the view fields through the constructor and reads mVm in
 * its binding pass. Static factories end in ViewDataBinding.bind or inflateInternal with
 * activity_commonly_address_edit, using DataBindingUtil.getDefaultComponent() when no component is
 * passed.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.viewmodel.CommonlyAddressEditViewModel;

import androidx.databinding.DataBindingUtil;

public abstract class ActivityCommonlyAddressEditBinding extends ViewDataBinding {

    /***
     * @see com.fenvolin.soltaria.viewmodel.CommonlyAddressEditViewModel
     */
    public CommonlyAddressEditViewModel getVm() {
        // Null until setVm stores a view model.
        return mVm;
    }

    /***
     * @see com.fenvolin.soltaria.viewmodel.CommonlyAddressEditViewModel
     */
    public abstract void setVm(CommonlyAddressEditViewModel value);

    /**
     * Written by the subclass's setVm and read by its binding pass; writing it directly skips
     * setVm's dirty marking and rebind request.
     */
    public CommonlyAddressEditViewModel mVm;

    /**
     * Both edit fields take text from the view model during the subclass's binding pass.
     */
    public final AppCompatEditText etAddress;
    public final AppCompatEditText etRemark;
    /***
     * @see R.id#history_recycler_view
     */
    public final RecyclerView historyRecyclerView;
    /**
     * Binding object of the included layout, not a view; its root view is inside this layout.
     */
    public final LayoutPickAddressBinding layoutPickAddress;
    public final LinearLayout llAddress;
    public final LinearLayout llRemark;

    /**
     * The subclass passes views and the child binding in parameter order, which differs from their
     * array slots.
     */
    public ActivityCommonlyAddressEditBinding(Object bindingComponent, View root,
            int localFieldCount, AppCompatEditText etAddress, AppCompatEditText etRemark,
            RecyclerView historyRecyclerView, LayoutPickAddressBinding layoutPickAddress,
            LinearLayout llAddress, LinearLayout llRemark) {
        super(bindingComponent, root, localFieldCount);
        this.etAddress = etAddress;
        this.etRemark = etRemark;
        this.historyRecyclerView = historyRecyclerView;
        this.layoutPickAddress = layoutPickAddress;
        this.llAddress = llAddress;
        this.llRemark = llRemark;

    }

    /***
     * @see #getRoot()
     */
    public static ActivityCommonlyAddressEditBinding bind(View root) {
        // Binds a tree that is already inflated; no inflation happens.
        return bind(root, DataBindingUtil.getDefaultComponent());
    }

    /***
     * @see #getRoot()
     */
    public static ActivityCommonlyAddressEditBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /***
     * @see #getRoot()
     */
    @Deprecated
    public static ActivityCommonlyAddressEditBinding
            bind(View root, Object bindingComponent) {
        // The library selects the binding class from this layout ID.
        return (ActivityCommonlyAddressEditBinding) ViewDataBinding.bind(bindingComponent, root,  R.layout.activity_commonly_address_edit);
    }

    /***
     * @see #getRoot()
     */
    @Deprecated
    public static ActivityCommonlyAddressEditBinding inflate(LayoutInflater inflater,
            ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // With attachToRoot false the parent only supplies layout params.
        return (ActivityCommonlyAddressEditBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_commonly_address_edit, root, attachToRoot, bindingComponent);
    }

    /***
     * @see #getRoot()
     */
    public static ActivityCommonlyAddressEditBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /***
     * @see #getRoot()
     */
    @Deprecated
    public static ActivityCommonlyAddressEditBinding inflate(LayoutInflater inflater,
            Object bindingComponent) {
        // No parent, so the root has no layout params until it is added to a container.
        return (ActivityCommonlyAddressEditBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.activity_commonly_address_edit, null, false, bindingComponent);
    }

}
