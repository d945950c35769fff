package com.fenvolin.webview

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * Root of the web page screen.
 */
class CustomLinearLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
