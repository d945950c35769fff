/*
 * Feeds banner slides from config blocks. onCreateHolder builds a bare, full-size, center-cropped
 * ImageView for each page, and onBindView loads the block's banner image URL into it with Glide.
 */
package app.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenvolin.common.model.ConfigBlock
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(datas: MutableList<ConfigBlock>?) :
        BannerAdapter<ConfigBlock, HomeBannerAdapter.BannerViewHolder>(datas) {

    override fun onBindView(holder: BannerViewHolder?, data: ConfigBlock?, position: Int, size: Int) {
        // A block with no URL, or a null holder, is skipped, so a recycled view keeps whatever
        // image it last showed.
        if (!TextUtils.isEmpty(data?.getBannerImageUrl()) && holder != null) {
            holder.imageView.context?.let { context ->
                Glide.with(context).load(data?.getBannerImageUrl()).into(holder.imageView)
            }
        }
    }

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    inner class BannerViewHolder internal constructor(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView

        init {
            // The cast holds because onCreateHolder only ever passes an ImageView.
            imageView = view as ImageView
        }
    }
}
