/*
 * Binding type for bustrip_item_clear_history with no view fields and no variables, so it gives
 * only typed inflate and bind entry points. inflate creates the tree under the default binding
 * component, and bind wraps one that is already inflated.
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

public abstract class BustripItemClearHistoryBinding extends ViewDataBinding {
  public BustripItemClearHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static BustripItemClearHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, adding the returned view to root is left to the caller.
    return (BustripItemClearHistoryBinding)inflateInternal(inflater, R.layout.bustrip_item_clear_history, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BustripItemClearHistoryBinding bind(@NonNull View view) {
    return (BustripItemClearHistoryBinding)bind(DataBindingUtil.getDefaultComponent(), view, R.layout.bustrip_item_clear_history);
  }
}
