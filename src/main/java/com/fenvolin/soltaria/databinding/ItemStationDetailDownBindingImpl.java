/*
 * Connects the item_station_detail_down layout to its StationLineInfo variable. The constructor
 * maps seven child views by id into an eight-slot array and hands them to the superclass, and
 * setVariable routes BR.line into setLine. setLine only stores the line, and executeBindings only
 * resets the dirty flags under the lock, so this class writes no line field into the views.
 * hasPendingBindings is true from construction until the first executeBindings pass.
 */
package com.fenvolin.soltaria.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.BR;

public class ItemStationDetailDownBindingImpl extends ItemStationDetailDownBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 1 to 7 are assigned by id in the order the private constructor reads them back;
        // slot 0 is the root.
        final android.util.SparseIntArray sparseIntArray = new android.util.SparseIntArray();
        sparseIntArray.put(com.fenvolin.soltaria.R.id.ll_header, 1);
        sparseIntArray.put(com.fenvolin.soltaria.R.id.line_name, 2);
        sparseIntArray.put(com.fenvolin.soltaria.R.id.icon_bus, 3);
        sparseIntArray.put(com.fenvolin.soltaria.R.id.tv_positive_desc, 4);
        sparseIntArray.put(com.fenvolin.soltaria.R.id.iv_positive_first_signal, 5);
        sparseIntArray.put(com.fenvolin.soltaria.R.id.tv_positive_first_bus_desc, 6);
        sparseIntArray.put(com.fenvolin.soltaria.R.id.next_station, 7);
        sViewsWithIds = sparseIntArray;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * All bits are set until the constructor's invalidateAll replaces them with 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemStationDetailDownBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Casts each slot to the view type the superclass expects; a layout whose ids point at other
     * view types would throw ClassCastException here.
     */
    private ItemStationDetailDownBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[3]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[7]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            );
        // Only the root has a tag to clear here, since the children were found by id.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets 0x2 and schedules a pass; that pass only clears the flag again.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    /**
     * Accepts BR.line alone and returns false for any other id; a value that is not a
     * StationLineInfo fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.line == variableId) {
            setLine((com.fenvolin.soltaria.model.StationLineInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the reference only; it sets no dirty bit and requests no rebind.
     */
    @Override
    public void setLine(@Nullable com.fenvolin.soltaria.model.StationLineInfo Line) {
        this.mLine = Line;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clearing the flags makes hasPendingBindings return false after the pass.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
