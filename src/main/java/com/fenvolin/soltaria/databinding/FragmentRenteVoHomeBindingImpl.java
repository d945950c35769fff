/*
 * Keeps the line plan home screen in step with RenteVoHomeViewModel. Three LiveData values drive
 * the two included address cards, the history versus empty-state visibility, and the expand
 * toggle's text and icon. Each change sets a bit in mDirtyFlags and requestRebind schedules
 * executeBindings. executeBindings snapshots and clears those bits, recomputes only the values
 * whose masks match, applies them to the views, then flushes the two included bindings.
 * Invalidation, pending checks and the lifecycle owner are passed on to the includes. Clicks come
 * back through _internalCallbackOnClick to the view model.
 */
package com.fenvolin.soltaria.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvolin.soltaria.BR;
import com.fenvolin.soltaria.R;
import app.ui.click.PositionClickListener;
import com.fenvolin.soltaria.model.CommonlyAddress;
import com.fenvolin.soltaria.model.TravelHistory;
import com.fenvolin.soltaria.viewmodel.RenteVoHomeViewModel;
import com.fenvolin.common.databinding.ViewBindingAdapter;

import java.util.List;

/**
 * Binds the line plan home layout to RenteVoHomeViewModel and two included commonly_address
 * layouts, and receives the two view clicks through PositionClickListener ids 1 and 2.
 */
public class FragmentRenteVoHomeBindingImpl extends FragmentRenteVoHomeBinding implements PositionClickListener.Callback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // There are nineteen binding slots. The two commonly_address layouts included inside slot
        // 1 (the ConstraintLayout) land in slots 7 and 8, which the constructor reads as address1
        // and address2.
        sIncludes = new ViewDataBinding.IncludedLayouts(19);
        sIncludes.setIncludes(1,
                new String[]{"commonly_address", "commonly_address"},
                new int[]{7, 8},
                new int[]{R.layout.commonly_address, R.layout.commonly_address});
        sViewsWithIds = new SparseIntArray();
        // Views found by id get slots 9 to 18. Slots 2 to 6 are bound views with no entry in this
        // table.
        sViewsWithIds.put(R.id.iv_title, 9);
        sViewsWithIds.put(R.id.ll_my_location, 10);
        sViewsWithIds.put(R.id.tv_my_location, 11);
        sViewsWithIds.put(R.id.ll_map_location, 12);
        sViewsWithIds.put(R.id.tv_map_location, 13);
        sViewsWithIds.put(R.id.tv_commonly_address, 14);
        sViewsWithIds.put(R.id.more_address, 15);
        sViewsWithIds.put(R.id.tv_title_history, 16);
        sViewsWithIds.put(R.id.line_plan_recycler_view, 17);
        sViewsWithIds.put(R.id.tv_desc, 18);
    }

    /**
     * Both listeners are created once in the constructor. Source id 1 belongs to the clean icon
     * and id 2 to the show-more text.
     */
    private final View.OnClickListener mCallback2;
    private final View.OnClickListener mCallback3;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;

    public FragmentRenteVoHomeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into a 19-entry array, and the private constructor
        // unpacks it by slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }

    private FragmentRenteVoHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are five local fields. Ids 0, 2 and 3 are the observed LiveData, and ids 1 and 4
        // are the included bindings, matching the cases in onFieldChange.
        super(bindingComponent, root, 5
                , (CommonlyAddressBinding) bindings[7]
                , (CommonlyAddressBinding) bindings[8]
                , (ConstraintLayout) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[5]
                , (ImageView) bindings[9]
                , (RecyclerView) bindings[17]
                , (LinearLayout) bindings[6]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[10]
                , (TextView) bindings[15]
                , (TextView) bindings[4]
                , (TextView) bindings[14]
                , (TextView) bindings[18]
                , (TextView) bindings[13]
                , (TextView) bindings[11]
                , (TextView) bindings[16]
        );
        // Registers the includes as children of this binding so that their changes and pending
        // state are tracked here.
        setContainedBinding(this.address1);
        setContainedBinding(this.address2);
        // Clears the lookup tags on the bound views, since they are now held in fields.
        this.clHistory.setTag(null);
        this.ivClean.setTag(null);
        this.ivMore.setTag(null);
        this.llEmpty.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.showMore.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new PositionClickListener(this, 1);
        mCallback3 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 appears in every mask tested in executeBindings, so the next pass recomputes
            // and reapplies everything, including the click listeners.
            mDirtyFlags = 0x40L;
        }
        // The included bindings are invalidated too, so they redraw in the same pass.
        address1.invalidateAll();
        address2.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either included layout also counts as pending, because executeBindings
        // flushes both of them.
        if (address1.hasPendingBindings()) {
            return true;
        }
        if (address2.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Any other variable id is rejected and the method returns false.
        if (BR.vm == variableId) {
            setVm((com.fenvolin.soltaria.viewmodel.RenteVoHomeViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenvolin.soltaria.viewmodel.RenteVoHomeViewModel Vm) {
        this.mVm = Vm;
        synchronized (this) {
            // 0x20 is part of masks 0x61, 0x64 and 0x68, so a new vm rereads all three LiveData
            // and moves their observer registrations.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // Both includes get the same owner, so their LiveData observers follow this screen's
        // lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.address1.setLifecycleOwner(lifecycleOwner);
        this.address2.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or held by an include. An
        // unknown slot marks nothing and returns false.
        switch (localFieldId) {
            case 0:
                return onChangeVmShowAddress((androidx.lifecycle.MutableLiveData<java.util.List<com.fenvolin.soltaria.model.CommonlyAddress>>) object, fieldId);
            case 1:
                return onChangeAddress2((com.fenvolin.soltaria.databinding.CommonlyAddressBinding) object, fieldId);
            case 2:
                return onChangeVmIsExpanded((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3:
                return onChangeVmTravelHistoryList((androidx.lifecycle.MutableLiveData<java.util.List<com.fenvolin.soltaria.model.TravelHistory>>) object, fieldId);
            case 4:
                return onChangeAddress1((com.fenvolin.soltaria.databinding.CommonlyAddressBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeVmShowAddress(androidx.lifecycle.MutableLiveData<java.util.List<com.fenvolin.soltaria.model.CommonlyAddress>> VmShowAddress, int fieldId) {
        // Only a whole-object change (BR._all) marks the flag. Any other field id is ignored and
        // returns false, and the four handlers below follow the same rule.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddress2(CommonlyAddressBinding Address2, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Changes from the includes set 0x2 or 0x10, which no mask in executeBindings
                // tests. The includes apply their own changes through executeBindingsOn.
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmIsExpanded(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsExpanded, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeVmTravelHistoryList(androidx.lifecycle.MutableLiveData<java.util.List<com.fenvolin.soltaria.model.TravelHistory>> VmTravelHistoryList, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeAddress1(CommonlyAddressBinding Address1, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // The flags are copied and zeroed under the lock. A change that arrives during this pass
        // therefore sets fresh bits for a later pass instead of being wiped.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<CommonlyAddress> vmShowAddressGetValue = null;
        MutableLiveData<List<CommonlyAddress>> vmShowAddress = null;
        RenteVoHomeViewModel vm = mVm;
        CommonlyAddress fromCompany = null;
        Boolean vmIsExpandedGetValue = null;
        List<TravelHistory> vmTravelHistoryListGetValue = null;
        MutableLiveData<List<TravelHistory>> vmTravelHistoryList = null;
        MutableLiveData<Boolean> vmIsExpanded = null;
        CommonlyAddress fromHome = null;
        boolean vmTravelHistoryListGetValueIsEmpty = false;
        String vmIsExpandedGetValueShowMeShowFirstThreeShowMeExpandMore = null;
        boolean vmIsExpandedGetValueShowMe1 = false;
        boolean vmTravelHistoryListGetValueNotNull = false;
        boolean vmTravelHistoryListGetValueIsNull = false;
        boolean vmTravelHistoryListGetValueIsNotEmpty = false;
        boolean vmTravelHistoryListGetValueIsEmptyRecyclerViewVISIBLEModelIsNotEmpty = false;
        boolean vmTravelHistoryListGetValueIsEmptyRecyclerViewVISIBLEVmTravelHistoryList = false;
        Drawable vmIsExpandedGetValueShowMeFoldableIvMoreGetContextGetDrawableRIdDrawableIconExpandableIvMoreGetContextGetDrawableRIdDrawableIconFold = null;

        // 0x6d is 0x40|0x20|0x8|0x4|0x1, which covers a full rebind, a new vm, or a change to any
        // of the three LiveData.
        if ((dirtyFlags & 0x6dL) != 0) {


            // 0x61 covers a rebind, a new vm or a showAddress change. For example, a one-element
            // list gives fromHome = element 0 and fromCompany = null, while a null or empty list
            // leaves both null.
            if ((dirtyFlags & 0x61L) != 0) {
                // read vm.showAddress
                vmShowAddress = vm != null ? vm.getCommonlyAddressesLiveData() : null;
                // Slot 0 observes the address LiveData. Passing null when there is no vm drops the
                // earlier observer.
                updateLiveDataRegistration(0, vmShowAddress);


                // read vm.showAddress.getValue()
                vmShowAddressGetValue = vmShowAddress != null ? vmShowAddress.getValue() : null;


                // read vm.showAddress.getValue().get(0)
                fromHome = vmShowAddressGetValue != null && vmShowAddressGetValue.size() > 0 ? vmShowAddressGetValue.get(0) : null;
                // read vm.showAddress.getValue().get(1)
                fromCompany = vmShowAddressGetValue != null && vmShowAddressGetValue.size() > 1 ? vmShowAddressGetValue.get(1) : null;
            }
            // 0x64 covers a rebind, a new vm or an isExpanded change. A null value unboxes to
            // false, so an unset toggle shows s_expand_more with icon_expand, while true shows
            // s_first_three with icon_fold.
            if ((dirtyFlags & 0x64L) != 0) {


                // read vm.isExpanded
                vmIsExpanded = vm != null ? vm.getToggleLiveData() : null;
                updateLiveDataRegistration(2, vmIsExpanded);


                // read vm.isExpanded.getValue()
                vmIsExpandedGetValue = vmIsExpanded != null ? vmIsExpanded.getValue() : null;


                // read ViewDataBinding.safeUnbox(vm.isExpanded.getValue())
                vmIsExpandedGetValueShowMe1 = ViewDataBinding.safeUnbox(vmIsExpandedGetValue);
                // Records the branch taken in the 0x200 to 0x1000 bits. None of these bits is read
                // again in this pass.
                if ((dirtyFlags & 0x64L) != 0) {
                    if (vmIsExpandedGetValueShowMe1) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }


                // read ViewDataBinding.safeUnbox(vm.isExpanded.getValue()) ? @string/s_first_three : @string/s_expand_more
                vmIsExpandedGetValueShowMeShowFirstThreeShowMeExpandMore = vmIsExpandedGetValueShowMe1 ? showMore.getResources().getString(R.string.s_first_three) : showMore.getResources().getString(R.string.s_expand_more);
                // read ViewDataBinding.safeUnbox(vm.isExpanded.getValue()) ? @drawable/icon_fold : @drawable/icon_expand
                vmIsExpandedGetValueShowMeFoldableIvMoreGetContextGetDrawableRIdDrawableIconExpandableIvMoreGetContextGetDrawableRIdDrawableIconFold = vmIsExpandedGetValueShowMe1 ? AppCompatResources.getDrawable(ivMore.getContext(), R.drawable.icon_fold) : AppCompatResources.getDrawable(ivMore.getContext(), R.drawable.icon_expand);
            }
            // 0x68 covers a rebind, a new vm or a travelHistoryList change, and slot 3 tracks this
            // LiveData.
            if ((dirtyFlags & 0x68L) != 0) {


                // read vm.travelHistoryList
                vmTravelHistoryList = vm != null ? vm.getHistoryLiveData() : null;
                updateLiveDataRegistration(3, vmTravelHistoryList);


                // read vm.travelHistoryList.getValue()
                vmTravelHistoryListGetValue = vmTravelHistoryList != null ? vmTravelHistoryList.getValue() : null;


                // read vm.travelHistoryList.getValue() != null
                vmTravelHistoryListGetValueNotNull = vmTravelHistoryListGetValue != null;
                // read vm.travelHistoryList.getValue() == null
                vmTravelHistoryListGetValueIsNull = vmTravelHistoryListGetValue == null;
                // 0x4000 marks a non-null list for the history view. Below, together with 0x80, it
                // decides whether isEmpty must be called.
                if ((dirtyFlags & 0x68L) != 0) {
                    if (vmTravelHistoryListGetValueNotNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }
                // 0x80 marks a non-null list for the empty view. 0x100 and 0x2000 are not read
                // again.
                if ((dirtyFlags & 0x68L) != 0) {
                    if (vmTravelHistoryListGetValueIsNull) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
            }
        }

        // isEmpty is called only on a non-null list. A null list leaves the value false.
        if ((dirtyFlags & 0x4080L) != 0) {

            // read vm.travelHistoryList.getValue().isEmpty()
            vmTravelHistoryListGetValueIsEmpty = vmTravelHistoryListGetValue != null ? vmTravelHistoryListGetValue.isEmpty() : false;
            if ((dirtyFlags & 0x4000L) != 0) {
                // read !vm.travelHistoryList.getValue().isEmpty()
                vmTravelHistoryListGetValueIsNotEmpty = !vmTravelHistoryListGetValueIsEmpty;
            }
        }

        // Worked cases: a null list hides the history and shows the empty view. An empty list
        // gives isEmpty true, so the result is the same. A list of 3 shows the history and hides
        // the empty view. In every case exactly one of the two views is visible.
        if ((dirtyFlags & 0x68L) != 0) {

            // read vm.travelHistoryList.getValue() != null ? !vm.travelHistoryList.getValue().isEmpty() : false
            vmTravelHistoryListGetValueIsEmptyRecyclerViewVISIBLEModelIsNotEmpty = vmTravelHistoryListGetValueNotNull ? vmTravelHistoryListGetValueIsNotEmpty : false;
            // read vm.travelHistoryList.getValue() == null ? true : vm.travelHistoryList.getValue().isEmpty()
            vmTravelHistoryListGetValueIsEmptyRecyclerViewVISIBLEVmTravelHistoryList = vmTravelHistoryListGetValueIsNull ? true : vmTravelHistoryListGetValueIsEmpty;
        }
        // Passes the first two addresses into the includes, which render on their own pass at the
        // end of this method.
        if ((dirtyFlags & 0x61L) != 0) {

            this.address1.setCommonlyAddress(fromHome);
            this.address2.setCommonlyAddress(fromCompany);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            ViewBindingAdapter.isVisible(clHistory, vmTravelHistoryListGetValueIsEmptyRecyclerViewVISIBLEModelIsNotEmpty);
            ViewBindingAdapter.isVisible(llEmpty, vmTravelHistoryListGetValueIsEmptyRecyclerViewVISIBLEVmTravelHistoryList);
        }
        // The listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x40L) != 0) {

            ViewBindingAdapter.setOnClick(ivClean, mCallback2);
            ViewBindingAdapter.setOnClick(showMore, mCallback3);
        }
        // Applies the label and icon worked out from isExpanded above.
        if ((dirtyFlags & 0x64L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(ivMore, vmIsExpandedGetValueShowMeFoldableIvMoreGetContextGetDrawableRIdDrawableIconExpandableIvMoreGetContextGetDrawableRIdDrawableIconFold);
            TextViewBindingAdapter.setText(showMore, vmIsExpandedGetValueShowMeShowFirstThreeShowMeExpandMore);
        }
        // Runs the includes' pending bindings after their addresses were set above, within the
        // same pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(address1);
        androidx.databinding.ViewDataBinding.executeBindingsOn(address2);
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The source ids match those given to PositionClickListener in the constructor. A null vm
        // makes either click do nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                com.fenvolin.soltaria.viewmodel.RenteVoHomeViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The clean icon asks the view model to clear its history.
                    vm.clearHistory();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.fenvolin.soltaria.viewmodel.RenteVoHomeViewModel vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;


                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // The show-more text asks the view model to flip its expanded state.
                    vm.toggleValue();
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.showAddress
        flag 1 (0x2L): address2
        flag 2 (0x4L): vm.isExpanded
        flag 3 (0x8L): vm.travelHistoryList
        flag 4 (0x10L): address1
        flag 5 (0x20L): vm
        flag 6 (0x40L): full rebind
        flag 7 (0x80L): vm.travelHistoryList.getValue() != null, for the empty view
        flag 8 (0x100L): vm.travelHistoryList.getValue() == null, for the empty view
        flag 9, 11 (0x200L, 0x800L): vm.isExpanded is false
        flag 10, 12 (0x400L, 0x1000L): vm.isExpanded is true
        flag 13 (0x2000L): vm.travelHistoryList.getValue() == null, for the history view
        flag 14 (0x4000L): vm.travelHistoryList.getValue() != null, for the history view
    flag mapping end*/
}
