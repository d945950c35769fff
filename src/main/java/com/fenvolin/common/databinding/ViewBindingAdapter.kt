/*
 * Binding adapters for common View attributes: clicks routed through clickWithTrigger, enabled
 * state, two visibility modes, a rounded background with border, a coverOutline radius, and a text
 * color taken from a hex string or a color resource.
 */
package com.fenvolin.common.databinding

import android.graphics.Color
import android.view.View
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.fenvolin.common.extension.clickWithTrigger
import com.fenvolin.common.extension.coverOutline
import com.fenvolin.common.extension.radiusBgWithBorder

object ViewBindingAdapter {

    @BindingAdapter(value = ["onClick"], requireAll = true)
    @JvmStatic
    fun setOnClick(view: View, onClickListener: View.OnClickListener) {
        view.clickWithTrigger(block = {
            onClickListener.onClick(it)
        })
    }


    @BindingAdapter(value = ["isEnable"], requireAll = true)
    @JvmStatic
    fun isEnable(view: View, isEnabled: Boolean) {
        view.isEnabled = isEnabled
    }

    @BindingAdapter(value = ["isVisible"], requireAll = true)
    @JvmStatic
    fun isVisible(view: View, isVisible: Boolean) {
        // False means GONE, so the view also gives up its layout space.
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    @BindingAdapter(value = ["isInVisible"], requireAll = true)
    @JvmStatic
    fun isInVisible(view: View, isInVisible: Boolean) {
        // The sense is the reverse of isVisible. True hides the view with INVISIBLE and keeps its
        // space, and false shows it.
        view.visibility = if (isInVisible) View.INVISIBLE else View.VISIBLE
    }

    @BindingAdapter(
        value = ["radiusBg", "bgColor", "borderColor", "strokeWidth"],
        requireAll = false
    )
    @JvmStatic
    fun setBackGround(
        view: View,
        radius: Int,
        color: Int,
        borderColor: Int,
        borderWidth: Int? = null
    ) {
        view.radiusBgWithBorder(radius, color, borderColor, borderWidth)
    }

    @BindingAdapter(
        value = ["textColor", "colorRes"],
        requireAll = false
    )
    @JvmStatic
    fun setSrc(view: TextView, hexRes: String?, resId: Int?) {
        // The hex string wins when both attributes are bound. Color.parseColor accepts forms such
        // as #RRGGBB or #AARRGGBB and throws IllegalArgumentException on anything else.
        if (hexRes != null) {
            view.setTextColor(Color.parseColor(hexRes))
        } else {
            if (resId != null) {
                view.setTextColor(view.resources.getColor(resId))
            }
        }
    }

    @BindingAdapter(value = ["coverOutLine"], requireAll = true)
    @JvmStatic
    fun coverOutline(view: View, radius: Int) {
        view.coverOutline(radius)
    }
}
