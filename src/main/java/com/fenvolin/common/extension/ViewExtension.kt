/*
 * Extension helpers that size, space and style Android views and inflate child layouts. Sizing
 * helpers take the view's existing layoutParams, edit fields in place and assign the object back
 * so a new layout is requested; they return the view so calls chain, e.g.
 * view.width(100).margin(topMargin = 8). Each background helper builds a fresh drawable that
 * replaces the current background.
 */
package com.fenvolin.common.extension

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Outline
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.StateListDrawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import androidx.annotation.LayoutRes

fun View.widthAndHeight(width: Int, height: Int): View {
    val params = layoutParams
    params.width = width
    params.height = height
    // Reassigning the same object is what requests a new layout; editing the fields alone does
    // not.
    layoutParams = params
    return this
}

fun View.width(width: Int): View {
    val params = layoutParams
    params.width = width
    layoutParams = params
    return this
}

fun View.height(height: Int): View {
    val params = layoutParams
    params.height = height
    layoutParams = params
    return this
}

fun View.limitHeight(
    h: Int,
    min: Int,
    max: Int
): View {
    val params = layoutParams
    // Clamps h into min..max: with min 100 and max 300, h 50 gives 100, 500 gives 300 and 200
    // stays 200.
    when {
        h < min -> params.height = min
        h > max -> params.height = max
        else -> params.height = h
    }
    layoutParams = params
    return this
}

fun View.limitWidth(
    w: Int,
    min: Int,
    max: Int
): View {
    val params = layoutParams
    when {
        w < min -> params.width = min
        w > max -> params.width = max
        else -> params.width = w
    }
    layoutParams = params
    return this
}


/**
 * Only the height is set, as width divided by ratio and truncated: 1080 with ratio 1.5 gives 720.
 * The width defaults to the screen width and is never applied to the view.
 */
fun View.ratio(width: Int = resources.displayMetrics.widthPixels, ratio: Float): View {
    val height = (width / ratio).toInt()
    height(height)
    return this
}

fun View.radiusBg(color: String, radius: Int) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(Color.parseColor(color))
    gradientDrawable.cornerRadius = radius.getPx().toFloat()
    background = gradientDrawable
}

fun View.radiusBg(color: Int, radius: Int) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(color)
    gradientDrawable.cornerRadius = radius.getPx().toFloat()
    background = gradientDrawable
}

@SuppressLint("UseCompatLoadingForDrawables")
fun View.statusDrawable(normalDrawable: Int, selectedDrawable: Int) {
    val stateListDrawable = StateListDrawable()
    val normal = resources.getDrawable(normalDrawable, null)
    val selected =
        resources.getDrawable(selectedDrawable, null)
    // Pressed must be added before the empty state set, because StateListDrawable takes the first
    // matching entry and the empty set matches every state; in reverse order the pressed drawable
    // would never show.
    stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), selected)
    stateListDrawable.addState(intArrayOf(), normal)
    background = stateListDrawable
}

fun View.ringBg(bgColor: String, strokeColor: String, outerRadius: Int, innerRadius: Int) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.OVAL
    drawable.setColor(Color.parseColor(bgColor))
    // innerRadius is passed as the stroke width and outerRadius as the oval's intrinsic width and
    // height, neither going through getPx.
    drawable.setStroke(innerRadius, Color.parseColor(strokeColor))
    drawable.setSize(outerRadius, outerRadius)
    background = drawable
}

fun View.ringBg(bgColor: Int, strokeColor: Int, outerRadius: Int, innerRadius: Int) {
    val drawable = GradientDrawable()
    drawable.shape = GradientDrawable.OVAL
    drawable.setColor(bgColor)
    drawable.setStroke(innerRadius, strokeColor)
    drawable.setSize(outerRadius, outerRadius)
    background = drawable
}

fun View.click(action: (v: View) -> Unit) {
    setOnClickListener(action)
}

fun View.radiusBgWithBorder(
    radius: Int,
    bgColor: Int,
    borderColor: Int,
    borderWidth: Int? = null
) {
    val gradientDrawable = GradientDrawable()
    gradientDrawable.setColor(bgColor)
    gradientDrawable.setStroke(borderWidth ?: 1.getPx(), borderColor)
    gradientDrawable.cornerRadius = radius.getPx().toFloat()
    background = gradientDrawable
}

fun View.margin(
    leftMargin: Int = 0,
    topMargin: Int = 0,
    rightMargin: Int = 0,
    bottomMargin: Int = 0
): View {
    // The cast throws ClassCastException if the parent's params have no margins. All four sides
    // are overwritten, so an omitted argument resets that margin to 0.
    val params = layoutParams as ViewGroup.MarginLayoutParams
    params.leftMargin = leftMargin
    params.topMargin = topMargin
    params.rightMargin = rightMargin
    params.bottomMargin = bottomMargin
    layoutParams = params
    return this
}

fun View.coverOutline(radius: Int) {
    outlineProvider = object : ViewOutlineProvider() {
        override fun getOutline(
            view: View?,
            outline: Outline?
        ) {
            // Evaluated whenever the outline is computed, so the rounded rectangle tracks the
            // view's current size; clipToOutline then clips drawing to it.
            outline?.setRoundRect(
                0,
                0,
                view!!.width,
                view.height,
                radius.getPx().toFloat()
            )
        }
    }
    clipToOutline = true
}

fun ViewGroup.getItemView(
    @LayoutRes layoutResId: Int
): View {
    // With attachToRoot false the root gets layout params generated by this parent but is not
    // added to it; the caller adds the view.
    return LayoutInflater.from(context).inflate(
        layoutResId,
        this,
        false
    )
}
