/*
 * Shows a bottom sheet dialog fragment stretched to the screen height minus topOffset and opened
 * expanded. onCreateDialog picks a themed dialog when a context exists. onStart runs after the
 * dialog is built; it hides the soft keyboard, routes back key releases to onBackPressed, sizes
 * the design_bottom_sheet container from the height getter and keeps its behavior for subclasses.
 */
package com.fenvolin.common.base

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.Point
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.fenvolin.common.R
import i.h.a.b.f.a as BottomSheetDialog
import i.h.a.b.f.b as BottomSheetDialogFragment

/**
 * 全屏弹窗
 */
open class BaseFullBottomSheetFragment : BottomSheetDialogFragment() {
    /**
     * Pixels subtracted from the display height; set it before onStart for it to affect the sheet
     * height.
     */
    var topOffset: Int = 0
    var behavior: BottomSheetBehavior<FrameLayout>? = null
        private set

    private val height: Int
        get() {
            // Without a context the height falls back to 1920; otherwise a 2340 px display with
            // topOffset 200 gives 2140.
            if (context == null) return 1920
            val windowManager = requireContext().getSystemService(Context.WINDOW_SERVICE)
                    as WindowManager
            val point = Point()
            windowManager.defaultDisplay.getSize(point)

            return point.y - topOffset
        }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return if (context == null) {
            super.onCreateDialog(savedInstanceState)
        } else {
            BottomSheetDialog(requireContext(), R.style.TransparentBottomSheetStyle)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        dialog!!.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
        val dialog = dialog as BottomSheetDialog
        dialog.i(true)
        dialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialogInterface: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
                // Only the release of the back key is passed on; its down event and all other keys
                // return false and keep the dialog's default handling.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP) {
                        return onBackPressed()
                    }
                }
                return false
            }
        })
        val bottomSheet = dialog.a()
                .i(com.google.android.material.R.id.design_bottom_sheet) as FrameLayout?
        if (bottomSheet != null) {

            //设置高度
            val layoutParams = bottomSheet.layoutParams as CoordinatorLayout.LayoutParams
            layoutParams.height = height
            behavior = BottomSheetBehavior.W(bottomSheet)
            behavior!!.i0(true)
            behavior!!.m0(0)

            //初始展开全屏
            behavior!!.q0(BottomSheetBehavior.STATE_EXPANDED)
        }
    }

    /**
     * Returning true consumes the back release; the default false leaves it to the dialog.
     */
    open fun onBackPressed(): Boolean {
        return false
    }

}
