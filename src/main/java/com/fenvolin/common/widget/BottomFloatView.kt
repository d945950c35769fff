/*
 * Paints a white, shadowed background for a LinearLayout. Its top edge is flat except for a
 * rounded bump at the horizontal centre, and the shape is rebuilt as a Path from the current size
 * on each draw.
 */
package com.fenvolin.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.widget.LinearLayout

import com.fenvolin.common.extension.getPx

class BottomFloatView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {
    private val mPaint = Paint().apply {
        color = Color.WHITE
        isAntiAlias = true
        setShadowLayer(10f, 0f, 5f, Color.LTGRAY)
    }
    /**
     * ViewGroups skip onDraw by default, so without this the shape would never be painted.
     */
    init {
        setWillNotDraw(false)
    }

    // 顶部中间带凸起的背景
    override fun onDraw(canvas: Canvas) {
        // right is the horizontal centre. With width 400 the bump spans 200 - getPx(20) to 200 +
        // getPx(20), and the latter equals width - left.
        val right = width / 2f
        val left = right - getPx(20)
        val top = getPx(22).toFloat()
        val path = Path()
        path.moveTo(0f, top)
        path.lineTo(left, top)
        path.quadTo(right - getPx(24), top, right - getPx(20), top - getPx(8))
        path.cubicTo(right - getPx(10), getPx(-2).toFloat(), right + getPx(10), getPx(-2).toFloat(), right + getPx(20), top - getPx(8))
        path.quadTo(right + getPx(24), top, width - left, top)
        path.lineTo(width.toFloat(), top)
        path.lineTo(width.toFloat(), height.toFloat())
        path.lineTo(0f, height.toFloat())
        canvas.drawPath(path, mPaint)
        super.onDraw(canvas)
    }
}
