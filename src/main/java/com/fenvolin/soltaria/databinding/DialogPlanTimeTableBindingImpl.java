/*
 * Binds the plan time table dialog layout, which has no variables and no expressions, so the
 * binding only locates its views and tracks a single dirty bit. invalidateAll sets bit 0x1 and
 * asks for a rebind, and executeBindings only clears the flags. hasPendingBindings therefore
 * reports false after a pass and true again after the next invalidateAll.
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

import com.fenvolin.soltaria.R;

public class DialogPlanTimeTableBindingImpl extends DialogPlanTimeTableBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // All five named views are found by id at slots 1 to 5; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.tv_line_name, 2);
        sViewsWithIds.put(R.id.tv_start_station, 3);
        sViewsWithIds.put(R.id.tv_end_station, 4);
        sViewsWithIds.put(R.id.rv_plan_time, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // bits of bindings still to be executed
    private long mDirtyFlags = -1L;

    public DialogPlanTimeTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 slots: the root plus the five id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DialogPlanTimeTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent expects close, list, end station, line name, start station, so slots 1, 5, 4,
        // 2, 3 are passed in that order.
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is cleared here; the views at slots 1 to 5 keep theirs.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit suffices because there is no variable that needs its own bit.
                mDirtyFlags = 0x1L;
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
            // The layout declares no variables, so nothing is stored; the value returned is true
            // for every id.
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // With nothing to write, a pass only clears the pending flag.
            mDirtyFlags = 0;
        }
    }
}
