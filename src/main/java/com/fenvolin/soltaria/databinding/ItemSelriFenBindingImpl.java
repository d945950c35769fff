/*
 * Fills in the SelriFen row by locating eight views, tracking pending changes in a bit set, and
 * turning the line's fields into texts, drawables and a visibility flag. setLine and invalidateAll
 * set a bit under the lock and request a rebind. executeBindings takes and clears the bits and, if
 * 0x1 or 0x2 was set, reads the line. It prefixes the boarding and end stations with fixed labels,
 * picks the reminder and bus-state drawables from the remind value and stop count, and writes
 * everything to the views. Fields inside the SelriFen are not observed, so their changes appear
 * only after setLine or invalidateAll.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.soltaria.R;

import com.fenvolin.soltaria.BR;

public class ItemSelriFenBindingImpl extends ItemSelriFenBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only llLineName is found by id, in slot 7; slots 0 to 6 are located through their tags.
        sViewsWithIds.put(R.id.ll_line_name, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ItemSelriFenBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root hierarchy and returns eight views in slot order, which the
        // private constructor casts and passes to the base class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemSelriFenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            );
        // Clears the tags that were used only to locate each bound view, including the root
        // LinearLayout below.
        this.arrivalStatus.setTag(null);
        this.ivBusState.setTag(null);
        this.ivRemind.setTag(null);
        this.lineDirection.setTag(null);
        this.lineName.setTag(null);
        this.lineTakeStationName.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The first pass runs with a null line, so every value below starts from its default.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces the flags rather than ORing into them. Bit 0x2 passes the 0x3
                // mask, so a full refresh recomputes every value just as a new line does.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction, when every bit is set, until the first executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.line is accepted; any other id returns false. A value of the wrong type throws
        // ClassCastException at the cast.
        if (BR.line == variableId) {
            setLine((com.fenvolin.soltaria.model.SelriFen) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setLine(@Nullable com.fenvolin.soltaria.model.SelriFen Line) {
        this.mLine = Line;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Listeners of BR.line are told now; the views change only when executeBindings runs.
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a setLine during this pass sets
            // a new bit for a further pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lineStationsUpText = null;
        java.lang.String lineStopsText = null;
        java.lang.String collectionStation = null;
        java.lang.String endBusStation = null;
        java.lang.String lineDirectionText = null;
        int temp = 0;
        android.graphics.drawable.Drawable lineStatusDrawable1 = null;
        java.lang.String lineName = null;
        boolean isBusViewVisiable = false;
        java.lang.Integer stationsInt = null;
        android.graphics.drawable.Drawable lineStatusDrawable = null;
        boolean isRemindOn = false;
        boolean isArrived = false;
        int isRemind = 0;
        int status = 0;
        com.fenvolin.soltaria.model.SelriFen line = mLine;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null line the defaults stay: remind 0, status 0, a null stop count and
                // null strings.
                if (line != null) {
                    // read line.remind
                    isRemind = line.getRemind();
                    // read line.collectionStation
                    collectionStation = line.getCollectionStation();
                    // read line.busStatus
                    status = line.getBusStatus();
                    // read line.stopsFromCurrentStation
                    stationsInt = line.getStopsFromCurrentStation();
                    // read line.endBusStation
                    endBusStation = line.getEndBusStation();
                    // read line.lineName
                    lineName = line.getLineName();
                    // read line.stopsFromCurrentStationText
                    lineStopsText = line.getStopsFromCurrentStationText();
                }


                // read line.remind == 1
                isRemindOn = (isRemind) == (1);
                // read "上车站  " + line.collectionStation
                lineStationsUpText = ("上车站  ") + (collectionStation);
                // read safeUnbox(line.stopsFromCurrentStation)
                temp = safeUnbox(stationsInt);
                // read "开往  " + line.endBusStation
                lineDirectionText = ("开往  ") + (endBusStation);
            if((dirtyFlags & 0x3L) != 0) {
                // These branch bits are set only in the local copy. They do not change which
                // setters run below, since that test reads just 0x1 and 0x2.
                if(isRemindOn) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read (line.remind == 1) ? R.drawable.icon_remind_focus : R.drawable.icon_remind_default
                lineStatusDrawable1 = ((isRemindOn) ? (AppCompatResources.getDrawable(ivRemind.getContext(), R.drawable.icon_remind_focus)) : (AppCompatResources.getDrawable(ivRemind.getContext(), R.drawable.icon_remind_default)));

                // read safeUnbox(line.stopsFromCurrentStation) >= 0
                isBusViewVisiable = (temp) >= (0);
                // read safeUnbox(line.stopsFromCurrentStation) == 0
                isArrived = (temp) == (0);
            // As with the remind bits, these stop-count bits affect only the local copy and not
            // the final 0x3 check.
            if((dirtyFlags & 0x3L) != 0) {
                if(isArrived) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // read (safeUnbox(line.stopsFromCurrentStation) == 0) ? R.drawable.icon_nearby_station_arrive : R.drawable.signal
                lineStatusDrawable = ((isArrived) ? (AppCompatResources.getDrawable(ivBusState.getContext(), R.drawable.icon_nearby_station_arrive)) : (AppCompatResources.getDrawable(ivBusState.getContext(), R.drawable.signal)));
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.arrivalStatus, lineStopsText);
            // Passes the line's busStatus to the shared setSrc adapter on arrivalStatus with a
            // null first value.
            com.fenvolin.common.databinding.ViewBindingAdapter.setSrc(this.arrivalStatus, null, status);
            com.fenvolin.common.databinding.ViewBindingAdapter.isVisible(this.ivBusState, isBusViewVisiable);
            // The image is set even when ivBusState has just been hidden, so it is already current
            // if a later count makes the view visible.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivBusState, lineStatusDrawable);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivRemind, lineStatusDrawable1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineDirection, lineDirectionText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineName, lineName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineTakeStationName, lineStationsUpText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): line
        flag 1 (0x2L): invalidate all
        flag 2 (0x4L): stops from current station != 0
        flag 3 (0x8L): stops from current station == 0
        flag 4 (0x10L): line.remind != 1
        flag 5 (0x20L): line.remind == 1
    flag mapping end*/
}
