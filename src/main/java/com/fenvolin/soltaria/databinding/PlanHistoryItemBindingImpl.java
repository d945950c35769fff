/*
 * Fills a travel-history row from a TravelHistory: the start position goes to addressStart and the
 * end position to addressEnd. setItem stores the item, sets dirty bit 0x1 and requests a rebind;
 * invalidateAll sets bit 0x2. executeBindings snapshots and clears the flags under the object
 * lock, reads both positions when either bit is set and writes them with
 * TextViewBindingAdapter.setText. The root FrameLayout, row and arrow views are held but get no
 * values here.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvolin.soltaria.R;

import com.fenvolin.soltaria.BR;

public class PlanHistoryItemBindingImpl extends PlanHistoryItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The views found by id get fixed slots 3 and 4. The tagged root and the two address
        // TextViews take slots 0 to 2.
        sViewsWithIds.put(R.id.item_view, 3);
        sViewsWithIds.put(R.id.iv_arrow, 4);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    public PlanHistoryItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlanHistoryItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the end address and slot 1 the start address, matching the superclass
        // parameter order addressEnd, addressStart.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            );
        // Clears the tags that marked these views for mapBindings.
        this.addressEnd.setTag(null);
        this.addressStart.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called last, so every final view field is assigned before a pass can use it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 means refresh everything. The 0x3 mask in executeBindings treats it the same
            // as an item change.
            mDirtyFlags = 2;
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
        if (BR.item == variableId) {
            setItem((com.fenvolin.soltaria.model.TravelHistory) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenvolin.soltaria.model.TravelHistory Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses, so an item set during a
            // pass is bound on the next pass and not lost.
            mDirtyFlags |= 0x1L;
        }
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvolin.soltaria.model.TravelHistory item = mItem;
        java.lang.String itemEndPosition = null;
        java.lang.String itemStartPosition = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves both strings null, so both TextViews are given null text and
                // no old addresses remain.
                if (item != null) {
                    // read item.endPosition
                    itemEndPosition = item.getEndPosition();
                    // read item.startPosition
                    itemStartPosition = item.getStartPosition();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so both texts
            // are written. A pass that finds the flags at 0 writes nothing.
            TextViewBindingAdapter.setText(this.addressEnd, itemEndPosition);
            TextViewBindingAdapter.setText(this.addressStart, itemStartPosition);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
