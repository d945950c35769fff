/*
 * Draws itself through RCHelper: everything the view paints, background included, is clipped to
 * the helper's path, then the border is drawn on top.
 */
package com.fenvolin.common.widget.roundcorner;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * ImageView clipped to round corners or a circle (attributes of R.styleable.RCAttrs).
 */
public class RCImageView extends AppCompatImageView {
    private final RCHelper helper = new RCHelper();

    public RCImageView(Context context) {
        this(context, null);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        helper.init(context, attrs);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The path is rebuilt here because it depends on the new width, height and padding.
        helper.onSizeChanged(this, w, h);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.save();
        helper.clip(canvas);
        super.draw(canvas);
        // Restored before the stroke so the border's outer half is not clipped away.
        canvas.restore();
        helper.drawStroke(canvas);
    }
}
