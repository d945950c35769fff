/*
 * Fills each function-area item with a ConfigBlock's title and its banner image, which Coil's
 * shared image loader loads asynchronously into the item's ImageView.
 */
package app.home.adapter

import coil.Coil
import coil.request.ImageRequest
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.shaoxing.databinding.ItemHomeFunAreaBinding

class HomeFunAreaAdapter(layoutResId: Int): BaseQuickAdapter<ConfigBlock, BaseDataBindingHolder<ItemHomeFunAreaBinding>>(layoutResId) {
    override fun convert(holder: BaseDataBindingHolder<ItemHomeFunAreaBinding>, item: ConfigBlock) {

        holder.dataBinding?.tvFunBtn?.text = item.title

        // The request is built only when the binding and its ImageView exist, and that ImageView
        // serves as both the context source and the load target.
        holder.dataBinding?.ivFunBtn?.let {
            val bannerUrl = item.bannerImageUrl?:""
            val gli = Coil.imageLoader(it.context)
            val gl = ImageRequest.Builder(it.context)
            gl.data(bannerUrl)
            gl.target(it)

            gli.enqueue(gl.build())
        }
    }
}
