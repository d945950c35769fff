/*
 * ScrollView that can cap its height at a maxHeight read from XML. When a positive cap is set,
 * onMeasure replaces the parent's height spec with an AT_MOST limit, so shorter content wraps and
 * taller content is bounded by the cap.
 */
package com.fenvolin.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ScrollView;

import com.fenvolin.common.R;

public class MyScrollView extends ScrollView {
    /**
     * Stays 0 when built from a Context alone or when the attribute is absent, and 0 turns the cap
     * off.
     */
    private int mMaxHeight;

    public MyScrollView(Context context) {
        super(context);
    }

    private void initialize(Context context, AttributeSet attrs) {
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.MyScrollView);
        // getLayoutDimension also accepts match_parent (-1) and wrap_content (-2); both are
        // negative, so they leave the cap disabled.
        mMaxHeight = array.getLayoutDimension(R.styleable.MyScrollView_maxHeight, mMaxHeight);
        array.recycle();
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mMaxHeight > 0) {
            // Example: with maxHeight 200px and a parent offering EXACTLY 500, the spec becomes
            // AT_MOST 200. The parent's spec is discarded, so the cap can also exceed the space
            // the parent offered.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(context, attrs);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize(context, attrs);
    }
}
