/*
 * Fills the empty-data view from an EmptyViewInfo, giving the image its imageResId and the text
 * view its emptyTitle. setEmptyModel and invalidateAll set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock and writes the
 * views only if a bit in mask 0x3 was set. Bit 0x1 marks a new model and bit 0x2 a full refresh,
 * so either path ends in the same reads and writes.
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

import com.fenvolin.common.databinding.ImageBindingAdapter;
import com.fenvolin.common.model.EmptyViewInfo;

import com.fenvolin.soltaria.BR;

public class CommonEmptyDataViewBindingImpl extends CommonEmptyDataViewBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts and no id lookups, so mapBindings finds all three views through the
        // layout's binding markers alone.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // bits of bindings still to be executed
    private long mDirtyFlags = -1L;

    public CommonEmptyDataViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 3 is the number of view slots: 0 the root LinearLayout, 1 the image and 2 the text view,
        // matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private CommonEmptyDataViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Clearing the tags removes the markers mapBindings used to locate these views.
        this.ivImage.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvRetry.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2, so the first pass writes the views even if
        // no model is ever set.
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
            // Any bit still set means a binding pass is owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.emptyModel is handled; any other id returns false and leaves the model as it
        // was. A value of another type fails the cast.
        if (BR.emptyModel == variableId) {
            setEmptyModel((EmptyViewInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEmptyModel(@Nullable EmptyViewInfo EmptyModel) {
        this.mEmptyModel = EmptyModel;
        synchronized(this) {
            // OR keeps a pending 0x2 refresh; right after construction the flags go from 0x2 to
            // 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.emptyModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        // The local field count is 0, so no observed field can report a change here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under one lock: a setter that runs after this point sets fresh
            // bits and triggers another pass instead of being lost.
            mDirtyFlags = 0;
        }
        int emptyModelImageResId = 0;
        java.lang.String emptyModelEmptyTitle = null;
        com.fenvolin.common.model.EmptyViewInfo emptyModel = mEmptyModel;

        // Example: only invalidateAll ran, flags 0x2; 0x2 & 0x3 = 2, which is non-zero, so the
        // views are still written.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the defaults 0 and null go to the adapters unchanged.
                if (emptyModel != null) {
                    // read emptyModel.imageResId
                    emptyModelImageResId = emptyModel.getImageResId();
                    // read emptyModel.emptyTitle
                    emptyModelEmptyTitle = emptyModel.getEmptyTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            ImageBindingAdapter.setSrc(this.ivImage, emptyModelImageResId);
            TextViewBindingAdapter.setText(this.tvRetry, emptyModelEmptyTitle);
        }
    }
}
