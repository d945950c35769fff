/*
 * Binds ConfigBlock entries to a banner carousel, using one full-size, center-cropped ImageView
 * per item that is built in code rather than inflated. onBindView loads bannerImageUrl with Glide.
 * It leaves the view untouched when the URL is null or empty or the holder is missing.
 */
package app.home.adapter

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.fenvolin.common.model.ConfigBlock
import com.youth.banner.adapter.BannerAdapter

class HomeBannerAdapter(mDatas: MutableList<ConfigBlock>?) : BannerAdapter<ConfigBlock, HomeBannerAdapter.BannerViewHolder>(mDatas) {

    override fun onCreateHolder(parent: ViewGroup, viewType: Int): BannerViewHolder {
        val imageView = ImageView(parent.context)
        imageView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        return BannerViewHolder(imageView)
    }

    override fun onBindView(holder: BannerViewHolder?, commonAdInfo: ConfigBlock?, position: Int, size: Int) {
        // A skipped bind keeps whatever image a reused holder showed before.
        if (!TextUtils.isEmpty(commonAdInfo?.bannerImageUrl) && holder != null && holder.imageView?.context != null) {
            Glide.with(holder.imageView.context).load(commonAdInfo?.bannerImageUrl).into(holder.imageView)
        }
    }

    inner class BannerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The cast holds because onCreateHolder passes an ImageView for every holder it creates.
         */
        val imageView = view as ImageView
    }
}
