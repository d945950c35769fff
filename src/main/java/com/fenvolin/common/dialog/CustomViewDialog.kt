/*
 * Shows a dialog whose body is a single caller-supplied view placed inside frContainer. The view
 * is passed through setContentView, directly or through the Builder's create, and is attached in
 * bindView before the base binding runs.
 */
package com.fenvolin.common.dialog

import android.view.View
import android.view.ViewGroup
import com.fenvolin.common.R
import com.fenvolin.common.databinding.DialogCommonCustomBinding

class CustomViewDialog : BaseDialog<DialogCommonCustomBinding>() {

    private var mContentView: View? = null

    override fun bindView(v: View) {
        // With no content view set, the container stays empty and only the base binding runs.
        if (mContentView != null) {
            // a reused content view must be detached from its previous parent first
            if (mContentView!!.parent != null) {
                (mContentView!!.parent as ViewGroup).removeView(mContentView)
            }
            mBinding!!.frContainer.addView(mContentView)
        }
        super.bindView(v)
    }

    override fun getLayout(): Int {
        return layoutId
    }

    fun setContentView(contentView: View?) {
        this.mContentView = contentView
    }

    companion object {
        private val layoutId = R.layout.dialog_common_custom
    }

    class Builder : BaseDialog.BaseBuilder<CustomViewDialog, Builder>() {

        private var mContentView: View? = null

        fun setContentView(contentView: View?): Builder {
            mContentView = contentView
            return this
        }

        /**
         * Each call makes a fresh dialog that shares the same content view; the detach step in
         * bindView lets that view move to whichever dialog binds last.
         */
        override fun create(): CustomViewDialog {
            val dialog = CustomViewDialog()
            dialog.setContentView(mContentView)
            return dialog
        }
    }
}
