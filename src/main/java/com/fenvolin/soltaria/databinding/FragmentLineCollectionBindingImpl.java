/*
 * Pushes the LineCollectionViewModel's rvm values into the refresh layout and the recycler view.
 * Each change sets a bit in mDirtyFlags under the object's lock, and executeBindings applies the
 * bits later. Bit 0x1 marks a change in the vm.rvm.data LiveData, 0x2 a new vm, and 0x4 a full
 * invalidate. The refresh listener is applied again only for 0x2 or 0x4, while the list and
 * adapter go to the recycler for any of the three. The LiveData is observed as local field 0, so
 * its updates return through onFieldChange.
 */
package com.fenvolin.soltaria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.BR;

public class FragmentLineCollectionBindingImpl extends FragmentLineCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public FragmentLineCollectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings finds the views only by their binding tags. The array size
        // of 2 matches slot 0 for refreshLayout and slot 1 for rvCollected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentLineCollectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is used for the vm.rvm.data LiveData.
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Clears the marker tags on both views now that mapping has found them.
        this.refreshLayout.setTag(null);
        this.rvCollected.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings pushes the initial values even
        // before setVm is called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing. 0x4 on its own passes both the 0x7 and 0x6 masks, so
                // every view is bound again.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenvolin.soltaria.viewmodel.LineCollectionViewModel) variable);
        }
        else {
            // Any id other than BR.vm returns false, which tells the caller this layout has no
            // such variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenvolin.soltaria.viewmodel.LineCollectionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // ORing keeps pending bits, such as a LiveData change (0x1) that has not been applied
            // yet.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the one registered through updateLiveDataRegistration(0, ...) in
                // executeBindings.
                return onChangeVmRvmData((androidx.lifecycle.LiveData<java.util.List<com.fenvolin.soltaria.model.SelriFen>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmRvmData(androidx.lifecycle.LiveData<java.util.List<com.fenvolin.soltaria.model.SelriFen>> VmRvmData, int fieldId) {
        // Only a whole-value change (BR._all) marks the list dirty. Returning true tells
        // ViewDataBinding that a rebind is needed.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and zeroes them in one locked step. A change that arrives during binding
        // sets fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvolin.soltaria.viewmodel.LineCollectionViewModel vm = mVm;
        java.util.List<com.fenvolin.soltaria.model.SelriFen> vmRvmDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.fenvolin.soltaria.model.SelriFen>> vmRvmData = null;
        com.fenvolin.common.databinding.viewmodel.RecyclerViewModel<com.fenvolin.soltaria.model.SelriFen, com.fenvolin.soltaria.databinding.ItemSelriFenBinding> vmRvm = null;
        com.fenvolin.common.databinding.adapter.BaseRecyclerBindingAdapter<com.fenvolin.soltaria.model.SelriFen, com.fenvolin.soltaria.databinding.ItemSelriFenBinding> vmRvmAdapter = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener vmRvmRefreshListener = null;

        // For example, setVm leaves 0x2, and 0x2 & 0x7 = 2, so both blocks run. A list update
        // leaves 0x1, and 0x1 & 0x6 = 0, so only the recycler is refreshed.
        if ((dirtyFlags & 0x7L) != 0) {

                if (vm != null) {
                    // read vm.rvm
                    vmRvm = vm.getRvm();
                }

                if (vmRvm != null) {
                    // read vm.rvm.adapter
                    vmRvmAdapter = vmRvm.getAdapter();
                    // read vm.rvm.data
                    vmRvmData = vmRvm.getData();
                }
                // Runs even when vmRvmData is null. This moves the observer from any earlier
                // LiveData to the new one, or drops it when there is none.
                updateLiveDataRegistration(0, vmRvmData);

                if (vmRvmData != null) {
                    // read vm.rvm.data.getValue()
                    vmRvmDataGetValue = vmRvmData.getValue();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

                if (vmRvm != null) {
                    // read vm.rvm.refreshListener
                    vmRvmRefreshListener = vmRvm.getRefreshListener();
                }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // The listener is null when vm or vm.rvm is null.
            com.fenvolin.common.databinding.RefreshLayoutBindingAdapter.setRefreshLayoutOption(this.refreshLayout, vmRvmRefreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // vmRvmDataGetValue, vmRvmAdapter and vmRvmData stay null when vm or rvm is null. The
            // last two arguments are always null here.
            com.fenvolin.common.databinding.RecyclerViewBindingAdapter.setRecyclerViewOption(this.rvCollected, vmRvmDataGetValue, vmRvmAdapter, null, null);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.rvm.data
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
}
