/*
 * A LinearLayout that lets only touches inside the rectangle of its LinearLayout child reach its
 * children and consumes every other touch itself. The rectangle is recomputed on each measure and
 * layout pass, and until it is first set every touch is swallowed.
 */
package com.fenvolin.soltaria.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.LinearLayout;

public class StationDetailLinearLayout extends LinearLayout {
    /**
     * Null until the first measure pass; with several LinearLayout children, the last one in child
     * order sets it.
     */
    public Rect childBounds;

    public StationDetailLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StationDetailLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Touches outside the child layout's bounds are consumed here and never reach the children.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Event coordinates and the child's left, top, right and bottom share this view's
        // coordinate space, so contains compares them directly; returning true marks the touch as
        // handled.
        if (childBounds == null || !childBounds.contains((int) ev.getX(), (int) ev.getY())) {
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Child edges are assigned during layout, so the rectangle read here reflects the previous
        // layout pass, or all zeros before the first one.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof LinearLayout) {
                LinearLayout childLayout = (LinearLayout) getChildAt(i);
                childBounds = new Rect(childLayout.getLeft(), childLayout.getTop(), childLayout.getRight(), childLayout.getBottom());
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // The child edges are final here, so the bounds match the current layout.
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof LinearLayout) {
                LinearLayout childLayout = (LinearLayout) getChildAt(i);
                childBounds = new Rect(childLayout.getLeft(), childLayout.getTop(), childLayout.getRight(), childLayout.getBottom());
            }
        }
    }
}
