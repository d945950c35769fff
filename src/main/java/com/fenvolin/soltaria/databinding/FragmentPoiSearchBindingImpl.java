/*
 * Fills FragmentPoiSearchBinding from an inflated layout whose root LinearLayout holds an included
 * pick-address layout and a history list. mapBindings builds a three-slot array: slot 0 is the
 * root, slot 1 the included binding and slot 2 the RecyclerView. The included binding is the one
 * observed local field. This binding forwards invalidation, the pending-bindings check, the
 * lifecycle owner and binding execution to it, so work done on the parent also covers the child.
 * Reads and writes of mDirtyFlags happen under the instance lock.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolin.soltaria.R;

import com.fenvolin.soltaria.BR;

public class FragmentPoiSearchBindingImpl extends FragmentPoiSearchBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new IncludedLayouts(3);
        // Inside slot 0, the include tagged layout_pick_address becomes slot 1 and is bound with
        // R.layout.layout_pick_address.
        sIncludes.setIncludes(0, 
            new String[] {"layout_pick_address"},
            new int[] {1},
            new int[] {R.layout.layout_pick_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.history_recycler_view, 2);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public FragmentPoiSearchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPoiSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count: one observed field, id 0, which is the included binding.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.fenvolin.soltaria.databinding.LayoutPickAddressBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.layoutPickAddress);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the invalidate-all bit; bit 0x1 is kept for loadState changes
                // reported by the included binding.
                mDirtyFlags = 0x2L;
        }
        layoutPickAddress.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutPickAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
                return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        layoutPickAddress.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPickAddress((com.fenvolin.soltaria.databinding.LayoutPickAddressBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPickAddress(LayoutPickAddressBinding LayoutPickAddress, int fieldId) {
        switch (fieldId) {
            // A loadState change on the included binding sets bit 0x1 and returns true, meaning a
            // rebind is wanted; any other field id returns false.
            case BR.loadState :
                synchronized(this) {
                            mDirtyFlags |= 0x1L;
                }
                return true;
        }
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): layoutPickAddress.loadState
        flag 1 (0x2L): null
    flag mapping end*/
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // Runs the included binding's pending bindings after this binding's flags are cleared.
        executeBindingsOn(layoutPickAddress);
    }
}
