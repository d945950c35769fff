/*
 * Concrete binding for the line-name layout, where the single TextView is itself the root, so the
 * tag map has one slot. setVariable accepts the line variable and stores it. The dirty-flag word
 * is set by invalidateAll during construction and cleared by executeBindings. This class writes no
 * view property from the line.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.BR;

public class LayoutTvLineNameBindingImpl extends LayoutTvLineNameBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id, so every mapped view comes from layout tags.
        sViewsWithIds = null;
    }
    /**
     * This initialiser runs before the constructor body, and invalidateAll then replaces -1 with
     * 2.
     */
    private long mDirtyFlags = -1;
    public LayoutTvLineNameBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // One slot only: the root TextView at index 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LayoutTvLineNameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[0]
            );
        this.tvLineName.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2;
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
        if (BR.line == variableId) {
            setLine((com.fenvolin.soltaria.model.StationLineInfo) variable);
        }
        else {
            // Any variable id other than BR.line is reported as not set.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setLine(@Nullable com.fenvolin.soltaria.model.StationLineInfo Line) {
        // Only stores the value; no dirty bit is set and no rebind is requested.
        this.mLine = Line;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
