/*
 * Keeps one TextView's tip text in step with whether the view model's address list is missing or
 * empty. A rebind is requested, and a bit is raised in mDirtyFlags, in three cases: setting the
 * view model, a change in the list LiveData, or a full invalidate. executeBindings later takes and
 * clears those bits, derives a boolean from the list and picks one of two string resources for the
 * TextView. The list is watched through observed-field slot 0, so onFieldChange handles only that
 * LiveData. Every read and write of mDirtyFlags happens under a lock on this object, while the
 * view updates happen outside it.
 */
package com.fenvolin.soltaria.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.BR;
import com.fenvolin.soltaria.R;

public class ActivityCommonlyAdressBindingImpl extends ActivityCommonlyAdressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // View ids map to their slots in the array that mapBindings fills. Slots 0 and 1, the root
        // NestedScrollView and the tip TextView, are not listed here and are found by their
        // binding tags instead.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_recycler_view, 2);
        sViewsWithIds.put(R.id.ll_add, 3);
        sViewsWithIds.put(R.id.iv_add_bg, 4);
        sViewsWithIds.put(R.id.tv_add, 5);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;

    public ActivityCommonlyAdressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots hold the two tagged views and the four id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityCommonlyAdressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed-field slot is reserved, matching the single LiveData registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // Clearing the tag removes the binding marker left on the view, so its tag is free once
        // mapping is done.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Only the invalidate-all bit is left set. That bit alone satisfies the 0x7 mask, so the
        // first pass sets the tip text even when there is no view model.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Any other id leaves the binding untouched and returns false. A value of the wrong type
        // for vm throws ClassCastException from the cast.
        if (BR.vm == variableId) {
            setVm((com.fenvolin.soltaria.viewmodel.CommonlyAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setVm(@Nullable com.fenvolin.soltaria.viewmodel.CommonlyAddressViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x2 makes the next pass fetch the list LiveData from the new view model and move
            // the observer to it.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmMCommonlyAddressList((androidx.lifecycle.MutableLiveData<java.util.List<com.fenvolin.soltaria.model.CommonlyAddress>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMCommonlyAddressList(androidx.lifecycle.MutableLiveData<java.util.List<com.fenvolin.soltaria.model.CommonlyAddress>> VmMCommonlyAddressList, int fieldId) {
        // Only this field id marks bit 0x1 and returns true, which makes the base class request a
        // rebind. Any other id returns false and changes nothing.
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
            // The flags are copied and cleared together under the lock. A change that lands while
            // the views are being updated therefore raises fresh bits for another pass instead of
            // being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String VmStringTwo = null;
        boolean VmMCommonlyAddressListGetValueNull = false;
        boolean VmMCommonlyAddressListGetValueIsEmpty = false;
        boolean noCommonlyAddress = true;
        androidx.lifecycle.MutableLiveData<java.util.List<com.fenvolin.soltaria.model.CommonlyAddress>> VmMCommonlyAddressList = null;
        java.util.List<com.fenvolin.soltaria.model.CommonlyAddress> VmMCommonlyAddressListGetValue = null;
        com.fenvolin.soltaria.viewmodel.CommonlyAddressViewModel Vm = mVm;

        if ((dirtyFlags & 0x7L) != 0) {



                if (Vm != null) {
                    // read vm.mCommonlyAddressList
                    VmMCommonlyAddressList = Vm.getAddressListLiveData();
                }
                // This runs even when Vm is null. Registering null drops the observer on any
                // earlier list, and a new list becomes the one watched in slot 0.
                updateLiveDataRegistration(0, VmMCommonlyAddressList);


                if (VmMCommonlyAddressList != null) {
                    // read vm.mCommonlyAddressList.getValue()
                    VmMCommonlyAddressListGetValue = VmMCommonlyAddressList.getValue();
                }


                // read vm.mCommonlyAddressList.getValue() == null
                VmMCommonlyAddressListGetValueNull = (VmMCommonlyAddressListGetValue) == (null);
            if((dirtyFlags & 0x7L) != 0) {
                // Bit 0x8 is set only for a non-null list value, so isEmpty below is called only
                // when a list exists.
                if(VmMCommonlyAddressListGetValueNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }

        if ((dirtyFlags & 0x8L) != 0) {

                if (VmMCommonlyAddressListGetValue != null) {
                    // read vm.mCommonlyAddressList.getValue().isEmpty()
                    VmMCommonlyAddressListGetValueIsEmpty = VmMCommonlyAddressListGetValue.isEmpty();
                }
        }

        if ((dirtyFlags & 0x7L) != 0) {

                // a missing list counts as empty
                noCommonlyAddress = ((VmMCommonlyAddressListGetValueNull) ? (true) : (VmMCommonlyAddressListGetValueIsEmpty));
            if((dirtyFlags & 0x7L) != 0) {
                if(noCommonlyAddress) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // true selects line_plan_s_no_commonly_address_tips and false selects
                // line_plan_s_commonly_address_tips. The string is looked up through the
                // TextView's own resources.
                VmStringTwo = this.mboundView1.getResources().getString(noCommonlyAddress ? R.string.line_plan_s_no_commonly_address_tips : R.string.line_plan_s_commonly_address_tips);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Text is pushed only when one of the three stored bits was set. The derived bits 0x8
            // to 0x40 exist only in the local copy.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, VmStringTwo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.mCommonlyAddressList
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
        flag 3 (0x8L): vm.mCommonlyAddressList.getValue() != null
        flag 4 (0x10L): vm.mCommonlyAddressList.getValue() == null
        flag 5 (0x20L): @string/line_plan_s_commonly_address_tips
        flag 6 (0x40L): @string/line_plan_s_no_commonly_address_tips
    flag mapping end*/
}
