package com.fenvolin.soltaria.adapter

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout

/**
 * The station sheet's behaviour: a material bottom sheet that, let down, comes to rest in its peek
 * state (e.g. half expanded) rather than collapsed.
 */
class BottomSheetBehavior<V : View>(context: Context, attrs: AttributeSet?) :
    com.google.android.material.bottomsheet.BottomSheetBehavior<V>(context, attrs) {
    private var peekState = STATE_COLLAPSED

    init {
        addBottomSheetCallback(object : BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Only a settle into collapsed is redirected, and only when a different peek state
                // was set. A peek state of collapsed keeps the default behaviour.
                if (newState == STATE_COLLAPSED && peekState != STATE_COLLAPSED) state = peekState
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
    }

    fun setPeekState(state: Int) {
        // The material behaviour honours half-expanded only while fitToContents is off, so it is
        // switched off before that state is stored.
        if (state == STATE_HALF_EXPANDED) isFitToContents = false
        peekState = state
    }

    companion object {
        @JvmStatic
        fun find(view: View): BottomSheetBehavior<*> =
            (view.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<*>
    }
}
