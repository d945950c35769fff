/*
 * Binds one LineInfo to a station-detail row. setLine stores the line, marks it dirty and
 * schedules a rebind; executeBindings later reads the line's getters and writes the line name, the
 * end-station text, the stop text and status, and the signal icon and its visibility. A long of
 * dirty bits is shared under this object's lock between the setters and executeBindings: bit 0x1
 * means the line changed and bit 0x2 means everything was invalidated. The constructor ends with
 * invalidateAll, so the views are bound once even if no line is ever set.
 */
package com.fenvolin.soltaria.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.fenvolin.common.databinding.ViewBindingAdapter;

import com.fenvolin.soltaria.BR;

public class ItemStationDetailBindingImpl extends ItemStationDetailBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Puts icon_bus into slot 5 of the array that mapBindings fills; the other slots come from
        // the views' tags, which the constructor then clears.
        sViewsWithIds.put(com.fenvolin.soltaria.R.id.icon_bus, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Starts with every bit set, so hasPendingBindings is true while the object is being built;
     * the constructor's invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemStationDetailBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View view) {
        // Six slots: 0 is the root, 1 to 4 are the tagged views and 5 is icon_bus.
        this(bindingComponent, view, mapBindings(bindingComponent, view, 6, sIncludes, sViewsWithIds));
    }
    private ItemStationDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the superclass parameters: 5 is the icon, 4 the signal image, 1
        // the line name, 2 the end-station text and 3 the stop text. A local field count of 0
        // means no observable is watched.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ImageView) bindings[4]
            , (TextView) bindings[1]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
            );
        this.ivPositiveFirstSignal.setTag(null);
        this.lineName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvPositiveDesc.setTag(null);
        this.tvPositiveFirstBusDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns rather than ORs, so earlier bits are dropped; 0x2 alone still passes the 0x3 mask in
     * executeBindings.
     */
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

    /**
     * Accepts BR.line only; any other id returns false and changes nothing. A value that is not a
     * LineInfo throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.line == variableId) {
            setLine((com.fenvolin.soltaria.model.LineInfo) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is written before the dirty bit and the rebind request, so the scheduled pass
     * reads the new line. A null line is accepted and binds as empty defaults.
     */
    @Override
    public void setLine(@Nullable com.fenvolin.soltaria.model.LineInfo Line) {
        this.mLine = Line;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.line);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Takes a snapshot of mDirtyFlags and clears it under the lock, so a setLine that arrives
     * during binding sets a fresh bit and causes another pass instead of being lost.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int lineLineDrawableRes = 0;
        boolean busIsArrive = false;
        android.graphics.drawable.Drawable ivPositiveFirstSignalAndroidDrawableIconSignalBus = null;
        java.lang.String lineLineName = null;
        int stopsFromCurrentStation = 0;
        int busStatus = 0;
        java.lang.String stopsFromCurrentStationText = null;
        java.lang.String lineEndStationName = null;
        boolean busIdIsEmpty = false;
        java.lang.String lineBusId = null;
        java.lang.String oneByLineDrawableRes = null;
        boolean signalVisible = false;
        // Read once into a local, so the whole pass uses one line even if mLine is replaced
        // meanwhile.
        com.fenvolin.soltaria.model.LineInfo line = mLine;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null line every value keeps its default: a stop count of 0 makes
                // busIsArrive true and a null id makes busIdIsEmpty false, so the arrive icon is
                // chosen but hidden. Concatenating a null end-station name yields the text "null".
                if (line != null) {
                    // read line.busStatus
                    busStatus = line.getBusStatus();
                    // read line.lineId
                    lineBusId = line.getLineId();
                    // read line.stopsFromCurrentStation
                    stopsFromCurrentStation = line.getStopsFromCurrentStation();
                    // read line.lineName
                    lineLineName = line.getLineName();
                    // read line.endStationName
                    lineEndStationName = line.getEndStationName();
                    // read line.stopsFromCurrentStationText
                    stopsFromCurrentStationText = line.getStopsFromCurrentStationText();
                }

                // read line.lineId != null
                busIdIsEmpty = lineBusId != null;
                // read line.stopsFromCurrentStation == 0
                busIsArrive = stopsFromCurrentStation == 0;
                // read ("开往  ") + (line.endStationName)
                oneByLineDrawableRes = ("开往  ") + lineEndStationName;
            // Bits 0x20 and 0x10 record which branch busIdIsEmpty took; 0x20 is tested again when
            // signalVisible is computed.
            if((dirtyFlags & 0x3L) != 0) {
                if(busIdIsEmpty) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            // Bits 0x8 and 0x4 record the busIsArrive branch; nothing later in this method reads
            // them.
            if((dirtyFlags & 0x3L) != 0) {
                if(busIsArrive) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }
                // arrival icon when the bus is at this station, otherwise the signal icon
                lineLineDrawableRes = busIsArrive ? com.fenvolin.soltaria.R.drawable.icon_nearby_station_arrive : com.fenvolin.soltaria.R.drawable.icon_signal_bus;
                // Resolved with the signal image's context. Example: a non-null id and 0 stops set
                // 0x20 and 0x8 and load the arrive drawable; 3 stops load the signal drawable
                // instead.
                ivPositiveFirstSignalAndroidDrawableIconSignalBus = AppCompatResources.getDrawable(ivPositiveFirstSignal.getContext(), lineLineDrawableRes);
        }

        // 0x20 is set exactly when busIdIsEmpty is true. Example: with an id present, 2 stops show
        // the icon and -1 stops hide it.
        if ((dirtyFlags & 0x3L) != 0) {
                // the signal icon shows only for a line with an id and a non-negative stop count
                signalVisible = busIdIsEmpty ? (dirtyFlags & 0x20L) != 0 && stopsFromCurrentStation >= 0 : false;
        }

        // All six view writes share one mask check, so every pass updates them together; setSrc
        // receives null plus busStatus.
        if ((dirtyFlags & 0x3L) != 0) {

                ViewBindingAdapter.isVisible(this.ivPositiveFirstSignal, signalVisible);
                ImageViewBindingAdapter.setImageDrawable(this.ivPositiveFirstSignal, ivPositiveFirstSignalAndroidDrawableIconSignalBus);
                TextViewBindingAdapter.setText(this.lineName, lineLineName);
                TextViewBindingAdapter.setText(this.tvPositiveDesc, oneByLineDrawableRes);
                TextViewBindingAdapter.setText(this.tvPositiveFirstBusDesc, stopsFromCurrentStationText);
                ViewBindingAdapter.setSrc(this.tvPositiveFirstBusDesc,null,busStatus);
        }
    }
}
