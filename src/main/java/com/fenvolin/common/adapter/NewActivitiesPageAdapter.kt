/*
 * Pages through banner images, one per ConfigBlock in mData. Each page is the inflated item view
 * itself, so isViewFromObject compares by identity and destroyItem removes that same view. A
 * non-empty bannerImageUrl is loaded with Glide, and taps report the page position to the listener
 * set through setOnButtonClick.
 */
package com.fenvolin.common.adapter

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.fenvolin.common.R
import com.fenvolin.common.model.ConfigBlock

class NewActivitiesPageAdapter(private var mData: List<ConfigBlock>?) : androidx.viewpager.widget.PagerAdapter() {

    private var mButtonClick: OnButtonClickListener? = null

    override fun isViewFromObject(view: View, obj: Any): Boolean {
        return view == obj
    }

    /**
     * A null list counts as zero pages, so instantiateItem is never asked for a position and its
     * mData!! is not reached.
     */
    override fun getCount(): Int = mData?.size ?: 0

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as View)
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val context = container.context
        val imgUrl = mData!![position].bannerImageUrl
        val view = LayoutInflater.from(context).inflate(R.layout.item_new_activities, container, false)
        val ivGuide = view.findViewById<ImageView>(R.id.iv_guide)

        if (!TextUtils.isEmpty(imgUrl)) {
            Glide.with(ivGuide.context).load(imgUrl).into(ivGuide)
        }

        ivGuide.setOnClickListener {
            // The position captured when the page is built is reported, and with no listener the
            // tap does nothing.
            mButtonClick?.onItemClick(position)
        }
        container.addView(view)
        return view
    }

    /**
     * The pager is not told of the change here, so callers need notifyDataSetChanged for the new
     * count to take effect.
     */
    fun setData(data: List<ConfigBlock>?) {
        mData = data
    }

    /**
     * Returns the adapter so the call can be chained.
     */
    fun setOnButtonClick(click: OnButtonClickListener?): NewActivitiesPageAdapter {
        this.mButtonClick = click
        return this
    }

    interface OnButtonClickListener {
        fun onItemClick(position: Int?)
    }
}
