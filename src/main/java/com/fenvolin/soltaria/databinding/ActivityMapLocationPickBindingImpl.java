/*
 * Connects the map location picking layout to a MapLocationPickViewModel. Setting the view model
 * marks a dirty bit and schedules a pass. executeBindings then reads the view model's location
 * LiveData, registers it as observable slot 0, copies the value's tips, title, detail and button
 * text into the text views, and passes to clBottom whether a value exists. Later LiveData
 * emissions arrive through onFieldChange, set another bit and trigger the same pass. The position
 * icon's click comes back through _internalCallbackOnClick, which asks the view model to locate
 * and reset.
 */
package com.fenvolin.soltaria.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.fenvolin.soltaria.R;
import com.fenvolin.soltaria.BR;

public class ActivityMapLocationPickBindingImpl extends ActivityMapLocationPickBinding implements app.ui.click.PositionClickListener.Callback  {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the map view is reached by id; slots 1 to 6 are found through the inflated layout's
        // binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.mapView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    /**
     * Click listener for the position icon, created once in the constructor and attached only on a
     * full pass.
     */
    private final View.OnClickListener mCallback1;
    /**
     * Bits: 0x1 is a LiveData value change, 0x2 a new view model, and 0x4 a full invalidation. The
     * start value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityMapLocationPickBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityMapLocationPickBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, slot 0, which holds the location LiveData.
        super(bindingComponent, root, 1
            , (android.widget.Button) bindings[5]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.ImageView) bindings[6]
            , (com.amap.api.maps.MapView) bindings[7]
            );
        this.button.setTag(null);
        this.clBottom.setTag(null);
        this.imgPosition.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // Created with this binding as callback and source id 1, before invalidateAll, so it
        // exists when the first pass attaches it.
        mCallback1 = new app.ui.click.PositionClickListener(this, 1);
        // Sets only 0x4, so the first pass both fills the texts and attaches the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
        if (BR.vm == variableId) {
            setVm((com.fenvolin.soltaria.viewmodel.MapLocationPickViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.fenvolin.soltaria.viewmodel.MapLocationPickViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // OR keeps any pending LiveData bit; the new view model is read on the next pass.
            mDirtyFlags |= 0x2L;
        }
        // Reports the change to listeners of the @Bindable vm property before the rebind is
        // scheduled.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot returns false and no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeVmMapPickLocationInfo((androidx.lifecycle.MutableLiveData<com.fenvolin.soltaria.model.MapPickLocationInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmMapPickLocationInfo(androidx.lifecycle.MutableLiveData<com.fenvolin.soltaria.model.MapPickLocationInfo> VmMapPickLocationInfo, int fieldId) {
        // A LiveData change is reported under BR._all and marks the value dirty; other field ids
        // return false and cause no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copies and clears the flags under the lock, so a change arriving during the pass sets
        // fresh bits and gets its own pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmMapPickLocationInfoDetail = null;
        java.lang.String vmMapPickLocationInfoTitle = null;
        com.fenvolin.soltaria.model.MapPickLocationInfo javaLangObjectNullableVmMapPickLocationInfoGetValue = null;
        java.lang.String vmMapPickLocationInfoButtonText = null;
        boolean javaLangObjectNullableVmMapPickLocationInfoGetValueJavaLangObjectNull = false;
        com.fenvolin.soltaria.viewmodel.MapLocationPickViewModel vm = mVm;
        java.lang.String vmMapPickLocationInfoTips = null;
        androidx.lifecycle.MutableLiveData<com.fenvolin.soltaria.model.MapPickLocationInfo> vmMapPickLocationInfo = null;

        // Mask 0x7 covers all three bits, so any change rereads the whole chain. With a null vm,
        // LiveData or value, the strings stay null and the visibility flag stays false.
        if ((dirtyFlags & 0x7L) != 0) {
                if (vm != null) {
                    // read vm.mapPickLocationInfo
                    vmMapPickLocationInfo = vm.getLocationInfoLiveData();
                }
                // Registering null, or a different LiveData after setVm, replaces the previous
                // registration, so only the current view model's data reaches onFieldChange.
                updateLiveDataRegistration(0, vmMapPickLocationInfo);


                if (vmMapPickLocationInfo != null) {
                    // read vm.mapPickLocationInfo.getValue()
                    javaLangObjectNullableVmMapPickLocationInfoGetValue = vmMapPickLocationInfo.getValue();
                }


                if (javaLangObjectNullableVmMapPickLocationInfoGetValue != null) {
                    // read vm.mapPickLocationInfo.getValue().buttonText
                    vmMapPickLocationInfoButtonText = javaLangObjectNullableVmMapPickLocationInfoGetValue.getButtonText();
                    // read vm.mapPickLocationInfo.getValue().detail
                    vmMapPickLocationInfoDetail = javaLangObjectNullableVmMapPickLocationInfoGetValue.getDetail();
                    // read vm.mapPickLocationInfo.getValue().tips
                    vmMapPickLocationInfoTips = javaLangObjectNullableVmMapPickLocationInfoGetValue.getTips();
                    // read vm.mapPickLocationInfo.getValue().title
                    vmMapPickLocationInfoTitle = javaLangObjectNullableVmMapPickLocationInfoGetValue.getTitle();
                }

            // For example, with a value present the flag is true; after the LiveData holds null,
            // the next pass passes false and null texts.
            javaLangObjectNullableVmMapPickLocationInfoGetValueJavaLangObjectNull = (javaLangObjectNullableVmMapPickLocationInfoGetValue) != (null);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.button, vmMapPickLocationInfoButtonText);
            com.fenvolin.common.databinding.ViewBindingAdapter.isVisible(this.clBottom, javaLangObjectNullableVmMapPickLocationInfoGetValueJavaLangObjectNull);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, vmMapPickLocationInfoTips);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, vmMapPickLocationInfoTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmMapPickLocationInfoDetail);
        }
        // Only a full invalidation attaches the listener. After construction the flags are 0x4, so
        // it is attached once; a later LiveData change sets only 0x1 and skips this step.
        if ((dirtyFlags & 0x4L) != 0) {

            com.fenvolin.common.databinding.ViewBindingAdapter.setOnClick(this.imgPosition, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        boolean vmJavaLangObjectNull = false;
        // Reads mVm once into a local, so a concurrent setVm cannot null it between the check and
        // the call.
        com.fenvolin.soltaria.viewmodel.MapLocationPickViewModel vm = mVm;


        // sourceId is not checked, since this binding creates a single click callback; a click
        // with no view model does nothing.
        vmJavaLangObjectNull = (vm) != (null);
        if (vmJavaLangObjectNull) {




            vm.locateAndReset();
        }
    }
}
