/*
 * Implements the bindings for mock_search_poi_item using a bit mask of dirty flags: 0x1 marks the
 * item, 0x2 the title and 0x4 a full invalidation. Setters store the value, set a flag and request
 * a rebind. executeBindings later takes the mask and clears it under the object lock, then writes
 * the item's snippet into detailAddress when the item bit or the full-invalidation bit is set.
 * detailAddress is the only view that receives bound data; the other views are exposed as plain
 * references.
 */
package com.fenvolin.usercenter.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.amap.api.services.core.PoiItem;
import com.fenvolin.usercenter.R;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import com.fenvolin.usercenter.BR;

public class MockSearchPoiItemBindingImpl extends MockSearchPoiItemBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.iv_history, 2);
    sViewsWithIds.put(R.id.simple_address, 3);
  }

  /**
   * Starts with every bit set, so hasPendingBindings reports work even before invalidateAll runs.
   */
  private long mDirtyFlags = -1L;

  public MockSearchPoiItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // mapBindings fills a four-slot array: the root in slot 0, the tagged detail TextView in slot
    // 1 and the two id-mapped views in slots 2 and 3.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private MockSearchPoiItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (TextView) bindings[1]
        , (RelativeLayout) bindings[0]
        , (ImageView) bindings[2]
        , (TextView) bindings[3]
        );
    // Clears the binding tags the layout placed on these views once they have been mapped.
    this.detailAddress.setTag(null);
    this.itemView.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces the mask rather than ORing into it; 0x4 on its own still passes the 0x5 test in
        // executeBindings.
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
      // Returns false for any variable id this layout does not declare, so callers can tell that
      // the value was ignored.
      if (BR.item == variableId) {
        setItem((PoiItem) variable);
      }
      else if (BR.title == variableId) {
        setTitle((String) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setItem(@Nullable PoiItem Item) {
    this.mItem = Item;
    synchronized(this) {
      // Bit 0x1 makes the next executeBindings read the snippet again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.item);
    super.requestRebind();
  }
  @Override
  public void setTitle(@Nullable String Title) {
    // Only stores the value: no dirty bit is set and executeBindings never reads mTitle, so no
    // view changes here.
    this.mTitle = Title;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observable fields are registered (local field count 0), so there is nothing to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Reading and zeroing the mask in one step means that a setter running after this point
      // schedules a fresh pass instead of being lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String itemSnippet = null;
    com.amap.api.services.core.PoiItem item = mItem;

    // 0x5 covers the item bit and the full-invalidation bit. For example, a mask of 0x1 after
    // setItem passes this test, but 0x2 on its own does not.
    if ((dirtyFlags & 0x5L) != 0) {



        if (item != null) {
          // read item.snippet
          itemSnippet = item.getSnippet();
        }
    }
    if ((dirtyFlags & 0x5L) != 0) {

      // When the item is null, itemSnippet stays null and the view is given null text.
      TextViewBindingAdapter.setText(this.detailAddress, itemSnippet);
    }
  }
  /* flag mapping
      flag 0 (0x1L): item
      flag 1 (0x2L): title
      flag 2 (0x4L): null
    flag mapping end*/
}
