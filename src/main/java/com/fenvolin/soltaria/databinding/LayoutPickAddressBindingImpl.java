/*
 * Binds the pick-address layout to one nullable Boolean, simpleType, and shows or hides two views
 * from it. The constructor maps the inflated tree into a five-slot array, hands the views to the
 * superclass and calls invalidateAll so a first pass is scheduled. setSimpleType and invalidateAll
 * set bits in mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits
 * under the object lock and passes the negated flag to isVisible for line1 and llCommonlyAddress.
 */
package com.fenvolin.soltaria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;

import com.fenvolin.soltaria.BR;

public class LayoutPickAddressBindingImpl extends LayoutPickAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id rather than by tag get the fixed slots 3 and 4 in the array that
        // mapBindings fills; slots 0 to 2 come from tags in the layout.
        sViewsWithIds.put(R.id.ll_map_location_pick, 3);
        sViewsWithIds.put(R.id.ll_current_location, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LayoutPickAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LayoutPickAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are declared, so onFieldChange has nothing to track. The
        // slot order here must match the superclass constructor's parameter order.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clears the tags that marked these views for mapBindings.
        this.line1.setTag(null);
        this.llCommonlyAddress.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-refresh bit. Because executeBindings tests the mask 0x3, the
                // bit 0x2 alone is enough to rebind both views.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.simpleType == variableId) {
            setSimpleType((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setSimpleType(@Nullable java.lang.Boolean SimpleType) {
        this.mSimpleType = SimpleType;
        synchronized(this) {
            // The bit is set under the same lock that executeBindings uses to snapshot and clear
            // the flags, so a change that arrives during a pass is kept for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.simpleType);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean simpleType = mSimpleType;
        java.lang.Boolean simpleTypeNot = false;

        // Worked cases: null or FALSE unboxes to false, so simpleTypeNot is true and both views
        // get isVisible(true); TRUE gives false for both.
        if ((dirtyFlags & 0x3L) != 0) {



                // read !simpleType
                simpleTypeNot = ViewDataBinding.safeUnbox(simpleType)!=true;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenvolin.common.databinding.ViewBindingAdapter.isVisible(this.line1, simpleTypeNot);
            com.fenvolin.common.databinding.ViewBindingAdapter.isVisible(this.llCommonlyAddress, simpleTypeNot);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): simpleType
        flag 1 (0x2L): null
    flag mapping end*/
}
