/*
 * Shows each ConfigBlock in a banner carousel as a full-size, center-cropped image that Glide
 * loads from its bannerImageUrl. onCreateHolder builds a plain ImageView in code, with no layout
 * inflation, and ImageHolder keeps it as the load target. onBindView loads only when the URL is
 * non-empty and the holder, its view and that view's context are all present.
 */
package app.pager

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.fenvolin.common.model.ConfigBlock
import com.youth.banner.adapter.BannerAdapter

class BannerImageAdapter(mDatas: List<ConfigBlock>) :
    BannerAdapter<ConfigBlock, BannerImageAdapter.ImageHolder?>(mDatas) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): ImageHolder {
        val imageView: ImageView = ImageView(parent.context)
        imageView.setLayoutParams(
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP)
        return ImageHolder(imageView)
    }

    override fun onBindView(holder: ImageHolder?, commonAdInfo: ConfigBlock?, position: Int, size: Int) {
        // A null block or an empty URL skips the load entirely.
        if (!TextUtils.isEmpty(commonAdInfo?.bannerImageUrl)) {
            if (holder != null) {
                if (holder.imageView != null) {
                    if (holder.imageView.context != null) {
                        Glide.with(holder.imageView.context)
                            .load(commonAdInfo?.bannerImageUrl)
                            .into(holder.imageView)
                    }
                }
            }
        }
    }

    class ImageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val imageView: ImageView

        init {
            // The cast holds because onCreateHolder always passes an ImageView; any other view
            // would throw ClassCastException.
            imageView = view as ImageView
        }
    }
}
