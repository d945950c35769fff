/*
 * Concrete binding for the bus trip search layout. The constructor maps the views into an array,
 * hands them to the parent and schedules a first binding pass. Nothing in executeBindings reads
 * the view model, so setVm only stores the reference and a pass only clears the dirty flags.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.BR;
import com.fenvolin.soltaria.R;

import androidx.databinding.DataBindingComponent;

public class ActivityBusTripSearchBindingImpl extends ActivityBusTripSearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view ID to its slot in the array that mapBindings fills; slot 0 is the root, so
     * four IDs plus the root need the array of 5 passed below.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.ll_search, 1);
        sViewsWithIds.put(R.id.et_search, 2);
        sViewsWithIds.put(R.id.rl_list_wrapper, 3);
        sViewsWithIds.put(R.id.rv_search_history, 4);
    }
    // views
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings reports true even before the constructor's
     * invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public ActivityBusTripSearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private ActivityBusTripSearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.fenvolin.common.widget.roundcorner.RCRelativeLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding in the root view's tag so the library can find it from that view
        // later.
        setRootTag(root);
        // Schedules the first pass; the views must already be assigned above.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this class ever sets; any nonzero value keeps
                // hasPendingBindings true until executeBindings resets it.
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenvolin.soltaria.viewmodel.BusTripSearchViewModel) variable);
        }
        else {
            // False tells the caller that the ID names no variable of this layout.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.fenvolin.soltaria.viewmodel.BusTripSearchViewModel Vm) {
        // No dirty bit is set and no rebind is requested, so a new view model changes nothing on
        // screen.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
