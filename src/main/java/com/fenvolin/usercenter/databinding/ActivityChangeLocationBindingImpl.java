/*
 * Binds a ChangeLocationViewModel to the activity_change_location views. The LiveData from
 * getPickLocationInfo drives the button text, three TextViews and the bottom bar's visibility, and
 * a click on the position image calls relocateAndClearMarker. setVm and LiveData changes set bits
 * in mDirtyFlags under a lock and request a rebind. executeBindings then reads and clears the
 * flags and pushes fresh values into the views.
 */
package com.fenvolin.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.fenvolin.common.databinding.ViewBindingAdapter;
import com.fenvolin.usercenter.BR;
import com.fenvolin.usercenter.R;
import com.fenvolin.usercenter.generated.callback.OnClickListener;
import com.fenvolin.usercenter.model.MapPickLocationInfo;

public class ActivityChangeLocationBindingImpl extends ActivityChangeLocationBinding implements OnClickListener.ClickCallback {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // mapView has no expression and is found by id. It takes slot 7 of the 8 slots that
    // mapBindings fills; slot 0 is the root, 1 is clBottom, 2 to 4 are the TextViews, 5 is the
    // button and 6 is imgPosition.
    sViewsWithIds.put(R.id.mapView, 7);
  }
  // views
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
  private final android.widget.TextView mboundView2;
  private final android.widget.TextView mboundView3;
  private final android.widget.TextView mboundView4;
  // listeners
  private final android.view.View.OnClickListener mCallback1;

  /**
   * Bit 0x1 means the LiveData value changed, 0x2 that vm was replaced, and 0x4 a full
   * invalidation. Starting at all ones keeps hasPendingBindings true until the constructor's
   * invalidateAll narrows the flags to 0x4.
   */
  private long mDirtyFlags = -1L;
  public ActivityChangeLocationBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
  }
  private ActivityChangeLocationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the count of observed fields: the vm's LiveData, which sits in local field slot 0.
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
    // listeners
    mCallback1 = new OnClickListener(this, 1);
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
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only the vm variable is accepted; any other id returns false. A vm value of another type
    // fails with a ClassCastException.
    if (BR.vm == variableId) {
      setVm((com.fenvolin.usercenter.viewmodel.ChangeLocationViewModel) variable);
    }
    else {
      variableSet = false;
    }
      return variableSet;
  }

  @Override
  public void setVm(com.fenvolin.usercenter.viewmodel.ChangeLocationViewModel Vm) {
    this.mVm = Vm;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(BR.vm);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeVmMapPickLocationInfo((androidx.lifecycle.MutableLiveData<com.fenvolin.usercenter.model.MapPickLocationInfo>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeVmMapPickLocationInfo(androidx.lifecycle.MutableLiveData<com.fenvolin.usercenter.model.MapPickLocationInfo> VmMapPickLocationInfo, int fieldId) {
    // Only a whole-value change counts. It sets bit 0x1, and returning true makes the framework
    // schedule a rebind.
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
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so changes that arrive during this pass set
      // new bits and cause another pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String vmMapPickLocationInfoTitle = null;
    java.lang.String vmMapPickLocationInfoDetail = null;
    com.fenvolin.usercenter.model.MapPickLocationInfo vmMapPickLocationInfo = null;
    java.lang.String vmMapPickLocationInfoButtonText = null;
    com.fenvolin.usercenter.viewmodel.ChangeLocationViewModel vm = mVm;
    LiveData<MapPickLocationInfo> vmMapPickLocationInfoLiveData = null;
    boolean vmMapPickLocationInfoJavaLangObjectNull = false;
    java.lang.String vmMapPickLocationInfoTips = null;

    // Any of the three bits triggers a full re-read. With a null vm, every value below stays null
    // and the visibility flag stays false.
    if ((dirtyFlags & 0x7L) != 0) {



        if (vm != null) {
          // read vm.mapPickLocationInfo
          vmMapPickLocationInfoLiveData = vm.getPickLocationInfo();
        }
        // Ties slot 0 to the current LiveData, and a null argument clears it, so after vm is
        // replaced the old view model's LiveData no longer triggers updates.
        updateLiveDataRegistration(0, vmMapPickLocationInfoLiveData);


        if (vmMapPickLocationInfoLiveData != null) {
          // read vm.mapPickLocationInfo.getValue()
          vmMapPickLocationInfo = vmMapPickLocationInfoLiveData.getValue();
        }


        if (vmMapPickLocationInfo != null) {
          // read vm.mapPickLocationInfo.getValue().buttonText
          vmMapPickLocationInfoButtonText = vmMapPickLocationInfo.getButtonText();
          // read vm.mapPickLocationInfo.getValue().detail
          vmMapPickLocationInfoDetail = vmMapPickLocationInfo.getDetail();
          // read vm.mapPickLocationInfo.getValue().tips
          vmMapPickLocationInfoTips = vmMapPickLocationInfo.getTips();
          // read vm.mapPickLocationInfo.getValue().title
          vmMapPickLocationInfoTitle = vmMapPickLocationInfo.getTitle();
        }

        // read vm.mapPickLocationInfo.getValue() != null
        vmMapPickLocationInfoJavaLangObjectNull = vmMapPickLocationInfo != null;
    }
    // Example: a value with title "A" and tips "B" puts "A" in mboundView3 and "B" in mboundView2,
    // and passes true for clBottom. A null value clears all four texts and passes false.
    if ((dirtyFlags & 0x7L) != 0) {

      TextViewBindingAdapter.setText(this.button, vmMapPickLocationInfoButtonText);
      ViewBindingAdapter.isVisible(this.clBottom, vmMapPickLocationInfoJavaLangObjectNull);
      TextViewBindingAdapter.setText(this.mboundView2, vmMapPickLocationInfoTips);
      TextViewBindingAdapter.setText(this.mboundView3, vmMapPickLocationInfoTitle);
      TextViewBindingAdapter.setText(this.mboundView4, vmMapPickLocationInfoDetail);
    }
    // The listener is set only on a full invalidation. It needs no refresh when vm changes,
    // because it reads mVm at click time.
    if ((dirtyFlags & 0x4L) != 0) {

      ViewBindingAdapter.setOnClick(this.imgPosition, mCallback1);
    }
  }
  @Override
  public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
    // localize variables for thread safety
    boolean viewModelJavaLangObjectNull = false;
    com.fenvolin.usercenter.viewmodel.ChangeLocationViewModel vm = mVm;



    // sourceId is not checked, since mCallback1 is the only callback. A click before any vm is set
    // does nothing.
    viewModelJavaLangObjectNull = (vm) != (null);
    if (viewModelJavaLangObjectNull) {




      vm.relocateAndClearMarker();
    }
  }
}
