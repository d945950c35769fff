/*
 * Route header with a start field, an end field, a swap button and a back button, inflated from a
 * layout into this RelativeLayout. The view listens for focus, text and editor actions on both
 * fields and passes those events out through the nullable callback fields, tagging each with 1 for
 * the start field or 2 for the end field. setStartLocation and setEndLocation write the formatted
 * place text and turn text-change reporting back on, since it starts off. The swap button
 * exchanges the two fields' text and flips the reversed flag.
 */
package com.fenvolin.soltaria.widget

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.fenvolin.soltaria.R
import com.fenvolin.common.extension.click
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.extension.spannableString

class RenteVoHeaderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr), View.OnFocusChangeListener,
    TextWatcher, TextView.OnEditorActionListener {

    private var textChangeCallback: ((Int, String?) -> Unit)? = null
    private var reverseCallback: ((Boolean) -> Unit)? = null
    private var focusChangeCallback: ((EditText, Int, Boolean) -> Unit)? = null
    private var editorActionCallback: ((String) -> Unit)? = null
    private var focusLostCallback: ((EditText, Int) -> Unit)? = null
    private var focusGainedCallback: ((EditText, Int) -> Unit)? = null
    private var backClickCallback: (() -> Unit)? = null
    /**
     * Stays -1 until one of the fields first gains or loses focus.
     */
    private var focusedField = -1
    /**
     * The bare place name last given to setStartLocation, without prefix or suffix; the swap
     * button rebuilds a field from it.
     */
    private var startText = ""
    private var startInput: EditText
    private var endInput: EditText
    /**
     * Starts true and is flipped on each swap click, then reported to reverseCallback.
     */
    private var reversed = true
    /**
     * Starts true, so no text change reaches textChangeCallback until a location setter has run.
     */
    private var suppressTextChange = true
    private var reverseButton: ImageView
    private var backButton: ImageView


    init {
        RelativeLayout.inflate(context, R.layout.layout_line_plan_header, this)
        setBackgroundResource(R.drawable.bg_white_bottom_round)
        setPadding(0, getPx(12), 0, 0)
        startInput = findViewById(R.id.et_start)
        endInput = findViewById(R.id.et_end)
        startInput.isSelected = true
        endInput.isSelected = true
        reverseButton = findViewById(R.id.iv_reverse)
        backButton = findViewById(R.id.iv_back)

        reverseButton.setOnClickListener {
            // Focus is cleared first so the setText calls below don't reach textChangeCallback,
            // because afterTextChanged only reports while a field has focus.
            clearFocus()
            // The end field's full displayed text moves unchanged to the start field, and the end
            // field is rebuilt from startText with its own prefix and suffix.
            if (reversed) {
                val endText = endInput.text.toString()
                setEndLocation(startText)
                startInput.setText(endText)
            } else {
                // The start field's full displayed text moves to the end field, and the start
                // field is rebuilt from startText.
                val startInputText = startInput.text.toString()
                setStartLocation(startText)
                endInput.setText(startInputText)
            }
            reversed = !reversed
            reverseCallback?.invoke(reversed)
        }

        backButton.click {
            backClickCallback?.invoke()
        }
        startInput.setOnFocusChangeListener(this)
        startInput.addTextChangedListener(this)
        startInput.setOnEditorActionListener(this)
        endInput.setOnFocusChangeListener(this)
        endInput.addTextChangedListener(this)
        endInput.setOnEditorActionListener(this)

    }





    fun getMIvBack(): ImageView {
        return backButton
    }

    override fun beforeTextChanged(
        s: CharSequence?,
        start: Int,
        count: Int,
        after: Int
    ) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
    /**
     * Also drops focus from both inner fields, which the swap button depends on.
     */
    override fun clearFocus() {
        super.clearFocus()
        startInput.clearFocus()
        endInput.clearFocus()
    }

    override fun afterTextChanged(s: Editable?) {
        if (suppressTextChange) {
            return
        }
        if (startInput.hasFocus() || endInput.hasFocus()) {
            // Both fields share this watcher; it sends the focused field number and the trimmed
            // text, or null when the edited text is empty.
            textChangeCallback?.invoke(focusedField, s.takeIf { !it.isNullOrEmpty() }?.toString()?.trim())
        }
    }

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        // Only the search action is consumed; any other action returns false so the default
        // handling runs. The start field's text is sent if it has focus, otherwise the end
        // field's, even when neither field is focused.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            val startInputText = startInput.text.toString().trim()
            val endInputText = endInput.text.toString().trim()
            if (startInput.hasFocus()) {
                editorActionCallback?.invoke(startInputText)
            } else {
                editorActionCallback?.invoke(endInputText)
            }
            return true
        }
        return false
    }

    // 1: start input, 2: end input
    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        // The cast holds because this listener is only registered on the two EditTexts in init.
        val editText = v as EditText
        if (hasFocus) {
            focusedField = if (v == startInput) {
                1
            } else {
                2
            }
            if (editText.text != null) {
                // Selecting all lets typing replace the whole formatted text at once.
                editText.selectAll()
            }
            focusGainedCallback?.invoke(editText, focusedField)
            // Reporting is switched off again while the start field shows this placeholder, until
            // the next location setter runs.
            if (startInput.text.toString() == "定位中...") {
                suppressTextChange = true
            }
        } else {
            // On focus loss, focusedField is set to the field that lost focus, so
            // focusChangeCallback below gets that field's number.
            if (editText == startInput) {
                focusedField = 1
                focusLostCallback?.invoke(editText, 1)
            } else if (editText == endInput) {
                focusedField = 2
                focusLostCallback?.invoke(editText, 2)
            }
        }
        focusChangeCallback?.invoke(editText, focusedField, hasFocus)
    }

    /**
     * 设置出发地的地点
     * @param start [String]
     */
    fun setStartLocation(start: String?) {
        // Null is ignored, leaving the text, startText and the suppress flag as they were.
        if (start == null) return
        startText = start
        val prefix = "从"
        val text = prefix + start + "出发"
        // For start "A" the text becomes 从A出发, and range 1 to 2, which covers only the place name,
        // is passed with the theme color.
        startInput.setText(
            spannableString(
                text, resources.getColor(com.fenvolin.common.R.color.theme, null),
                prefix.length, prefix.length + start.length
            )
        )
        // Cleared only after setText, so this call's own text change is still skipped the first
        // time.
        suppressTextChange = false
    }


    /**
     * 设置目的地的地点
     * @param end [String]
     */
    fun setEndLocation(end: String?) {
        // Unlike setStartLocation, this does not record the name, so swapping never reuses the end
        // name directly.
        if (end == null) return
        val prefix = "到"
        val text = prefix + end + "去"
        endInput.setText(
            spannableString(
                text, resources.getColor(com.fenvolin.common.R.color.theme, null),
                prefix.length, prefix.length + end.length
            )
        )
        suppressTextChange = false
    }
}
