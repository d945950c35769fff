/*
 * Feeds a refresh layout and a RecyclerView from the view model's rvm object. A rebind is
 * requested, and a bit is raised in mDirtyFlags, in three cases: setting the view model, a full
 * invalidate, or a change in the rvm data LiveData. executeBindings then reads the adapter and the
 * current list value. When the view model changed, or all was invalidated, it also reads the
 * refresh listener, and it passes these values to two binding adapter methods. The data LiveData
 * is watched through field slot 0 and registered again on every pass that reads it.
 */
package com.fenvolin.soltaria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.BR;

public class ActivityLineCollectionBindingImpl extends ActivityLineCollectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There is no id map: both views are found through their binding tags, the root at slot 0
        // and the RecyclerView at slot 1.
        sViewsWithIds = null;
    }

    public ActivityLineCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ActivityLineCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[0]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        // Both views carry bound values, so both binding tags are cleared once mapping is done.
        this.refreshLayout.setTag(null);
        this.rvCollected.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 alone meets both the 0x6 and 0x7 masks, so the first pass sets the
                // refresh listener and the list.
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
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenvolin.soltaria.viewmodel.LineCollectionViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmRvmData((androidx.lifecycle.LiveData<java.util.List<com.fenvolin.soltaria.model.SelriFen>>) object, fieldId);
        }
        return false;
    }
    /**
     * Only this field id marks bit 0x1 and returns true, which makes the base class request a
     * rebind. Any other id returns false.
     */
    private boolean onChangeVmRvmData(androidx.lifecycle.LiveData<java.util.List<com.fenvolin.soltaria.model.SelriFen>> VmRvmData, int fieldId) {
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
        synchronized(this) {
            // The flags are taken and cleared together under the lock, so a change arriving during
            // this pass queues a fresh one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.fenvolin.common.databinding.adapter.BaseRecyclerBindingAdapter rvmAdapter = null;
        com.fenvolin.common.databinding.viewmodel.RecyclerViewModel<com.fenvolin.soltaria.model.SelriFen,com.fenvolin.soltaria.databinding.ItemSelriFenBinding> VmRvm = null;
        com.scwang.smart.refresh.layout.listener.OnRefreshListener rvmRefreshListener = null;
        java.util.List<com.fenvolin.soltaria.model.SelriFen> VmRvmDataGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<com.fenvolin.soltaria.model.SelriFen>> VmRvmData = null;
        com.fenvolin.soltaria.viewmodel.LineCollectionViewModel Vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Vm != null) {
                    // read vm.rvm
                    VmRvm = Vm.getRvm();
                }


                if (VmRvm != null) {
                    // read vm.rvm.adapter
                    rvmAdapter = VmRvm.getAdapter();
                    // read vm.rvm.data
                    VmRvmData = VmRvm.getData();
                }
                // Moves the observer to the current data LiveData, or drops it when vm or rvm is
                // null.
                updateLiveDataRegistration(0, VmRvmData);


                if (VmRvmData != null) {
                    // read vm.rvm.data.getValue()
                    VmRvmDataGetValue = VmRvmData.getValue();
                }
            // The refresh listener is read again only when the view model changed or all was
            // invalidated. A data change alone (0x1) leaves the listener as last set.
            if((dirtyFlags & 0x6L) != 0) {

                    if (VmRvm != null) {
                        // read vm.rvm.refreshListener
                        rvmRefreshListener = VmRvm.getRefreshListener();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            com.fenvolin.common.databinding.RefreshLayoutBindingAdapter.setRefreshLayoutOption(this.refreshLayout, rvmRefreshListener);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the current list, the adapter and two null arguments. The list is null when
            // there is no view model, no rvm, no data LiveData or no value.
            com.fenvolin.common.databinding.RecyclerViewBindingAdapter.setRecyclerViewOption(this.rvCollected, VmRvmDataGetValue, rvmAdapter, null, null);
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
