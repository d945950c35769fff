/*
 * Declares the binding for the home news item layout: it holds the three views of
 * R.layout.item_home_news and the ConfigBlock shown in them, and offers static inflate and bind
 * entry points. Every inflate overload ends in inflateInternal with that layout, and each bind
 * ends in the base bind, so callers get the concrete subclass from the data binding library
 * instead of constructing it. The item is set through setNewsInfo, which subclasses implement, and
 * read back with getNewsInfo.
 */
package com.fenvolin.shaoxing.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.fenvolin.common.model.ConfigBlock;
import com.fenvolin.common.widget.roundcorner.RCImageView;
import com.fenvolin.shaoxing.R;

public abstract class ItemHomeNewsBinding extends ViewDataBinding {
    @NonNull
    public final RCImageView ivNewsImg;
    @NonNull
    public final TextView tvFrom;
    @NonNull
    public final TextView tvNewsTitle;
    /**
     * Bound item; it stays null until setNewsInfo runs, and getNewsInfo then returns it exactly as
     * stored.
     */
    @Bindable
    public ConfigBlock mNewsInfo;

    public ItemHomeNewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
            RCImageView ivNewsImg, TextView tvFrom, TextView tvNewsTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivNewsImg = ivNewsImg;
        this.tvFrom = tvFrom;
        this.tvNewsTitle = tvNewsTitle;
    }

    public abstract void setNewsInfo(@Nullable ConfigBlock newsInfo);

    @Nullable
    public ConfigBlock getNewsInfo() {
        return mNewsInfo;
    }

    @NonNull
    public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the process-wide default component held by DataBindingUtil, which is null unless
        // one was set.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemHomeNewsBinding>inflateInternal(inflater, R.layout.item_home_news, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    @NonNull
    public static ItemHomeNewsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // With no parent, the root gets no layout params from a container and is never attached.
        return ViewDataBinding.<ItemHomeNewsBinding>inflateInternal(inflater, R.layout.item_home_news, null, false, component);
    }

    public static ItemHomeNewsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHomeNewsBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemHomeNewsBinding)bind(component, view, R.layout.item_home_news);
    }
}
