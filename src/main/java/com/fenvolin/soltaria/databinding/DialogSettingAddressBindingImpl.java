/*
 * Writes a CommonlyAddress into the address dialog: tvHome gets labelText, tvHomeAddress gets
 * locationDetail, and a text view at slot 3 gets the value of isTopText. setItem and invalidateAll
 * set bits in mDirtyFlags, 0x1 for a new item and 0x2 for a full refresh, and request a rebind.
 * executeBindings takes and clears the bits under the lock and, if mask 0x3 matched, reads all
 * three values from one item reference and writes them.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.model.CommonlyAddress;

import com.fenvolin.soltaria.BR;

public class DialogSettingAddressBindingImpl extends DialogSettingAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The two icons and the three rows are found by id at slots 4 to 8; slots 1 to 3 are the
        // bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_home, 4);
        sViewsWithIds.put(R.id.iv_close, 5);
        sViewsWithIds.put(R.id.ll_address_edit, 6);
        sViewsWithIds.put(R.id.ll_address_to_top, 7);
        sViewsWithIds.put(R.id.ll_address_delete, 8);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    // bits of bindings still to be executed
    private long mDirtyFlags = -1L;

    public DialogSettingAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 root, 1 tvHome, 2 tvHomeAddress, 3 the text view bound to isTopText, then 4
        // to 8 by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private DialogSettingAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects ivClose, ivHome, then the delete, edit and to-top rows, then tvHome
        // and tvHomeAddress, hence slots 5, 4, 8, 6, 7, 1, 2.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // This text view has no public field and is filled from item.isTopText() in
        // executeBindings.
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Tags are cleared on the root and the three bound text views; the id-mapped views at
        // slots 4 to 8 keep theirs.
        this.tvHome.setTag(null);
        this.tvHomeAddress.setTag(null);
        setRootTag(root);
        // 0x2 makes the first pass write whatever item is current, even a null one.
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
        // Only BR.item is handled; any other id returns false and leaves mItem as it was.
        if (BR.item == variableId) {
            setItem((CommonlyAddress) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable CommonlyAddress Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps a pending 0x2; right after construction the flags become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The local field count is 0, so there is no observed field to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear in one locked step, so a setItem call during the pass sets new
            // bits and triggers another pass.
            mDirtyFlags = 0;
        }
        java.lang.String itemLabelText = null;
        java.lang.String itemTopText = null;
        java.lang.String itemLocationDetail = null;
        com.fenvolin.soltaria.model.CommonlyAddress item = mItem;

        if ((dirtyFlags & 0x3L) != 0) {



                // For a null item all three strings stay null and are written as null.
                if (item != null) {
                    // read item.labelText
                    itemLabelText = item.getLabelText();
                    // read item.topText
                    itemTopText = item.isTopText();
                    // read item.locationDetail
                    itemLocationDetail = item.getLocationDetail();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Each write runs on any pass whose flags match 0x3, whether from a new item or a full
            // refresh.
            TextViewBindingAdapter.setText(this.mboundView3, itemTopText);
            TextViewBindingAdapter.setText(this.tvHome, itemLabelText);
            TextViewBindingAdapter.setText(this.tvHomeAddress, itemLocationDetail);
        }
    }
}
