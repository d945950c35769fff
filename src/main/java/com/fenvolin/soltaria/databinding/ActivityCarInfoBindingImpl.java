/*
 * Concrete binding for the car info layout. The constructor maps the eight views into an array and
 * passes seven of them to the parent, keeping the root LinearLayout itself. There are no variables
 * or observed fields, so a binding pass only clears the dirty flags.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;

import androidx.databinding.DataBindingComponent;

public class ActivityCarInfoBindingImpl extends ActivityCarInfoBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Slots 1 to 7 follow the order of these puts; slot 0 is the root, hence the array size of
        // 8 below.
        sViewsWithIds.put(R.id.line_tag, 1);
        sViewsWithIds.put(R.id.tv_line_name, 2);
        sViewsWithIds.put(R.id.direction_tag, 3);
        sViewsWithIds.put(R.id.tv_line_direction, 4);
        sViewsWithIds.put(R.id.station_tag, 5);
        sViewsWithIds.put(R.id.tv_station_name, 6);
        sViewsWithIds.put(R.id.rv_bus_list, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;

    private long mDirtyFlags = -1L;

    public ActivityCarInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCarInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's parameter order, not slot order: directionTag
        // comes from slot 3 while lineTag comes from slot 1, so a new view must match both its
        // slot and its parameter position.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until the next executeBindings.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Reports true for every ID without storing the value, since no variable field exists.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resetting the flags is the whole pass; no view is written.
            mDirtyFlags = 0;
        }
    }
}
