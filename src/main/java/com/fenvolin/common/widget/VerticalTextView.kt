/*
 * Measures a column one text size wide and one font spacing tall per character, and draws each
 * character centred across that column on its own baseline.
 */
package com.fenvolin.common.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View
import com.fenvolin.common.R

/**
 * Draws its text one character under the other, in a single column.
 */
class VerticalTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var text: String? = null
        set(value) {
            field = value
            // Height depends on the character count, so a new text needs a new layout, not only a
            // redraw.
            requestLayout()
            invalidate()
        }

    /** In pixels. */
    var textSize: Int
        get() = paint.textSize.toInt()
        set(value) {
            paint.textSize = value.toFloat()
            requestLayout()
            invalidate()
        }

    init {
        val a = context.obtainStyledAttributes(attrs, R.styleable.VerticalTextView)
        text = a.getString(R.styleable.VerticalTextView_text)
        paint.color = a.getColor(R.styleable.VerticalTextView_textColor, Color.BLACK)
        paint.textSize = a.getDimension(R.styleable.VerticalTextView_textSize, 12 * resources.displayMetrics.scaledDensity)
        a.recycle()
    }

    fun setTextColor(color: Int) {
        paint.color = color
        invalidate()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val lineHeight = paint.fontSpacing
        val width = paddingLeft + paddingRight + paint.textSize
        val height = paddingTop + paddingBottom + lineHeight * (text?.length ?: 0)
        // The +1 covers the fraction lost when the float sizes are truncated to int; resolveSize
        // still lets an exact or at-most spec from the parent win.
        setMeasuredDimension(resolveSize(width.toInt() + 1, widthMeasureSpec), resolveSize(height.toInt() + 1, heightMeasureSpec))
    }

    override fun onDraw(canvas: Canvas) {
        val chars = text ?: return
        // ascent is negative, so subtracting it puts the top of the first glyph at the top
        // padding.
        var baseline = paddingTop - paint.fontMetrics.ascent
        for (c in chars) {
            val s = c.toString()
            // Centres the glyph in the column: with textSize 36 and a glyph 20 wide, it starts 8
            // px right of the padding.
            canvas.drawText(s, paddingLeft + (paint.textSize - paint.measureText(s)) / 2, baseline, paint)
            baseline += paint.fontSpacing
        }
    }
}
