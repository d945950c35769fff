/*
 * Binding type for bustrip_item_divider, which declares no child views and no variables; it offers
 * only typed inflate and bind calls that use the default binding component and cast the result.
 */
package com.fenvolin.soltaria.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.fenvolin.soltaria.R;

public abstract class BustripItemDividerBinding extends ViewDataBinding {
  public BustripItemDividerBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BustripItemDividerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false the caller adds the returned root itself, and root only supplies
    // layout parameters.
    return (BustripItemDividerBinding)inflateInternal(inflater, R.layout.bustrip_item_divider, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BustripItemDividerBinding bind(@NonNull View view) {
    return (BustripItemDividerBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bustrip_item_divider);
  }
}
