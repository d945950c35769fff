/*
 * A generic dialog base built on DialogFragment that inflates the ViewBinding named as its type
 * argument and configures window size, gravity, dim, margins, cancel rules and an optional timed
 * dismiss. Settings live in fields, set either through the chainable setters or through
 * BaseBuilder, whose build() creates a dialog and copies its own fields onto it. Setters must run
 * before showing: onCreate picks the window style from the position and restores saved settings,
 * onCreateView applies the cancel rules and inflates the binding, and onStart applies the layout
 * params and schedules the auto-dismiss. The isShowing flag is set by show and cleared by onCancel
 * and onDismiss, and it guards against repeated show and dismiss calls.
 */
package com.fenvolin.common.dialog

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.annotation.FloatRange
import androidx.annotation.IntRange
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.fenvolin.common.R
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.extension.d
import com.fenvolin.common.utils.RomUtil
import androidx.fragment.app.DialogFragment
import java.io.Serializable
import java.lang.reflect.ParameterizedType

/**
 * Subclasses must name a concrete ViewBinding class directly in their superclass declaration, such
 * as BaseDialog<MyBinding>, because onCreateView reads V from genericSuperclass and casts it to
 * ParameterizedType and Class.
 */
abstract class BaseDialog<V : ViewBinding> : DialogFragment() {

    companion object {
        /**
         * Used as the fragment tag by both show overloads unless getFragmentTag is overridden.
         */
        private const val TAG = "base_dialog_frament"

        /**
         * Position codes are mapped to a window style in onCreate and to a gravity in onStart.
         */
        const val POSITION_CENTER = 1

        const val POSITION_TOP = 2

        const val POSITION_BOTTOM = 3

        const val DEFAULT_DIMAMOUT = 0.5f
    }

    /**
     * Takes effect only when mCanCancel is true, as onCreateView shows.
     */
    private var mTouchOutSideCancel = false
    /**
     * Defaults to false here but to true in BaseBuilder, so dialogs built there can be cancelled
     * unless told otherwise.
     */
    private var mCanCancel = false
    private var mPosition = POSITION_CENTER
    /**
     * Holds either WRAP_CONTENT or MATCH_PARENT, or a size in pixels, and resize turns any other
     * negative value into WRAP_CONTENT.
     */
    private var mHeight = ViewGroup.LayoutParams.WRAP_CONTENT
    private var mWidth = ViewGroup.LayoutParams.MATCH_PARENT
    private var mDimAmout = DEFAULT_DIMAMOUT
    /**
     * Applied as decor view padding on both opposite sides, so a margin of 20 narrows a
     * MATCH_PARENT dialog by 40 pixels.
     */
    private var mHorizontalMargin: Int = 0
    private var mVerticalMargin: Int = 0

    /**
     * True from show until onCancel or onDismiss, and saved and restored across recreation.
     */
    var isShowing = false
        private set

    /**
     * Created in onCreate, has its pending messages cleared in onDestroyView and is nulled in
     * onDestroy, and it carries only the auto-dismiss post.
     */
    var handler: Handler? = null
        private set

    private var onCancelListener: OnCancelListener? = null
    private var onViewBindListener: OnViewBindListener? = null
    private var onDismissListener: OnDismissListener? = null

    /**
     * A delay in milliseconds counted from onStart, where zero or a negative value disables the
     * auto-dismiss.
     */
    private var mAutoDismissDelay: Int = 0

    /**
     * Stays null until onCreateView inflates it.
     */
    var mBinding: V? = null

    abstract fun getLayout(): Int

    open fun getFragmentTag(): String {
        return TAG
    }

    fun setVerticalMargin(@IntRange(from = 0) verticalMargin: Int): BaseDialog<V> {
        mVerticalMargin = verticalMargin
        return this
    }

    fun setHorizontalMargin(@IntRange(from = 0) horizontalMargin: Int): BaseDialog<V> {
        mHorizontalMargin = horizontalMargin
        return this
    }

    /**
     * Clamps the value to the range 0 to 1, so -0.3 becomes 0, 1.5 becomes 1 and 0.7 is kept,
     * because the annotation is only a lint hint.
     */
    fun setDimAmount(@FloatRange(from = 0.0, to = 1.0) dimAmount: Float): BaseDialog<V> {
        var dimAmount = dimAmount
        if (dimAmount < 0) {
            dimAmount = 0f
        }
        mDimAmout = if (dimAmount > 1) 1f else dimAmount
        return this
    }

    fun setOnViewBindListener(onViewBindListener: OnViewBindListener?): BaseDialog<V> {
        this.onViewBindListener = onViewBindListener
        return this
    }

    fun setOnDismissListener(onDismissListener: OnDismissListener?): BaseDialog<V> {
        this.onDismissListener = onDismissListener
        return this
    }

    fun setOnCancelListener(onCancelListener: OnCancelListener?): BaseDialog<V> {
        this.onCancelListener = onCancelListener
        return this
    }

    fun setTouchOutSideCancel(touchOutSideCancel: Boolean): BaseDialog<V> {
        this.mTouchOutSideCancel = touchOutSideCancel
        return this
    }

    fun setCanCancel(canCancel: Boolean): BaseDialog<V> {
        this.mCanCancel = canCancel
        return this
    }

    /**
     * Any value outside 1 to 3, such as 5, falls back to POSITION_CENTER.
     */
    fun setPosition(@IntRange(from = 1, to = 3) position: Int): BaseDialog<V> {
        when (position) {
            POSITION_BOTTOM -> mPosition = POSITION_BOTTOM
            POSITION_CENTER -> mPosition = POSITION_CENTER
            POSITION_TOP -> mPosition = POSITION_TOP
            else -> mPosition = POSITION_CENTER
        }
        return this
    }

    fun setHeight(height: Int): BaseDialog<V> {
        mHeight = height
        return this
    }

    fun setWidth(width: Int): BaseDialog<V> {
        mWidth = width
        return this
    }

    fun setAutoDismiss(autoDismissDelay: Int): BaseDialog<V> {
        mAutoDismissDelay = autoDismissDelay
        return this
    }

    /**
     * Read once in onCreate through setStyle, so a position change after show affects only the
     * gravity at the next onStart, not the style.
     */
    private val style: Int
        get() = when (mPosition) {
            POSITION_BOTTOM -> R.style.BottomDialog
            POSITION_CENTER -> R.style.CenterDialog
            POSITION_TOP -> R.style.TopDialog
            else -> R.style.CenterDialog
        }

    private val gravity: Int
        get() = when (mPosition) {
            POSITION_BOTTOM -> Gravity.BOTTOM
            POSITION_CENTER -> Gravity.CENTER
            POSITION_TOP -> Gravity.TOP
            else -> Gravity.CENTER
        }

    /**
     * Keeps non-negative pixel sizes and the two LayoutParams constants, and changes any other
     * negative value, such as -5, to WRAP_CONTENT before onStart writes it into the window
     * attributes.
     */
    private fun resize() {
        if (mHeight < 0 && mHeight != ViewGroup.LayoutParams.WRAP_CONTENT && mHeight != ViewGroup.LayoutParams.MATCH_PARENT) {
            mHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        if (mWidth < 0 && mWidth != ViewGroup.LayoutParams.WRAP_CONTENT && mWidth != ViewGroup.LayoutParams.MATCH_PARENT) {
            mWidth = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    /**
     * Called from onCreateView with the binding root, so an override should call super to keep the
     * listener callback.
     */
    open fun bindView(view: View) {
        if (onViewBindListener != null) {
            onViewBindListener!!.onBind(view)
        }
    }

    fun show(fragmentManager: FragmentManager): BaseDialog<V> {
        show(fragmentManager, getFragmentTag())
        return this
    }

    /**
     * Shows on the activity that BaseApp reports as top, which must be a non-null FragmentActivity
     * for the cast to succeed.
     */
    fun show(): BaseDialog<V> {
        val topActivity = BaseApp.baseApp?.topActivity
        val fragmentActivity = topActivity as FragmentActivity
        show(fragmentActivity.supportFragmentManager, getFragmentTag())
        return this
    }

    /**
     * A second call while showing, or while already added, only logs and returns.
     */
    override fun show(fragmentManager: FragmentManager, tag: String?) {
        if (isShowing || isAdded) {
            d("show方法已经调用过不要重复调用")
            return
        }

        // Sets DialogFragment's private mDismissed to false and mShownByMe to true, as the
        // library's own show does, since this override commits its own transaction instead of
        // calling super. If the class or fields cannot be reached, the error is only printed and
        // the add still goes ahead.
        try {
            val masterClass = Class.forName("androidx.fragment.app.DialogFragment")
            var dField = masterClass.getDeclaredField("mDismissed")
            dField.isAccessible = true
            dField.setBoolean(this, false)

            dField = masterClass.getDeclaredField("mShownByMe")
            dField.isAccessible = true
            dField.setBoolean(this, true)
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
        // commitAllowingStateLoss lets the add run after the activity has saved state without
        // throwing. Because the commit is asynchronous, isShowing is set at once so a quick second
        // call is rejected before isAdded turns true.
        val transaction = fragmentManager.beginTransaction()
        transaction.run {
            add(this@BaseDialog, tag)
            commitAllowingStateLoss()
        }
        isShowing = true
    }

    /**
     * Does nothing unless the dialog is showing, and it goes through dismissAllowingStateLoss so
     * that dismissing after state has been saved does not throw, while isShowing itself is cleared
     * later in onDismiss.
     */
    override fun dismiss() {
        if (!isShowing) {
            return
        }
        super.dismissAllowingStateLoss()
    }

    /**
     * Reached on back or outside touch only when cancelling is allowed, and it clears the flag
     * before notifying the listener.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        d("Dialog is onCancel")
        isShowing = false
        if (onCancelListener != null) {
            onCancelListener!!.onCancel()
        }
    }

    /**
     * setStyle must run before the dialog is created, so position is fixed here. Handler() binds
     * to the calling thread's looper. Values from a saved bundle replace whatever the setters or
     * builder set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, style)
        handler = Handler()
        if (savedInstanceState != null) {
            mDimAmout = savedInstanceState.getFloat("dimAmout")
            mPosition = savedInstanceState.getInt("position")
            mWidth = savedInstanceState.getInt("width")
            mHeight = savedInstanceState.getInt("height")
            mHorizontalMargin = savedInstanceState.getInt("horizontalMargin")
            mVerticalMargin = savedInstanceState.getInt("verticalMargin")
            mCanCancel = savedInstanceState.getBoolean("canCancel")
            mTouchOutSideCancel = savedInstanceState.getBoolean("touchOutSideCancel")
            mAutoDismissDelay = savedInstanceState.getInt("autoDismissDelay")
            isShowing = savedInstanceState.getBoolean("isShowing")
            // as? yields null for a missing or mismatched entry, and the current listener is then
            // kept.
            val onDismissListener = savedInstanceState.getSerializable("onDismissListener") as? OnDismissListener
            val onCancelListener = savedInstanceState.getSerializable("onCancelListener") as? OnCancelListener
            val onViewBindListner = savedInstanceState.getSerializable("onViewBindListner") as? OnViewBindListener
            if (onDismissListener != null) {
                this.onDismissListener = onDismissListener
            }
            if (onCancelListener != null) {
                this.onCancelListener = onCancelListener
            }
            if (onViewBindListner != null) {
                this.onViewBindListener = onViewBindListner
            }
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {

        // The null checks cover the case where no dialog or window exists, in which case only the
        // binding is inflated.
        val mDialog = dialog
        if (mDialog != null && mDialog.window != null) {
            // The feature request has to come before any content is set on the window, which holds
            // here because inflation follows.
            mDialog.window!!.requestFeature(Window.FEATURE_NO_TITLE)
            mDialog.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // With mCanCancel false, outside touches never cancel, and with it true they cancel
            // only when mTouchOutSideCancel is true.
            mDialog.setCanceledOnTouchOutside(if (mCanCancel) mTouchOutSideCancel else mCanCancel)
            mDialog.setCancelable(mCanCancel)
            // Consumes the back key release when cancelling is off and returns false for all other
            // keys, so normal key handling continues.
            mDialog.setOnKeyListener(DialogInterface.OnKeyListener { arg0, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (event.action == KeyEvent.ACTION_UP && !mCanCancel) {
                        return@OnKeyListener true
                    }
                }
                false
            })
        }
        // The binding class is taken from the generic type argument and inflated via its static inflate method
        val type = javaClass.genericSuperclass
        // For class MyDialog : BaseDialog<MyBinding>() this yields MyBinding, whose generated
        // static inflate(LayoutInflater, ViewGroup, boolean) is looked up, with
        // Boolean::class.java giving the primitive boolean type.
        val mMethod = (type as ParameterizedType).actualTypeArguments[0] as Class<V>
        val method = mMethod.getDeclaredMethod(
                "inflate",
                LayoutInflater::class.java,
                ViewGroup::class.java,
                Boolean::class.java
        )
        // Invoked with a null receiver because inflate is static, and with attachToParent false
        // because the fragment attaches the returned root itself.
        mBinding = method.invoke(null, layoutInflater, container, false) as V
        bindView(mBinding!!.root)

        return mBinding!!.root
    }

    /**
     * 背景透明
     *
     * @param window window
     */
    fun setStatusBarTrans(window: Window) {
        val sdk = Build.VERSION.SDK_INT
        if (sdk >= Build.VERSION_CODES.LOLLIPOP) {
            val decorView = window.decorView
            var option = (View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN)
            decorView.systemUiVisibility = option
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            if (RomUtil.isEmui() && sdk < Build.VERSION_CODES.N) {
                window.addFlags(
                        WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                )
            }
            window.statusBarColor = Color.TRANSPARENT
        }
    }

    override fun onDestroy() {
        if (handler != null) {
            handler = null
        }
        d("Dialog is onDestroy")
        super.onDestroy()
    }

    override fun onDestroyView() {
        d("Dialog is onDestroyView")
        if (handler != null) {
            // A null token removes every pending message, including a posted auto-dismiss, so it
            // cannot fire after the view is gone.
            handler!!.removeCallbacksAndMessages(null)
        }
        super.onDestroyView()
    }

    /**
     * Clearing the flag lets the same instance pass the show guard again once the fragment has
     * been removed.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        d("Dialog is onDismiss")
        isShowing = false
        if (onDismissListener != null) {
            onDismissListener!!.onDismiss()
        }
    }

    /**
     * The keys must match those read in onCreate exactly, spellings included. Listeners are stored
     * as Serializable values.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putFloat("dimAmout", mDimAmout)
        outState.putInt("position", mPosition)
        outState.putInt("width", mWidth)
        outState.putInt("height", mHeight)
        outState.putInt("horizontalMargin", mHorizontalMargin)
        outState.putInt("verticalMargin", mVerticalMargin)
        outState.putBoolean("canCancel", mCanCancel)
        outState.putBoolean("touchOutSideCancel", mTouchOutSideCancel)
        outState.putInt("autoDismissDelay", mAutoDismissDelay)
        outState.putBoolean("isShowing", isShowing)
        outState.putSerializable("onDismissListener", onDismissListener)
        outState.putSerializable("onCancelListener", onCancelListener)
        outState.putSerializable("onViewBindListner", onViewBindListener)
    }

    /**
     * Runs on each start, so the size, gravity, dim and padding are reapplied and the auto-dismiss
     * is posted again, for example after returning from the background.
     */
    override fun onStart() {
        super.onStart()
        val mDialog = dialog
        if (mDialog != null && mDialog.window != null) {
            val window = mDialog.window
            val lp = window!!.attributes
            resize()
            lp.width = mWidth
            lp.height = mHeight
            lp.dimAmount = mDimAmout
            lp.gravity = gravity
            window!!.decorView.setPadding(mHorizontalMargin, mVerticalMargin, mHorizontalMargin, mVerticalMargin)
            // Without FLAG_DIM_BEHIND, the dimAmount set above would have no visible effect.
            window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            // Reassigning attributes makes the window apply the changed params.
            window!!.attributes = lp
            setStatusBarTrans(window!!)
            // With a delay of 3000, dismiss runs after 3 seconds, and it does nothing if the
            // dialog was already closed.
            if (mAutoDismissDelay > 0) {
                handler!!.postDelayed({ dismiss() }, mAutoDismissDelay.toLong())
            }
        }
    }

    /**
     * Serializable so that onSaveInstanceState can store it in the bundle.
     */
    interface OnDismissListener : Serializable {
        fun onDismiss()
    }

    interface OnCancelListener : Serializable {
        fun onCancel()
    }

    interface OnViewBindListener : Serializable {
        fun onBind(v: View)
    }

    interface IBuilder<D : BaseDialog<out ViewBinding>> {
        fun build(): D
    }

    /**
     * B is the concrete builder type, so the chained setters return it through unchecked casts,
     * which only hold if a subclass declares itself as B. Defaults here allow cancelling and
     * outside-touch cancelling.
     */
    abstract class BaseBuilder<D : BaseDialog<out ViewBinding>, B : BaseBuilder<D, B>> : IBuilder<D> {
        private var mDimAmout = DEFAULT_DIMAMOUT
        private var mPosition = POSITION_CENTER
        private var mWidth = ViewGroup.LayoutParams.MATCH_PARENT
        private var mHeight = ViewGroup.LayoutParams.WRAP_CONTENT
        private var mCanCancel = true
        private var mTouchOutSideCancel = true
        private var mHorizontalMargin: Int = 0
        private var mVerticalMargin: Int = 0
        private var mAutoDismissDelay = 0

        private var onViewBindListener: OnViewBindListener? = null
        private var onDismissListener: OnDismissListener? = null
        private var onCancelListener: OnCancelListener? = null

        /**
         * setDefaultAttrs runs during construction, before a subclass's own property initializers,
         * so an override can safely use only the setters declared here.
         */
        init {
            setDefaultAttrs()
        }

        open fun setDefaultAttrs() {

        }

        fun setVerticalMargin(@IntRange(from = 0) verticalMargin: Int): B {
            mVerticalMargin = verticalMargin
            return this as B
        }

        fun setHorizontalMargin(@IntRange(from = 0) horizontalMargin: Int): B {
            mHorizontalMargin = horizontalMargin
            return this as B
        }

        /**
         * No clamping is done here, since the dialog's setDimAmount clamps the value during build.
         */
        fun setDimAmout(@FloatRange(from = 0.0, to = 1.0)  dimAmout: Float): B {
            mDimAmout = dimAmout
            return this as B
        }

        fun setOnDismissListener(onDismissListener: OnDismissListener?): B {
            this.onDismissListener = onDismissListener
            return this as B
        }

        fun setOnViewBindListener(onViewBindListener: OnViewBindListener?): B {
            this.onViewBindListener = onViewBindListener
            return this as B
        }

        fun setOnCancelListener(onCancelListener: OnCancelListener?): B {
            this.onCancelListener = onCancelListener
            return this as B
        }

        fun setTouchOutSideCancel(touchOutSideCancel: Boolean): B {
            this.mTouchOutSideCancel = touchOutSideCancel
            return this as B
        }

        fun setCanCancel(canCancel: Boolean): B {
            this.mCanCancel = canCancel
            return this as B
        }

        /**
         * No validation is done here, since the dialog's setPosition turns out-of-range values
         * into center.
         */
        fun setPosition(@IntRange(from = 1, to = 3) position: Int): B {
            mPosition = position
            return this as B
        }

        fun setHeight(height: Int): B {
            mHeight = height
            return this as B
        }

        fun setWidth(width: Int): B {
            mWidth = width
            return this as B
        }

        fun setAutoDismissDelay(autoDismissDelay: Int): B {
            mAutoDismissDelay = autoDismissDelay
            return this as B
        }

        abstract fun create(): D


        /**
         * Copies every field, null listeners included, so any setting or listener applied inside
         * create() is overwritten by the builder's value.
         */
        private fun setCommonAttrs(d: D): D {
            d.setWidth(mWidth)
                    .setHeight(mHeight)
                    .setCanCancel(mCanCancel)
                    .setTouchOutSideCancel(mTouchOutSideCancel)
                    .setVerticalMargin(mVerticalMargin)
                    .setHorizontalMargin(mHorizontalMargin)
                    .setAutoDismiss(mAutoDismissDelay)
                    .setPosition(mPosition)
                    .setDimAmount(mDimAmout)
                    .setOnDismissListener(onDismissListener)
                    .setOnCancelListener(onCancelListener)
                    .setOnViewBindListener(onViewBindListener)
            return d
        }

        /**
         * Calls create first, then applies the builder's settings to the new dialog.
         */
        override fun build(): D {
            return setCommonAttrs(
                    create()
            )
        }

    }
}
