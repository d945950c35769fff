/*
 * Fills in the nearby-station row by locating eleven views, keeping a bit set of pending changes,
 * and writing the station name and divider visibility from a NearStationData. setItem and
 * invalidateAll set a bit under the lock and request a rebind. executeBindings takes and clears
 * the bits and, if 0x1 or 0x2 was set, reads the name and line list and updates tvName and
 * vDivider. The other views, including flLines and llLines, are only exposed as fields and get no
 * values here. Changes inside the NearStationData are not observed and show only after setItem or
 * invalidateAll.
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

public class ItemNearbyStationBindingImpl extends ItemNearbyStationBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Eight views that have no binding expression are found by id and placed in slots 3 to 10.
        // Slots 0 to 2 (llStation, vDivider and tvName) are located through their tags.
        sViewsWithIds.put(R.id.ll_distance, 3);
        sViewsWithIds.put(R.id.ll_left_distance, 4);
        sViewsWithIds.put(R.id.tv_distance, 5);
        sViewsWithIds.put(R.id.right_arrow, 6);
        sViewsWithIds.put(R.id.fl_lines, 7);
        sViewsWithIds.put(R.id.ll_lines, 8);
        sViewsWithIds.put(R.id.ll_control, 9);
        sViewsWithIds.put(R.id.tv_control, 10);
    }

    public ItemNearbyStationBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns the eleven views in slot order, which
        // the private constructor casts to each field's type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ItemNearbyStationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.flexbox.FlexboxLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.view.View) bindings[2]
            );
        // Clears the tags that served only to locate these three views.
        this.llStation.setTag(null);
        this.tvName.setTag(null);
        this.vDivider.setTag(null);
        setRootTag(root);
        // The first pass runs with a null item, leaving tvName's text null and passing false for
        // the divider.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. Bit 0x2 passes the 0x3 mask
                // in executeBindings, so a full refresh behaves like a new item.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when every bit is set, until the first executeBindings
            // clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false. A non-NearStationData value for BR.item throws
        // ClassCastException at the cast.
        if (BR.item == variableId) {
            setItem((com.fenvolin.soltaria.model.NearStationData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenvolin.soltaria.model.NearStationData Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.item are told at once; the views themselves update only when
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
            // The flags are copied and cleared under the lock, so a setItem during this pass sets
            // a new bit and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean hasLines = false;
        java.lang.String itemStationName = null;
        java.util.List<com.fenvolin.soltaria.model.LineInfo> lineList = null;
        com.fenvolin.soltaria.model.NearStationData item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                if (item != null) {
                    // read item.lineList
                    lineList = item.getLineList();
                    // read item.stationName
                    itemStationName = item.getStationName();
                }


                // read ((lineList) != (null)?(lineList.size()):(0)) != 0
                hasLines = ((((lineList) != (null))?(lineList.size()):(0))) != (0);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvName, itemStationName);
            com.fenvolin.common.databinding.ViewBindingAdapter.isVisible(this.vDivider, hasLines);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
