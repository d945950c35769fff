/*
 * Shows the busId of a SearchCarModel in the row's one unnamed TextView. setItem stores the item,
 * sets dirty bit 0x1 and requests a rebind; invalidateAll sets bit 0x2. executeBindings snapshots
 * and clears the bits under the object lock, reads busId when either bit is set and writes it with
 * TextViewBindingAdapter.setText.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvolin.soltaria.BR;

public class SearchCarnoResultListItemBindingImpl extends SearchCarnoResultListItemBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id lookups are needed, because both bound views are tag-marked.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final TextView mboundView1;
    public SearchCarnoResultListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the root LinearLayout and 1 is the TextView that shows busId.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private SearchCarnoResultListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        // Clears the tag that marked the root for mapBindings; the next lines do the same for the
        // TextView.
        this.llSearchItem.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Called after both view fields are set, so the pass it schedules can reach them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 forces a full refresh under the 0x3 mask in executeBindings.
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
            setItem((com.fenvolin.soltaria.model.SearchCarModel) variable);
        }
        else {
            // Any variable id other than BR.item is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setItem(@Nullable com.fenvolin.soltaria.model.SearchCarModel Item) {
        this.mItem = Item;
        synchronized(this) {
            // The bit is set under the lock that executeBindings uses, so an item set during a
            // pass is picked up by the next pass.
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
        com.fenvolin.soltaria.model.SearchCarModel item = mItem;
        java.lang.String itemBusId = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves itemBusId null, so the TextView is given null text.
                if (item != null) {
                    // read item.busId
                    itemBusId = item.getBusId();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setItem the flags are 0x1, and 0x1 & 0x3 is nonzero, so busId is
            // written. Flags of 0 skip the write.
            TextViewBindingAdapter.setText(this.mboundView1, itemBusId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}
