/*
 * Concrete binding for item_home_fun_area with no variables or expressions, so its update cycle
 * only tracks a dirty flag. The constructor maps the view tree into a three-slot array and hands
 * the slots to the base constructor. It then tags the root with this binding and marks it dirty.
 * executeBindings only clears the flag.
 */
package com.fenvolin.shaoxing.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.shaoxing.R;

public class ItemHomeFunAreaBindingImpl extends ItemHomeFunAreaBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The values are slot positions in the array mapBindings fills. Slot 0 is left for the root,
    // which the constructor reads as the LinearLayout.
    sViewsWithIds.put(R.id.iv_fun_btn, 1);
    sViewsWithIds.put(R.id.tv_fun_btn, 2);
  }

  public ItemHomeFunAreaBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private ItemHomeFunAreaBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Passes 0 local fields, consistent with onFieldChange never reporting a change.
    super(bindingComponent, root, 0
        , (ImageView) bindings[1]
        , (LinearLayout) bindings[0]
        , (TextView) bindings[2]
        );
    // Clears the root's tag after mapBindings has used it, before setRootTag records this binding
    // on the view.
    this.llHomeFunBtns.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag bit and marks everything as needing a rebind. requestRebind then
        // schedules executeBindings.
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
      // No variables are declared, so the value is ignored and true is returned for any id.
      return variableSet;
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

  /**
   * Starts with every bit set, then invalidateAll in the constructor narrows it to 1. Any nonzero
   * value makes hasPendingBindings return true until executeBindings clears it.
   */
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
