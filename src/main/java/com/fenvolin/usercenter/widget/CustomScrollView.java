/*
 * Extends ScrollView to pass each scroll change to one optional listener, with the new and old
 * horizontal and vertical offsets unchanged.
 */
package com.fenvolin.usercenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

public class CustomScrollView extends ScrollView {
    public OnScrollListener scrollListener;

    public CustomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs after the superclass handling; with no listener set, the view behaves as a plain
        // ScrollView.
        if (scrollListener != null)
            scrollListener.onScrollChanged2(l, t, oldl, oldt);
    }

    /**
     * Replaces any earlier listener; passing null stops the callbacks.
     */
    public void setOnScrollLister(OnScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public interface OnScrollListener {

        public void onScrollChanged2(int l, int t, int oldl, int oldt);

    }
}
