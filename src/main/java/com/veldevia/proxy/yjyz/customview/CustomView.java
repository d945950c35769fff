/*
 * Collects body views, title-bar views and a loading view through chained setters. add then packs
 * them into a CustomViewContent and passes it, with an optional click listener, to the subclass's
 * doAdd. The self-referencing type PV lets each setter return the concrete subclass, so calls can
 * be chained. Any view that was never set goes into the content as null.
 */
package com.veldevia.proxy.yjyz.customview;

import android.view.View;

import com.veldevia.proxy.yjyz.callback.CustomViewClickListener;

import java.util.List;

/**
 * 类名：CustomView 自定义UI元素列表
 * 
 */
public abstract class CustomView<PV extends CustomView<PV>> {
    private List<View> bodyViewList;
    private List<View> titleViewList;
    private View loadingView;

    /**
     * Stores the caller's list reference rather than a new list; a second call replaces the first
     * list.
     */
    public PV addBodyViews(List<View> customViewList) {
        this.bodyViewList = customViewList;
        return self;
    }

    public PV addTitleViews(List<View> customViewList) {
        this.titleViewList = customViewList;
        return self;
    }

    public PV addLoadingViews(View loadingView) {
        this.loadingView = loadingView;
        return self;
    }

    /**
     * Unchecked cast of this to PV, so the chained setters return the subclass type without casts
     * at the call site.
     */
    private PV self = (PV) this;

    public void add() {
        // Delegates to the listener overload with a null listener.
        add(null);
    }

    public void add(CustomViewClickListener customViewClickListener) {

        CustomViewContent customViewContent = new CustomViewContent();
        customViewContent.setBodyViewList(bodyViewList);
        customViewContent.setTitleViewList(titleViewList);
        customViewContent.setLoadingView(loadingView);
        doAdd(customViewContent, customViewClickListener);
    }

    public abstract void doAdd(CustomViewContent customViewContent, CustomViewClickListener customViewClickListener);
}
