/*
 * Shows a list of text actions with an optional title and a cancel row, and reports which row the
 * user picked. Setters or Builder store the title, the two action lists, a color and the listener.
 * bindView puts a SimpleSelectDialogAdapter, built from copies of the lists and the color, into a
 * vertical RecyclerView and shows the title and divider only for a non-empty title. A row click
 * dismisses first and then passes the row's position to OnSelectItemListener; cancel only
 * dismisses.
 */
package com.fenvolin.common.dialog

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenvolin.common.R
import com.fenvolin.common.adapter.SimpleSelectDialogAdapter
import com.fenvolin.common.databinding.DialogSimpleSelectBinding

class SimpleSelectDialog : BaseDialog<DialogSimpleSelectBinding>() {

    private var mTitle: String? = null
    private var mActions: List<String>? = null
    /**
     * Passed to the adapter next to mActions; how the two lists are drawn is decided by
     * SimpleSelectDialogAdapter.
     */
    private var mWarningActions: List<String>? = null
    /**
     * Passed to the adapter unchanged; null leaves the choice of color to the adapter.
     */
    private var mColor: Int? = null

    private var mAdapter: SimpleSelectDialogAdapter? = null

    private var mOnSelectItemListener: OnSelectItemListener? = null

    private val layoutId: Int = R.layout.dialog_simple_select

    override fun getLayout(): Int {
        return layoutId
    }

    override fun bindView(view: View) {
        super.bindView(view)
        mBinding!!.rvItems.layoutManager = LinearLayoutManager(
                requireContext())
        // Null lists stay null, and non-null ones are copied with toMutableList, so changes to the
        // caller's list after binding do not reach the adapter.
        mAdapter = SimpleSelectDialogAdapter(
                if (null == mActions) null else mActions!!.toMutableList(),
                if (null == mWarningActions) null else mWarningActions!!.toMutableList(),
                mColor)
        mBinding!!.rvItems.adapter = mAdapter
        // The dialog is dismissed before the callback, and position is the index the adapter
        // reports, for example 0 for its first row.
        mAdapter!!.setOnItemClickListener { view, position ->
            dismiss()
            mOnSelectItemListener?.onItemSelected(position)
        }
        // TextUtils.isEmpty is true for both null and "", so either one hides the title and its
        // divider.
        if (!TextUtils.isEmpty(mTitle)) {
            mBinding!!.tvTitle.text = mTitle
            mBinding!!.tvTitle.visibility = View.VISIBLE
            mBinding!!.vDivider.visibility = View.VISIBLE
        } else {
            mBinding!!.tvTitle.visibility = View.GONE
            mBinding!!.vDivider.visibility = View.GONE
        }
        mBinding!!.tvCancel.setOnClickListener { dismiss() }
    }

    /**
     * This setter's name differs from the Builder's setOnSelectItemListener, though both store the
     * same listener.
     */
    fun setOnSelectItemClickListener(onSelectItemListener: OnSelectItemListener?): SimpleSelectDialog {
        mOnSelectItemListener = onSelectItemListener
        return this
    }

    fun setActions(actions: List<String>?): SimpleSelectDialog {
        mActions = actions
        return this
    }

    fun setTitle(title: String?): SimpleSelectDialog {
        mTitle = title
        return this
    }

    fun setWarningActions(warningActions: List<String>?): SimpleSelectDialog {
        mWarningActions = warningActions
        return this
    }

    fun setColor(color: Int?): SimpleSelectDialog {
        mColor = color
        return this
    }

    interface OnSelectItemListener {
        fun onItemSelected(position: Int)
    }

    /**
     * Fixed tag string used when the dialog is shown as a fragment.
     */
    override fun getFragmentTag(): String {
        return "SimpleSelectDialog"
    }

    class Builder : BaseDialog.BaseBuilder<SimpleSelectDialog, Builder>() {
        private var mTitle: String? = null
        private var mActions: List<String>? = null
        private var mWarningActions: List<String>? = null
        private var mColor: Int? = null
        private var mOnSelectItemListener: OnSelectItemListener? = null
        /**
         * Same layout defaults as the share dialog: bottom placement and full parent width.
         */
        override fun setDefaultAttrs() {
            setPosition(3)?.setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }

        fun setOnSelectItemListener(
                onSelectItemListener: OnSelectItemListener?): Builder {
            mOnSelectItemListener = onSelectItemListener
            return this
        }

        fun setActions(actions: List<String>?): Builder {
            mActions = actions
            return this
        }

        fun setTitle(title: String?): Builder {
            mTitle = title
            return this
        }

        fun setWarningActions(warningActions: List<String>?): Builder {
            mWarningActions = warningActions
            return this
        }

        fun setColor(color: Int?): Builder {
            mColor = color
            return this
        }

        /**
         * Each call builds a new dialog and copies every builder field into it through the
         * dialog's setters.
         */
        override fun create(): SimpleSelectDialog {
            return SimpleSelectDialog()
                    .setActions(mActions)
                    .setTitle(mTitle)
                    .setWarningActions(mWarningActions)
                    .setColor(mColor)
                    .setOnSelectItemClickListener(mOnSelectItemListener)
        }
    }
}
