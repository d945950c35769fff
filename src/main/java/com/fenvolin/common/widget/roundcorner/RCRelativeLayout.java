/*
 * Clips children to RCHelper's path always and its own background only with clip_background, then
 * draws the border over everything.
 */
package com.fenvolin.common.widget.roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * RelativeLayout whose content (and, with clip_background, background) is clipped to round corners.
 */
public class RCRelativeLayout extends RelativeLayout {
    private final RCHelper helper = new RCHelper();

    public RCRelativeLayout(Context context) {
        this(context, null);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper.init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        helper.onSizeChanged(this, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        if (helper.clipBackground) {
            canvas.save();
            helper.clip(canvas);
            // View.draw also calls dispatchDraw, so children are clipped again there with the same
            // path.
            super.draw(canvas);
            canvas.restore();
        } else {
            super.draw(canvas);
        }
        // Drawn after super.draw, so the border lies over the children.
        helper.drawStroke(canvas);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Runs even when the background is left unclipped, so children are always cut to the
        // corners.
        canvas.save();
        helper.clip(canvas);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    public void setRadius(int radius) {
        for (int i = 0; i < 4; i++) helper.setCorner(i, radius);
        refresh();
    }

    public void setBottomLeftRadius(int radius) {
        helper.setCorner(3, radius);
        refresh();
    }

    public void setBottomRightRadius(int radius) {
        helper.setCorner(2, radius);
        refresh();
    }

    public void setClipBackground(boolean clipBackground) {
        helper.clipBackground = clipBackground;
        // The path does not depend on this flag, so a redraw is enough.
        invalidate();
    }

    private void refresh() {
        // A radius change does not change the size, so the path is rebuilt here with the current
        // size; before layout the size is 0 and onSizeChanged rebuilds it later.
        helper.onSizeChanged(this, getWidth(), getHeight());
        invalidate();
    }
}
