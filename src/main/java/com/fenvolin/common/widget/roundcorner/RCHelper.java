/*
 * Reads radius, circle, background and stroke settings from attributes, rebuilds a single clip
 * path whenever the owning view's size or a radius changes, and offers that path for clipping and
 * for a border. The owning view must call onSizeChanged before clip or drawStroke, and wrap clip
 * in save and restore.
 */
package com.fenvolin.common.widget.roundcorner;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fenvolin.common.R;

/**
 * Round-corner clipping and border shared by the RC views (attributes of R.styleable.RCAttrs).
 */
class RCHelper {
    /**
     * x and y radius for each corner, in the top-left, top-right, bottom-right, bottom-left order
     * that Path.addRoundRect expects.
     */
    final float[] radii = new float[8];
    boolean roundAsCircle;
    boolean clipBackground;
    int strokeColor;
    int strokeWidth;
    private final Path path = new Path();
    private final Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF bounds = new RectF();

    void init(Context context, AttributeSet attrs) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.RCAttrs);
        roundAsCircle = ta.getBoolean(R.styleable.RCAttrs_round_as_circle, false);
        clipBackground = ta.getBoolean(R.styleable.RCAttrs_clip_background, false);
        strokeColor = ta.getColor(R.styleable.RCAttrs_stroke_color, 0xFFFFFFFF);
        strokeWidth = ta.getDimensionPixelSize(R.styleable.RCAttrs_stroke_width, 0);
        int all = ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner, 0);
        // Each corner falls back to round_corner when its own attribute is absent.
        setCorner(0, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_left, all));
        setCorner(1, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_top_right, all));
        setCorner(2, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_right, all));
        setCorner(3, ta.getDimensionPixelSize(R.styleable.RCAttrs_round_corner_bottom_left, all));
        ta.recycle();
        strokePaint.setStyle(Paint.Style.STROKE);
    }

    /** corner 0 top left, 1 top right, 2 bottom right, 3 bottom left */
    void setCorner(int corner, float radius) {
        // Corner 2 sets entries 4 and 5, so each corner stays circular.
        radii[corner * 2] = radius;
        radii[corner * 2 + 1] = radius;
    }

    void onSizeChanged(View view, int w, int h) {
        bounds.set(view.getPaddingLeft(), view.getPaddingTop(), w - view.getPaddingRight(), h - view.getPaddingBottom());
        path.reset();
        if (roundAsCircle) {
            // The shape sits inside the padding; a circle uses the shorter side, so bounds of 200
            // x 120 give radius 60, centred.
            float r = Math.min(bounds.width(), bounds.height()) / 2;
            path.addCircle(bounds.centerX(), bounds.centerY(), r, Path.Direction.CW);
        } else {
            path.addRoundRect(bounds, radii, Path.Direction.CW);
        }
    }

    void clip(Canvas canvas) {
        canvas.clipPath(path);
    }

    void drawStroke(Canvas canvas) {
        if (strokeWidth <= 0) return;
        strokePaint.setColor(strokeColor);
        // The stroke is centred on the path, so doubling its width leaves strokeWidth on the inner
        // side.
        strokePaint.setStrokeWidth(strokeWidth * 2f);
        canvas.drawPath(path, strokePaint);
    }
}
