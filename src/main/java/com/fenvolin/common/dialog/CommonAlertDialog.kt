/*
 * Builds a confirm-style alert dialog from optional pieces: an icon from a URL or a drawable, a
 * title, body text, an embedded custom view and up to two buttons. Settings live in public fields,
 * set either through the chainable with/set methods or through the nested Builder, whose create
 * copies its values into a new instance. bindView reads those fields once to show or hide each
 * view, so they must be set before the view is bound. A button click can dismiss the dialog first,
 * then notifies the lambda callback and the OnButtonClickListener.
 */
package com.fenvolin.common.dialog

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import coil.load
import com.fenvolin.common.R
import com.fenvolin.common.databinding.DialogCommonAlertBinding

class CommonAlertDialog : BaseDialog<DialogCommonAlertBinding>() {
    var mMax_line: Int? = null
    var iconUrl: String? = null
    var iconDrawableRes: Drawable? = null
    var title: String? = null
    var clickButtonDismiss: Boolean = true
    var content: String? = null
    var customView: View? = null
    /**
     * Defaults to a non-empty label, so a directly made dialog shows the positive button unless
     * setPositiveBtn is given an empty string; the Builder always overwrites it with its own
     * value.
     */
    var confirmText: String? = "确定"
    var cancelText: String? = null
    var mConfirmCallBack: ((view: View) -> Unit)? = null
    var mCancelCallBack: ((view: View) -> Unit)? = null

    /**
     * Called after the matching lambda callback on each button click.
     */
    private var mButtonClick: OnButtonClickListener? = null

    override fun getLayout(): Int {
        return layoutId
    }

    override fun getFragmentTag(): String {
        return "CommonAlertDialog"
    }

    fun setMaxLine(max_line: Int?): CommonAlertDialog {
        this.mMax_line = max_line
        return this
    }

    fun withIconUrl(iconUrl: String?): CommonAlertDialog {
        this.iconUrl = iconUrl
        return this
    }

    fun withIconDrawableRes(iconDrawableRes: Drawable?): CommonAlertDialog {
        this.iconDrawableRes = iconDrawableRes
        return this
    }

    fun withClickButtonDismiss(clickButtonDismiss: Boolean): CommonAlertDialog {
        this.clickButtonDismiss = clickButtonDismiss
        return this
    }

    fun withTitle(title: String): CommonAlertDialog {
        this.title = title
        return this
    }

    fun withContent(content: String): CommonAlertDialog {
        this.content = content
        return this
    }

    fun withCustomView(customView: View?): CommonAlertDialog {
        this.customView = customView
        return this
    }

    fun setNegativeBtn(negativeBtn: String): CommonAlertDialog {
        cancelText = negativeBtn
        return this
    }

    fun setPositiveBtn(positiveBtn: String): CommonAlertDialog {
        confirmText = positiveBtn
        return this
    }

    fun setButtonClick(buttonClick: OnButtonClickListener?): CommonAlertDialog {
        mButtonClick = buttonClick
        return this
    }

    /**
     * Counts each of cancelText and confirmText once when it is non-null and non-empty, e.g. a
     * null cancelText with the default confirm label gives 1.
     */
    private fun getBtnCount(): Int {
        var count = 0
        if (!TextUtils.isEmpty(cancelText)) {
            count++
        }
        if (!TextUtils.isEmpty(confirmText)) {
            count++
        }
        return count
    }

    /**
     * Maps null or empty to an empty string; the !! is reached only after isEmpty returned false,
     * which means text is non-null.
     */
    private fun getBtnText(text: String?): String {
        return if (TextUtils.isEmpty(text)) {
            ""
        } else {
            text!!
        }
    }

    override fun bindView(v: View) {
        super.bindView(v)
        // A non-empty iconUrl takes precedence over iconDrawableRes and is loaded through Coil's
        // load extension; with neither set the icon is set to GONE and takes no space.
        if (!TextUtils.isEmpty(iconUrl)) {
            mBinding!!.ivIcon.visibility = View.VISIBLE
            mBinding!!.ivIcon.load(iconUrl)
        } else if (iconDrawableRes != null) {
            mBinding!!.ivIcon.visibility = View.VISIBLE
            mBinding!!.ivIcon.setImageDrawable(iconDrawableRes)
        } else {
            mBinding!!.ivIcon.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(title)) {
            mBinding!!.tvTitle.visibility = View.VISIBLE
            mBinding!!.tvTitle.text = title
        } else {
            mBinding!!.tvTitle.visibility = View.GONE
        }

        if (!TextUtils.isEmpty(content)) {
            mBinding!!.tvContent.visibility = View.VISIBLE
            mBinding!!.tvContent.text = content
        } else {
            mBinding!!.tvContent.visibility = View.GONE
        }

        // Attached with match-parent width and wrap-content height; Android's addView rejects a
        // view that already has a parent, so customView must not be attached elsewhere at this
        // point.
        if (customView != null) {
            mBinding!!.frCustomContainer.visibility = View.VISIBLE
            mBinding!!.frCustomContainer.addView(
                customView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
                )
            )
        } else {
            mBinding!!.frCustomContainer.visibility = View.GONE
        }

        // Two buttons show vBtnDivider between them; with one, vBtnDivider is hidden along with
        // whichever button has empty text, e.g. a null cancelText leaves only tvPositive; with
        // none, the button row and vBtnLine are hidden.
        val btnCount: Int = getBtnCount()

        if (btnCount == 2) {
            mBinding!!.vBtnDivider.visibility = View.VISIBLE
            mBinding!!.vBtnLine.visibility = View.VISIBLE
            mBinding!!.llBtnContainer.visibility = View.VISIBLE
        } else if (btnCount == 1) {
            mBinding!!.vBtnLine.visibility = View.VISIBLE
            mBinding!!.vBtnDivider.visibility = View.GONE
            mBinding!!.llBtnContainer.visibility = View.VISIBLE
            if (TextUtils.isEmpty(confirmText)) {
                mBinding!!.tvPositive.visibility = View.GONE
            }
            if (TextUtils.isEmpty(cancelText)) {
                mBinding!!.tvNegative.visibility = View.GONE
            }
        } else {
            mBinding!!.vBtnLine.visibility = View.GONE
            mBinding!!.llBtnContainer.visibility = View.GONE
        }

        // Texts are set even on hidden buttons, which is harmless because getBtnText turns null
        // into an empty string.
        mBinding!!.tvNegative.text = getBtnText(cancelText)
        mBinding!!.tvPositive.text = getBtnText(confirmText)

        // When clickButtonDismiss is true, dismissal happens before the callbacks; the lambda runs
        // before the listener, and both receive the clicked view.
        mBinding!!.tvNegative.setOnClickListener {
            if (clickButtonDismiss) {
                dismiss()
            }
            mCancelCallBack?.invoke(it)
            mButtonClick?.onNegativeClick(it)
        }
        mBinding!!.tvPositive.setOnClickListener {
            if (clickButtonDismiss) {
                dismiss()
            }
            mConfirmCallBack?.invoke(it)
            mButtonClick?.onPositiveClick(it)
        }
    }

    /**
     * Sets the same field as assigning mConfirmCallBack directly; unlike the with/set methods it
     * returns nothing, so it ends a call chain.
     */
    fun confirmCallBack(callback: (view: View) -> Unit) {
        mConfirmCallBack = callback
    }

    fun cancelCallBack(callback: (view: View) -> Unit) {
        mCancelCallBack = callback
    }

    companion object {
        private val layoutId = R.layout.dialog_common_alert
    }

    interface OnButtonClickListener {
        fun onNegativeClick(v: View?)
        fun onPositiveClick(v: View?)
    }

    /**
     * Holds the same settings as the dialog's fields; mMaxLine starts at 3 and the click-dismiss
     * flag starts at true.
     */
    class Builder :
        BaseDialog.BaseBuilder<CommonAlertDialog, Builder>() {

        private var mTitle: String? = null
        private var mContent: String? = null
        private var mCustomView: View? = null
        private var mClickButtonDismiss = true
        private var confirmText: String? = null
        private var cancelText: String? = null
        private var mButtonClick: OnButtonClickListener? = null
        private var mIconUrl: String? = null
        private var mIconDrawableRes: Drawable? = null
        private var mMaxLine: Int? = 3
        /**
         * Passes 1 to setPosition and asks for wrap-content width; setPosition returns a nullable
         * value, hence the safe call.
         */
        override fun setDefaultAttrs() {
            setPosition(1)
                ?.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        /**
         * Title, content and both button texts must be set before create, since each is asserted
         * non-null with !! and a missing one throws a NullPointerException; an empty string hides
         * a button, because bindView treats empty text as absent.
         */
        override fun create(): CommonAlertDialog {
            return CommonAlertDialog().withTitle(mTitle!!)
                .setMaxLine(mMaxLine)
                .withContent(mContent!!)
                .withIconUrl(mIconUrl)
                .withIconDrawableRes(mIconDrawableRes)
                .withCustomView(mCustomView)
                .withClickButtonDismiss(mClickButtonDismiss)
                .setNegativeBtn(cancelText!!)
                .setPositiveBtn(confirmText!!)
                .setButtonClick(mButtonClick)
        }

        fun setTitle(title: String?): Builder {
            this.mTitle = title
            return this
        }

        fun setContent(content: String?): Builder {
            this.mContent = content
            return this
        }

        fun setCustomView(customView: View?): Builder {
            this.mCustomView = customView
            return this
        }

        fun setIconUrl(iconUrl: String?): Builder {
            this.mIconUrl = iconUrl
            return this
        }

        fun setIconDrawableRes(iconDrawableRes: Drawable?): Builder {
            this.mIconDrawableRes = iconDrawableRes
            return this
        }

        fun setClickButtonDismiss(clickButtonDismiss: Boolean): Builder {
            this.mClickButtonDismiss = clickButtonDismiss
            return this
        }

        fun setNegativeBtn(negativeBtn: String?): Builder {
            cancelText = negativeBtn
            return this
        }

        fun setPositiveBtn(positiveBtn: String?): Builder {
            confirmText = positiveBtn
            return this
        }

        fun setButtonClick(buttonClick: OnButtonClickListener?): Builder {
            mButtonClick = buttonClick
            return this
        }

        fun setMaxLine(max_line: Int?): Builder {
            this.mMaxLine = max_line
            return this
        }
    }


}
