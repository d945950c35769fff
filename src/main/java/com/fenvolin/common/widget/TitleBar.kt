/*
 * Title bar view inflated from R.layout.title_bar, with a back button, a text title that can be
 * swapped for a custom view, and a row of at most three option views. XML attributes are read once
 * in the constructor, and the programmatic setters return the bar so calls can be chained. setMode
 * applies one of three colour schemes, and text options added afterwards take their style from the
 * current mode. Back clicks go to an optional listener first and otherwise finish the hosting
 * Activity. Option clicks report the clicked view and its current index in the row.
 */
package com.fenvolin.common.widget

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.DrawableRes

import coil.imageLoader
import coil.load
import coil.request.ImageRequest
import coil.target.Target

import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.common.R
import com.fenvolin.common.extension.d
import com.fenvolin.common.utils.ViewStatusUtil

/**
 * 主题和实例化TitleBar
 */
class TitleBar : FrameLayout, View.OnClickListener {

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    /**
     * Kotlin runs the init block and property initializers before this body, so mContext is
     * already set here. setMode is applied before the explicit colour attributes so that
     * titleTextColor and backgroundColor, when present, override the mode's colours. Their
     * fallback values are read but only used under hasValue.
     */
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        LayoutInflater.from(mContext).inflate(R.layout.title_bar, this, true)
        mIvBack = findViewById(R.id.iv_back)
        titleView = findViewById(R.id.tv_title)
        mRlTitleContainer = findViewById(R.id.rl_titleContainer)
        mLlOptions = findViewById(R.id.ll_options)
        val styleable = mContext.obtainStyledAttributes(attrs, R.styleable.TitleBar, defStyleAttr, 0)
        val title = styleable.getString(R.styleable.TitleBar_title)
        val titleTextColor = styleable.getColor(R.styleable.TitleBar_titleTextColor, mContext.resources.getColor(R.color.text_title_black))
        val backgroundColor = styleable.getColor(R.styleable.TitleBar_backgroundColor, mContext.resources.getColor(R.color.theme))
        // -1 marks an absent resource attribute, in which case no image option or custom back icon
        // is set.
        val optionResId = styleable.getResourceId(R.styleable.TitleBar_optionIcon, -1)
        val optionText = styleable.getString(R.styleable.TitleBar_optionText)
        val backResId = styleable.getResourceId(R.styleable.TitleBar_backIcon, -1)
        val showBack = styleable.getBoolean(R.styleable.TitleBar_showBack, true)
        setMode(styleable.getInt(R.styleable.TitleBar_titleBarMode, MODE_THEME))
        if (optionResId != -1) {
            addImageOption(optionResId)
        }
        if (null != optionText) {
            addTextOption(optionText)
        }
        if (backResId != -1) {
            mIvBack.setImageResource(backResId)
        }
        showBack(showBack)
        titleView.text = title
        if (styleable.hasValue(R.styleable.TitleBar_titleTextColor)) {
            titleView.setTextColor(titleTextColor)
        }
        if (styleable.hasValue(R.styleable.TitleBar_backgroundColor)) {
            setBackgroundColor(backgroundColor)
        }
        styleable.recycle()
        mIvBack.setOnClickListener(this)
        ViewStatusUtil.setViewFocusChanged(mIvBack)
        if (mContext is Activity) {
            // Adds top padding equal to the status bar height, read through ImmersionBar, only
            // when the context is an Activity.
            setPadding(0, ImmersionBar.getStatusBarHeight(mContext as Activity), 0, 0)
        }
    }

    private val mContext: Context

    private val mRlTitleContainer: RelativeLayout
    var titleView: TextView
    private val mLlOptions: LinearLayout
    private val mIvBack: ImageView



    /**
     * Starts at 0, which matches no mode, so the first setMode call from the constructor is never
     * skipped.
     */
    private var mMode = 0
    /**
     * Returns true when it handled the back click. Returning false, or having no listener, lets
     * handleBack finish the Activity.
     */
    private var onBackListener: ((view: View) -> Boolean)? = null
    private var onTitleBarOptionItemCallBack: ((view:View, id:Int) -> Unit)? = null
    /**
     * Bounds are set to the drawable's minimum size before display. Like every option adder, it
     * does nothing once the row already holds three views.
     */
    private fun addImageOption(@DrawableRes resId: Int): TitleBar {
        if (mLlOptions.childCount >= 3) {
            "最多只能添加3个功能按钮".d()
            return this
        }
        val resources = mContext.resources
        val drawable = resources.getDrawable(resId)
        drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
        val ivOption = ImageView(mContext)
        ivOption.scaleType = ImageView.ScaleType.FIT_XY
        ivOption.setImageDrawable(drawable)
        addOption(ivOption)
        return this
    }

    /**
     * The ImageView is added at once and the Coil request fills it asynchronously. On success the
     * loaded drawable replaces its image, and an error leaves it as is. The return inside apply
     * leaves the whole function.
     */
    fun addImageOption(url: String): TitleBar {
        if (mLlOptions.childCount >= 3) {
            "最多只能添加3个功能按钮".d()
            return this
        }
        mContext.apply {
            val ivOption = ImageView(mContext)
            ivOption.scaleType = ImageView.ScaleType.FIT_XY

            val development = this
            // Request 1, load the image.
            ivOption.load(url)

            // Request 2, load the image.
            val target = object : Target {
                override fun onStart(placeholder: Drawable?) {
                }

                override fun onSuccess(result: Drawable) {
                    result.setBounds(0, 0, result.minimumWidth, result.minimumHeight)
                    ivOption.setImageDrawable(result)
                }

                override fun onError(error: Drawable?) {
                }
            }
            val request = ImageRequest.Builder(development)
                    .data(url)
                    .target(target)
                    .build()
            development.imageLoader.enqueue(request)
            addOption(ivOption)
            return this@TitleBar
        }
    }

    private fun addTextOption(optionText: String): TitleBar {
        if (mLlOptions.childCount >= 3) {
            "最多只能添加3个功能按钮".d()

            return this
        }
        // White mode uses the gray text style and every other mode uses the white one, so the mode
        // must be set before adding text. The constructor follows that order.
        val tvOption = TextView(mContext, null, 0, if (mMode == MODE_WHITE) R.style.TitleBarOptionGrayText else R.style.TitleBarOptionWhiteText)
        tvOption.text = optionText
        addOption(tvOption)
        return this
    }

    /**
     * Finishes the Activity only if the listener is absent or returns false and the context is an
     * Activity; otherwise nothing happens.
     */
    private fun handleBack(view: View) {
        val handled = onBackListener?.invoke(view) ?: false
        if (!handled) {
            if (mContext is Activity) {
                (mContext as Activity).finish()
            }
        }
    }

    /**
     * Reads the text view even after setTileView has hidden it.
     */
    val title: String
        get() = titleView.text.toString()

    /**
     * Each option gets an R.dimen.dp12 left margin. Its click handler looks up the index at click
     * time, so removing an earlier option shifts the index reported later. The callback is skipped
     * when none is set.
     */
    @JvmOverloads
    fun addOption(view: View, with: Int= ViewGroup.LayoutParams.WRAP_CONTENT, height: Int = ViewGroup.LayoutParams.WRAP_CONTENT): TitleBar {
        if (mLlOptions.childCount >= 3) {
            "最多只能添加3个功能按钮".d()

            return this
        }
        val p = LinearLayout.LayoutParams(with,height)
        p.leftMargin = resources.getDimensionPixelOffset(R.dimen.dp12)
        mLlOptions.addView(view, p)
        view.setOnClickListener {
            val index = mLlOptions.indexOfChild(view)
            if (onTitleBarOptionItemCallBack != null) {
                onTitleBarOptionItemCallBack?.invoke(view, index)
            }
        }
        ViewStatusUtil.setViewFocusChanged(view)
        return this
    }

    /**
     * Only the back button is handled here; options use their own click listeners set in
     * addOption.
     */
    override fun onClick(v: View) {
        when (v.id) {
            R.id.iv_back -> handleBack(v)
            else -> {
            }
        }
    }

    fun setBackIcon(drawableResId: Int): TitleBar {
        mIvBack.setImageResource(drawableResId)
        return this
    }

    fun setBgColor(color: Int): TitleBar {
        setBackgroundColor(color)
        return this
    }

    fun setBgColorResource(colorResId: Int): TitleBar {
        return setBgColor(resources.getColor(colorResId))
    }

    /**
     * Setting the current mode again does nothing. For example, a fresh bar with mMode 0 given
     * MODE_WHITE gets a white background, a dark title and a black back icon. An unknown mode
     * leaves mMode unchanged but still applies the theme background, a dark title and the white
     * back icon.
     */
    fun setMode(mode: Int): TitleBar {
        if (mMode == mode) {
            return this
        }
        val themeColor = resources.getColor(R.color.theme)
        val darkColor = resources.getColor(R.color.text_title_black)
        val whiteColor = resources.getColor(R.color.white)
        var backgroundColor = themeColor
        var textColor = darkColor
        var backIcon = resources.getDrawable(R.drawable.common_icon_return_white)
        when (mode) {
            MODE_THEME -> {
                mMode = mode
                backgroundColor = themeColor
                textColor = whiteColor
                backIcon = resources.getDrawable(R.drawable.common_icon_return_white)
            }
            MODE_WHITE -> {
                mMode = mode
                backgroundColor = whiteColor
                textColor = darkColor
                backIcon = resources.getDrawable(R.drawable.common_icon_return_black)
            }
            MODE_TRANSPARENT -> {
                mMode = mode
                backgroundColor = Color.TRANSPARENT
                textColor = resources.getColor(R.color.white)
                backIcon = resources.getDrawable(R.drawable.common_icon_return_white)
            }
            else -> {
            }
        }
        setBackgroundColor(backgroundColor)
        titleView.setTextColor(textColor)
        mIvBack.setImageDrawable(backIcon)
        return this
    }

    fun setOnBackListener(onBackListener: ((view: View) -> Boolean)?): TitleBar {
        this.onBackListener = onBackListener
        return this
    }

    fun setOnOptionItemClickListener(onOptionItemCallBack: ((view:View, id:Int) -> Unit)?): TitleBar {
        onTitleBarOptionItemCallBack = onOptionItemCallBack
        return this
    }


    /**
     * A list longer than three is rejected before the row is cleared, so the existing options
     * stay. Otherwise the row is replaced in list order.
     */
    fun setOptions(optionViewList: List<View>): TitleBar {
        if (optionViewList.size > 3) {
            "最多只能添加3个功能按钮".d()
            return this
        }
        mLlOptions.removeAllViews()
        for (optionView in optionViewList) {
            addOption(optionView)
        }
        return this
    }

    /**
     * Replaces anything in the container and hides the text title, though setTitle still writes to
     * the hidden view.
     */
    fun setTileView(titleView: View): TitleBar {
        mRlTitleContainer.removeAllViews()
        mRlTitleContainer.addView(titleView)
        mRlTitleContainer.visibility = View.VISIBLE
        this.titleView.visibility = View.GONE
        return this
    }

    fun setTitle(text: String): TitleBar {
        titleView.text = text
        return this
    }

    fun setTitleTextColor(titleTextColor: Int): TitleBar {
        titleView.setTextColor(titleTextColor)
        return this
    }

    fun setTitleTextColorResource(colorResId: Int): TitleBar {
        return setTitleTextColor(resources.getColor(colorResId))
    }

    fun showBack(visible: Boolean): TitleBar {
        mIvBack.visibility = if (visible) View.VISIBLE else View.GONE
        return this
    }

    companion object {
        const val MODE_THEME = 1
        const val MODE_WHITE = 2
        const val MODE_TRANSPARENT = 3
        /**
         * Unknown modes fall back to the theme style. The constructor already applies MODE_THEME
         * by default, so the setMode call in the theme factory returns early.
         */
        fun createTitleBar(context: Context, mode: Int, title: String): TitleBar {
            return when (mode) {
                MODE_THEME -> createThemeTitleBar(context, title)
                MODE_WHITE -> createWhiteTitleBar(context, title)
                MODE_TRANSPARENT -> createTransparentTitleBar(context, title)
                else -> createThemeTitleBar(context, title)
            }
        }

        /**
         * 主题风格的标题栏
         */
        private fun createThemeTitleBar(context: Context, title: String): TitleBar {
            return TitleBar(context).setMode(MODE_THEME).setTitle(title)
        }

        private fun createTransparentTitleBar(context: Context, title: String): TitleBar {
            return TitleBar(context).setMode(MODE_TRANSPARENT).setTitle(title)
        }

        private fun createWhiteTitleBar(context: Context, title: String): TitleBar {
            return TitleBar(context).setMode(MODE_WHITE).setTitle(title)
        }

        const val TITLE_BAR_TYPE_NONE = 0
        const val TITLE_BAR_TYPE_OVERLAY = 1
        const val TITLE_BAR_TYPE_LINEAR_VERTICAL = 2
    }
    init {
        mContext = context
    }

}
