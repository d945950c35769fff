/*
 * Binds activity_search_car_no: setting vm, or a change in the list LiveData it exposes, sets a
 * dirty bit, and executeBindings then pushes the adapter and the current list into the
 * RecyclerView. Bit 0x1 marks the LiveData, 0x2 the vm and 0x4 a full invalidation; any of them
 * leads to the same single update.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvolin.soltaria.BR;
import com.fenvolin.soltaria.R;

public class ActivitySearchCarNoBindingImpl extends ActivitySearchCarNoBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.et_search, 1);
        sViewsWithIds.put(R.id.rv_list, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySearchCarNoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ActivitySearchCarNoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the local field count because the list LiveData is observed as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 lies inside the 0x7 mask that executeBindings tests, so a full refresh
                // reruns the list update.
                mDirtyFlags = 0x4L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only BR.vm (10) is accepted; a value of another type fails the cast with
        // ClassCastException.
        if (BR.vm == variableId) {
            setVm((com.fenvolin.soltaria.viewmodel.SearchCarNoViewModel) variable);
            return true;
        }
        return false;
    }

    public void setVm(@Nullable com.fenvolin.soltaria.viewmodel.SearchCarNoViewModel vm) {
        this.mVm = vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Observers of this binding learn that vm changed, and the rebind request later runs
        // executeBindings to apply bit 0x2.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 reporting BR._all sets bit 0x1, and returning true makes the binding
        // schedule a rebind. Example: the LiveData gets a new list, onFieldChange(0, data, 0) sets
        // 0x1, and the next pass hands that list to the RecyclerView.
        if (localFieldId == 0 && fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // Copying and clearing under the lock means a change arriving during the update sets a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvolin.common.databinding.adapter.BaseRecyclerBindingAdapter rvmAdapter = null;
        androidx.lifecycle.LiveData<java.util.List<com.fenvolin.soltaria.model.SearchCarModel>> vmRvmData = null;
        java.util.List<com.fenvolin.soltaria.model.SearchCarModel> vmRvmDataGetValue = null;
        com.fenvolin.soltaria.viewmodel.SearchCarNoViewModel vm = mVm;
        if ((dirtyFlags & 0x7L) != 0) {
            // A null vm or rvm leaves both adapter and data null, and those nulls still reach
            // setRecyclerViewOption below.
            com.fenvolin.common.databinding.viewmodel.RecyclerViewModel<com.fenvolin.soltaria.model.SearchCarModel, com.fenvolin.soltaria.databinding.SearchCarnoResultListItemBinding> vmRvm = vm != null ? vm.getRvm() : null;
            if (vmRvm != null) {
                // read vm.rvm.adapter and vm.rvm.data
                rvmAdapter = vmRvm.getAdapter();
                vmRvmData = vmRvm.getData();
            }
            // Registering under local field 0 moves the observer to this LiveData, or removes it
            // when the value is null; LiveData is observed only while the binding has a lifecycle
            // owner.
            updateLiveDataRegistration(0, vmRvmData);
            if (vmRvmData != null) {
                vmRvmDataGetValue = vmRvmData.getValue();
            }
            com.fenvolin.common.databinding.RecyclerViewBindingAdapter.setRecyclerViewOption(this.rvList, vmRvmDataGetValue, rvmAdapter, null, null);
        }
    }
}
