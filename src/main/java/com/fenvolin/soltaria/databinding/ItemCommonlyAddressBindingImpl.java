/*
 * Fills in the CommonlyAddress row by locating the layout's views, keeping a bit set of pending
 * changes, and copying the label text, location detail and top flag into the views. setItem and
 * invalidateAll set a bit under the object's lock and request a rebind. executeBindings later
 * takes and clears those bits under the same lock and, if bit 0x1 or 0x2 was set, reads the item
 * and pushes its values into the views. No field of the item is observed, so changes inside a
 * CommonlyAddress reach the views only after setItem or invalidateAll is called again.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;

import com.fenvolin.soltaria.BR;

public class ItemCommonlyAddressBindingImpl extends ItemCommonlyAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two views without binding expressions are found by id and placed in slots 4 and 5 of
        // the six-slot array. Slots 0 to 3 are located through their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon, 4);
        sViewsWithIds.put(R.id.iv_operation, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public ItemCommonlyAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view hierarchy and returns the six views in slot order; the
        // private constructor casts them and hands them to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemCommonlyAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the tags that were used only to locate these views once mapBindings has found
        // them.
        this.iconTop.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvDetail.setTag(null);
        this.tvName.setTag(null);
        setRootTag(root);
        // Runs a first pass even before any item is set, so a fresh row starts from a null item.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. Bit 0x2 alone passes
                // executeBindings' 0x3 mask, the same as a new item would.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when every bit is set, until executeBindings clears the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown variable id returns false and changes nothing. A value of the wrong type for
        // BR.item throws ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.fenvolin.soltaria.model.CommonlyAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenvolin.soltaria.model.CommonlyAddress Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Property listeners hear of BR.item right away, but the views change only when
        // executeBindings runs.
        notifyPropertyChanged(BR.item);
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
            // The flags are copied and cleared under the lock, so a setItem that races with this
            // pass sets a new bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemLabelText = null;
        java.lang.String detail = null;
        boolean itemTop = false;
        com.fenvolin.soltaria.model.CommonlyAddress item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item the locals keep their defaults, so both texts are set to null
                // and iconTop is given false.
                if (item != null) {
                    // read item.labelText
                    itemLabelText = item.getLabelText();
                    // read item.isTop
                    itemTop = item.isTop();
                    // read item.locationDetail
                    detail = item.getLocationDetail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenvolin.common.databinding.ViewBindingAdapter.isVisible(this.iconTop, itemTop);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvDetail, detail);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemLabelText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
