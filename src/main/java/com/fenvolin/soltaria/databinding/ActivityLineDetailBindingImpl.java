/*
 * Binds the line-detail screen's layout. A static table gives each of 47 views with ids a slot,
 * and the constructor collects those views from the inflated tree and hands them to the parent as
 * typed fields. The root LinearLayout is kept separately in slot 0. A LineDetailViewModel can be
 * set through setVm or setVariable, but it is only stored: no observable is registered, and
 * executeBindings writes nothing to the views. It just clears the dirty flags, which
 * hasPendingBindings reports and which are guarded by synchronizing on the binding.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.BR;

public class ActivityLineDetailBindingImpl extends ActivityLineDetailBinding  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings resolves only the root and the views listed below.
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. Slots run 1 to 47 with none reused,
        // and slot 0 is left for the root, which is why mapBindings is asked for 48 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_switch, 1);
        sViewsWithIds.put(R.id.ll_line_name, 2);
        sViewsWithIds.put(R.id.tv_line_name, 3);
        sViewsWithIds.put(R.id.cl_plan_time, 4);
        sViewsWithIds.put(R.id.iv_time_table, 5);
        sViewsWithIds.put(R.id.tv_time_table, 6);
        sViewsWithIds.put(R.id.tv_depart_name, 7);
        sViewsWithIds.put(R.id.iv_arrow_right, 8);
        sViewsWithIds.put(R.id.tv_arrive_name, 9);
        sViewsWithIds.put(R.id.tv_run_time, 10);
        sViewsWithIds.put(R.id.rl_card, 11);
        sViewsWithIds.put(R.id.ll_current_stop, 12);
        sViewsWithIds.put(R.id.tv_prefix, 13);
        sViewsWithIds.put(R.id.tv_current_stop, 14);
        sViewsWithIds.put(R.id.tv_suffix, 15);
        sViewsWithIds.put(R.id.ll_more_cars, 16);
        sViewsWithIds.put(R.id.ll_live_data, 17);
        sViewsWithIds.put(R.id.ll_first_bus, 18);
        sViewsWithIds.put(R.id.iv_first_signal, 19);
        sViewsWithIds.put(R.id.tv_first_distance, 20);
        sViewsWithIds.put(R.id.v_first_divider, 21);
        sViewsWithIds.put(R.id.tv_fisrt_time, 22);
        sViewsWithIds.put(R.id.tv_first_bus_info, 23);
        sViewsWithIds.put(R.id.ll_second_bus, 24);
        sViewsWithIds.put(R.id.iv_second_signal, 25);
        sViewsWithIds.put(R.id.tv_second_distance, 26);
        sViewsWithIds.put(R.id.v_second_divider, 27);
        sViewsWithIds.put(R.id.tv_second_time, 28);
        sViewsWithIds.put(R.id.tv_second_bus_info, 29);
        sViewsWithIds.put(R.id.tv_nodata_desc, 30);
        sViewsWithIds.put(R.id.rv_list, 31);
        sViewsWithIds.put(R.id.ll_left_float_stop, 32);
        sViewsWithIds.put(R.id.tv_left_float_stop, 33);
        sViewsWithIds.put(R.id.ll_right_float_stop, 34);
        sViewsWithIds.put(R.id.tv_right_float_stop, 35);
        sViewsWithIds.put(R.id.banner, 36);
        sViewsWithIds.put(R.id.iv_close_banner, 37);
        sViewsWithIds.put(R.id.ll_collect, 38);
        sViewsWithIds.put(R.id.iv_collect, 39);
        sViewsWithIds.put(R.id.tv_collect, 40);
        sViewsWithIds.put(R.id.ll_refresh, 41);
        sViewsWithIds.put(R.id.iv_refresh, 42);
        sViewsWithIds.put(R.id.ll_remind, 43);
        sViewsWithIds.put(R.id.iv_remind, 44);
        sViewsWithIds.put(R.id.tv_remind, 45);
        sViewsWithIds.put(R.id.ll_take_bus, 46);
        sViewsWithIds.put(R.id.iv_take_bus, 47);
    }
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 0x2 before any
     * binding pass can run.
     */
    private long mDirtyFlags = -1L;

    public ActivityLineDetailBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns a 48-entry array indexed by the
        // slots above, which the private constructor then casts and stores.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, sIncludes, sViewsWithIds));
    }
    private ActivityLineDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are tracked. Arguments follow the parent constructor's
        // parameter order, not slot order, and each index must match sViewsWithIds. For example,
        // banner is slot 36, so bindings[36] becomes the Banner; renumbering a slot without
        // changing its cast puts the wrong view, or a ClassCastException, in that field.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[36]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[19]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[44]
            , (android.widget.ImageView) bindings[25]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.RelativeLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[40]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[27]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag the inflated root carried, leaving the view's plain tag free for
        // other uses.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view so DataBindingUtil.getBinding can return it from
        // that view.
        setRootTag(root);
        // Marks the binding dirty and schedules a first pass, so hasPendingBindings stays true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the only flag this binding sets, and executeBindings clears it
                // without inspecting it.
                mDirtyFlags = 0x2L;
        }
        // Schedules a binding pass instead of running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag means a scheduled pass has not yet cleared the state.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the vm variable is accepted; any other id returns false so the caller knows it was
        // not applied.
        if (BR.vm == variableId) {
            setVm((com.fenvolin.soltaria.viewmodel.LineDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenvolin.soltaria.viewmodel.LineDetailViewModel Vm) {
        // Only stores the reference: no dirty bit is set and no rebind is requested, so views are
        // not refreshed by this call.
        this.mVm = Vm;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change can need a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on the view model, so a pass only resets the flags, under the same
            // lock that invalidateAll uses.
            mDirtyFlags = 0;
        }
    }
}
