/*
 * Implements the empty-data binding: it keeps the root LinearLayout, the image view and the text
 * view, and copies the image resource id and title of the current EmptyViewInfo onto them. Changes
 * are tracked in a dirty-flag word guarded by synchronized(this). setEmptyModel sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears the flags and pushes values to the
 * views when either bit was set. The setter only calls requestRebind, so the views are updated
 * later by that pass rather than inside the setter.
 */
package com.fenvolin.common.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.common.BR;

public class CommonEmptyDataViewBindingImpl extends CommonEmptyDataViewBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public CommonEmptyDataViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 3 views of the layout into an array indexed 0 for the root, 1
        // for the image and 2 for the text, which the private constructor unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonEmptyDataViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.ivImage.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRetry.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 bit is dropped. 0x2 alone still passes
                // the 0x3 test in executeBindings, so both views are rewritten anyway. The field
                // starts as all ones, and the constructor's call lands here, which narrows it to
                // 0x2.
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
        // Only the emptyModel id is accepted. Any other id returns false so the caller knows the
        // variable does not exist here, and the value is ignored.
        if (BR.emptyModel == variableId) {
            setEmptyModel((com.fenvolin.common.model.EmptyViewInfo) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setEmptyModel(@Nullable com.fenvolin.common.model.EmptyViewInfo EmptyModel) {
        this.mEmptyModel = EmptyModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emptyModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Flags are read and reset together under the lock, so a setEmptyModel racing with this
        // pass sets 0x1 again and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int emptyModelImageResId = 0;
        java.lang.String emptyModelEmptyTitle = null;
        com.fenvolin.common.model.EmptyViewInfo emptyModel = mEmptyModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults stay, so the adapters below receive image
                // resource 0 and a null title.
                if (emptyModel != null) {
                    // read emptyModel.imageResId
                    emptyModelImageResId = emptyModel.getImageResId();
                    // read emptyModel.emptyTitle
                    emptyModelEmptyTitle = emptyModel.getEmptyTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.fenvolin.common.databinding.ImageBindingAdapter.setSrc(this.ivImage, emptyModelImageResId);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvRetry, emptyModelEmptyTitle);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): emptyModel
        flag 1 (0x2L): null
    flag mapping end*/
}
