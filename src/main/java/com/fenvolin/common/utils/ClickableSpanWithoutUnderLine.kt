/*
 * Base for clickable text spans that keep ClickableSpan's link styling but drop the underline.
 */
package com.fenvolin.common.utils

import android.text.TextPaint
import android.text.style.ClickableSpan

abstract class ClickableSpanWithoutUnderLine : ClickableSpan() {

    override fun updateDrawState(ds: TextPaint) {
        super.updateDrawState(ds)
        ds.isUnderlineText = false

    }

}
