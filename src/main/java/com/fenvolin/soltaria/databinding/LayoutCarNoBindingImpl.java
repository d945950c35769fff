/*
 * Finds the tv_car_no view by id, puts it in slot 1 of a two-slot array with the LinearLayout root
 * in slot 0, and passes it to the superclass. With no variables and no watched fields,
 * invalidateAll only marks bit 0x1 and schedules a pass. executeBindings only clears the flags, so
 * hasPendingBindings turns false after the first pass.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;

public class LayoutCarNoBindingImpl extends LayoutCarNoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // tv_car_no takes slot 1; slot 0 is the root, which the constructor reads separately.
        sViewsWithIds.put(R.id.tv_car_no, 1);
    }

    // views
    @NonNull
    private final LinearLayout mboundView0;

    /**
     * Starts with every bit set, then the constructor's invalidateAll sets it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public LayoutCarNoBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, mapBindings(bindingComponent, view, 2, sIncludes, sViewsWithIds));
    }

    /**
     * Two slots are mapped: slot 1 becomes tvCarNo and slot 0 the root, whose tag is cleared.
     */
    private LayoutCarNoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * 0x1 is the only dirty bit this class uses.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }


    /**
     * No local fields are registered (count 0), so no change ever arrives here.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
