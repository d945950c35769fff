/*
 * Shows a CommonlyAddress: tvAddress gets locationDetail, tvRemark gets labelText, and two Group
 * views switch between address content and empty content depending on whether a model is set.
 * Setters and invalidateAll mark bits in mDirtyFlags and request a rebind. executeBindings then
 * takes and clears the bits under the lock, derives all four values from one model reference and
 * writes them if mask 0x3 matched. Bit 0x1 stands for a new model and 0x2 for a full refresh.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.CommonlyAddress;
import com.fenvolin.common.databinding.ViewBindingAdapter;

import com.fenvolin.soltaria.BR;

public class CommonlyAddressBindingImpl extends CommonlyAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The icon and the two add text views carry no binding expression and are found by id at
        // slots 5, 6 and 7; slots 0 to 4 come from binding markers.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 5);
        sViewsWithIds.put(R.id.tv_add_bg, 6);
        sViewsWithIds.put(R.id.tv_add, 7);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final Group mboundView3;
    @NonNull
    private final Group mboundView4;
    // bits of bindings still to be executed
    private long mDirtyFlags = -1L;

    public CommonlyAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: 0 root, 1 tvRemark, 2 tvAddress, 3 and 4 the two groups, 5 to 7 the id-mapped
        // views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private CommonlyAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects icon, tvAdd, tvAddBg, tvAddress, tvRemark, hence slots 5, 7, 6, 2, 1
        // in that order; a wrong index here would cast the wrong view.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            );
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (Group) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Group) bindings[4];
        this.mboundView4.setTag(null);
        // Tags are cleared only on views found through markers (slots 0 to 4); the id-mapped views
        // at 5 to 7 are left as they are.
        this.tvAddress.setTag(null);
        this.tvRemark.setTag(null);
        setRootTag(root);
        // Sets the flags to 0x2, so the first pass runs with a null model and takes the no-address
        // branch.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.commonlyAddress is handled; any other id returns false without touching the
        // model.
        if (BR.commonlyAddress == variableId) {
            setCommonlyAddress((CommonlyAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCommonlyAddress(@Nullable CommonlyAddress CommonlyAddress) {
        this.mCommonlyAddress = CommonlyAddress;
        synchronized(this) {
            // OR merges with a pending refresh bit instead of overwriting it.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.commonlyAddress);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so this always reports no
        // change.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Taking and clearing the bits in one locked step keeps a setter call that arrives
            // mid-pass from being dropped.
            mDirtyFlags = 0;
        }
        boolean commonlyAddressAddressVisibleViewVISIBLEViewGONE = false;
        boolean commonlyAddressAddressEmptyViewVISIBLEViewGONE = false;
        java.lang.String commonlyAddressLabelText = null;
        java.lang.String commonlyAddressLocationDetail = null;
        com.fenvolin.soltaria.model.CommonlyAddress commonlyAddress = mCommonlyAddress;

        if ((dirtyFlags & 0x3L) != 0) {



                // Both strings stay null when no model is set, and null is what reaches the text
                // views.
                if (commonlyAddress != null) {
                    // read commonlyAddress.labelText
                    commonlyAddressLabelText = commonlyAddress.getLabelText();
                    // read commonlyAddress.locationDetail
                    commonlyAddressLocationDetail = commonlyAddress.getLocationDetail();
                }


                // address group shows when an address is set, the empty group otherwise
                commonlyAddressAddressVisibleViewVISIBLEViewGONE = (commonlyAddress != null) ? true : false;
                // The two flags are always opposite; for a null model the address group gets false
                // and the empty group gets true.
                commonlyAddressAddressEmptyViewVISIBLEViewGONE = (commonlyAddress == null) ? true : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Group views act on the views they reference in the ConstraintLayout, so each call
            // here affects a whole set of views.
            ViewBindingAdapter.isVisible(this.mboundView3, commonlyAddressAddressVisibleViewVISIBLEViewGONE);
            ViewBindingAdapter.isVisible(this.mboundView4, commonlyAddressAddressEmptyViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvAddress, commonlyAddressLocationDetail);
            TextViewBindingAdapter.setText(this.tvRemark, commonlyAddressLabelText);
        }
    }
}
