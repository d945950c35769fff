/*
 * Binds the address edit layout to its view model: the address field follows the view model's
 * location name LiveData, and the remark field shows the label text and sends user edits back
 * through setLabelText. Changes arrive as bits in mDirtyFlags: 0x1 from the included binding, 0x2
 * from the LiveData, 0x4 from setVm and 0x8 from invalidateAll. executeBindings takes and clears
 * the bits under the lock, then updates only the views whose mask matches, and always ends by
 * running the included binding.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.fenvolin.soltaria.BR;
import com.fenvolin.soltaria.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityCommonlyAddressEditBindingImpl extends ActivityCommonlyAddressEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots in total; the include inside slot 1, the inner LinearLayout, fills slot 6
        // with the binding built from layout_pick_address.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1
        , new String[]{"layout_pick_address"}
        , new int[]{6}
        , new int[]{R.layout.layout_pick_address});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.history_recycler_view, 7);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    private final android.widget.LinearLayout mboundView1;
    // Inverse Binding Event Handlers
    private InverseBindingListener etRemarkandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of ViewModel.labelText.get()
            //         is ViewModel.setLabelText(((String) callbackArg_0))
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(etRemark);
            // ViewModel != null
            boolean VmJavaLangObjectNull = false;
            // ViewModel
            com.fenvolin.soltaria.viewmodel.CommonlyAddressEditViewModel Vm = mVm;



            VmJavaLangObjectNull = (Vm) != (null);
            if (VmJavaLangObjectNull) {




                Vm.setLabelText(((String) callbackArg_0));
            }
        }
    };

    /**
     * All bits set, so the binding counts as pending until the constructor's invalidateAll
     * replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;

    public ActivityCommonlyAddressEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private ActivityCommonlyAddressEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the included binding and 1 is the location name LiveData,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[5]
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.fenvolin.soltaria.databinding.LayoutPickAddressBinding) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[2]
            );
        this.etAddress.setTag(null);
        this.etRemark.setTag(null);
        // Makes this the containing binding of the child, so the child's rebind requests go
        // through this binding.
        setContainedBinding(this.layoutPickAddress);
        this.llAddress.setTag(null);
        this.llRemark.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls in both masks 0xe and 0xc, so the next pass refreshes both text fields
                // and also runs the one-time setup.
                mDirtyFlags = 0x8L;
        }
        // The child keeps its own flags, so it must be invalidated separately.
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
        // A pending child change counts too, because executeBindings always runs the child.
        if (layoutPickAddress.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((com.fenvolin.soltaria.viewmodel.CommonlyAddressEditViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(com.fenvolin.soltaria.viewmodel.CommonlyAddressEditViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // With only 0x4 set, 0x4 & 0xe and 0x4 & 0xc are nonzero, so both texts are refreshed
            // and the observer moves to the new LiveData, but 0x4 & 0x8 is zero, so the watcher
            // and backgrounds are not set again.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLayoutPickAddress((com.fenvolin.soltaria.databinding.LayoutPickAddressBinding) object, fieldId);
            case 1 :
                return onChangeVmAddressName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLayoutPickAddress(com.fenvolin.soltaria.databinding.LayoutPickAddressBinding object, int fieldId) {
        // Only a whole object change sets the bit and returns true; other property IDs leave the
        // flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmAddressName(androidx.lifecycle.MutableLiveData<java.lang.String> object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                // Sets 0x2; since 0x2 & 0xc is zero, the next pass rewrites only the address
                // field.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset under the lock, so a flag set while views are updating waits for
            // the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmAddressNameGet = null;
        // Read once so the whole pass uses one view model even if setVm runs meanwhile.
        com.fenvolin.soltaria.viewmodel.CommonlyAddressEditViewModel Vm = mVm;
        androidx.lifecycle.LiveData<java.lang.String> vmAddressName = null;
        java.lang.String vmLabelTextGet = null;

        if ((dirtyFlags & 0xeL) != 0) {

            if ((Vm) != (null)) {
                // read ViewModel.addressName
                vmAddressName = Vm.getLocationNameData();
            }
            // Runs even when the view model is null: a null LiveData removes the observer on field
            // 1, otherwise this binding observes the new data.
            updateLiveDataRegistration(1, vmAddressName);


            if (vmAddressName != null) {
                // read ViewModel.addressName.get()
                vmAddressNameGet = vmAddressName.getValue();
            }
            // The label text has no observer, so it is only read again after setVm or on a full
            // pass.
            if ((dirtyFlags & 0xcL) != 0) {

                if (Vm != null) {
                    // read ViewModel.labelText
                    vmLabelTextGet = Vm.getLabelText();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.etAddress, vmAddressNameGet);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.etRemark, vmLabelTextGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // The null arguments leave the before, on and after text callbacks unset; only the
            // change listener is added.
            TextViewBindingAdapter.setTextWatcher(this.etRemark, null, null, null, etRemarkandroidTextAttrChanged);
            this.layoutPickAddress.setSimpleType(true);
                com.fenvolin.common.databinding.ViewBindingAdapter.setBackGround(this.llAddress, 6, getColorFromResource(this.llAddress, R.color.line_plan_color_edit_bg), 0, null);
                com.fenvolin.common.databinding.ViewBindingAdapter.setBackGround(this.llRemark, 6, getColorFromResource(this.llRemark, R.color.line_plan_color_edit_bg), 0, null);
        }
            // Runs on every pass, whatever the flags, so the child's pending changes are applied
            // here too.
            executeBindingsOn(layoutPickAddress);
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The child gets the same owner, so its LiveData observers follow the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutPickAddress.setLifecycleOwner(lifecycleOwner);
    }
}
