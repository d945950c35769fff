/*
 * Declares the binding for the notice item layout, exposing its single TextView and the static
 * inflate and bind entry points for R.layout.item_notice. The overloads without a component
 * argument pass DataBindingUtil's default component. All of them end in inflateInternal or the
 * base bind, which create the concrete subclass, and the class declares no data variables.
 */
package com.fenvolin.shaoxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.shaoxing.R;

public abstract class ItemNoticeBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvNotice;

    public ItemNoticeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView tvNotice) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvNotice = tvNotice;
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, root, attachToRoot, component);
    }

    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemNoticeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        // No parent is given, so the root is returned detached and without layout params from a
        // container.
        return ViewDataBinding.<ItemNoticeBinding>inflateInternal(inflater, R.layout.item_notice, null, false, component);
    }

    public static ItemNoticeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemNoticeBinding bind(@NonNull View view, @Nullable Object component) {
        // The base bind result is cast to this type, relying on view being the root of an
        // item_notice layout.
        return (ItemNoticeBinding)bind(component, view, R.layout.item_notice);
    }
}
