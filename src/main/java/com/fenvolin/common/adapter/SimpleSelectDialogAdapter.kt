/*
 * Backs a single-choice dialog list with one text row per action string. Rows whose text is also
 * in mWarningActions are coloured with the color resource, or app_red when it is null; the others
 * use text_title_black. The Context is captured when the adapter is attached to a RecyclerView,
 * and both inflation and colour lookup depend on it. On detach, both lists are emptied and
 * dropped. Row taps pass the view and position to the listener lambda.
 */
package com.fenvolin.common.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.fenvolin.common.R

/**
 * @Description: 单选列表适配器
 */
class SimpleSelectDialogAdapter(
        private var mActions: List<String>?,
        private var mWarningActions: List<String>?,
        private var color: Int? = null
) : RecyclerView.Adapter<SimpleSelectDialogAdapter.SimpleViewHolder>() {

    /**
     * Null until attachment, so onCreateViewHolder and onBindViewHolder must only run while the
     * adapter is attached.
     */
    private var mContext: Context? = null
    private var onItemClickListener: ((view: View, position: Int) -> Unit)? = null

    override fun getItemCount(): Int {
        return if (mActions == null) 0 else mActions!!.size
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        mContext = recyclerView.context
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        if (mActions != null) {
            (mActions as MutableList<String>).clear()
            mActions = null
        }
        if (mWarningActions != null) {
            (mWarningActions as MutableList<String>).clear()
            mWarningActions = null
        }
        mContext = null
    }

    fun setData(data: List<String>?, warningActions: List<String>?) {
        mActions = data
        mWarningActions = warningActions
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: ((view: View, position: Int) -> Unit)?) {
        this.onItemClickListener = listener
    }

    override fun onBindViewHolder(holder: SimpleViewHolder, position: Int) {
        val action = mActions!![position]
        holder.tvName.text = action
        holder.tvName.setTextColor(
                if (isWarning(action)) {
                    if (color == null) {
                        // color holds a resource id resolved through getColor, not a colour value.
                        mContext!!.resources.getColor(R.color.app_red)
                    } else {
                        mContext!!.resources.getColor(color!!)
                    }
                }
                else {
                    mContext!!.resources.getColor(R.color.text_title_black)
                }
        )

        // 分割线
        holder.vDivider.visibility = if (position == mActions!!.size - 1) View.GONE else View.VISIBLE

        // The listener is read when the row is clicked, so a listener set after binding still
        // receives the click.
        holder.tvName.setOnClickListener { v ->
            onItemClickListener?.invoke(v, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SimpleViewHolder {
        val view = LayoutInflater
                .from(mContext)
                .inflate(R.layout.simple_select_dialog_item, parent, false)
        return SimpleViewHolder(view)
    }

    /**
     * Null or empty text is never a warning. Matching uses equality, so every row with the same
     * text as a warning entry is highlighted.
     */
    private fun isWarning(item: String?): Boolean {
        return if (TextUtils.isEmpty(item)) {
            false
        } else mWarningActions != null
                && !mWarningActions!!.isEmpty()
                && mWarningActions!!.contains(item)
    }

    /**
     * Both views are looked up once when the holder is created and reused on each bind.
     */
    class SimpleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var tvName: TextView = itemView.findViewById(R.id.tv_name)
        var vDivider: View = itemView.findViewById(R.id.v_divider)
    }
}
