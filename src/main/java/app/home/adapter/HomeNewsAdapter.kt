package app.home.adapter

import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.shaoxing.databinding.ItemHomeNewsBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class HomeNewsAdapter(layoutResId: Int): BaseQuickAdapter<ConfigBlock, BaseDataBindingHolder<ItemHomeNewsBinding>>(layoutResId), LoadMoreModule {
    override fun convert(holder: BaseDataBindingHolder<ItemHomeNewsBinding>, item: ConfigBlock) {
        if (item.bannerImageUrl != null){
            // This throws if the binding has no ivNewsImg. When the URL is null, the recycled
            // image is not cleared.
            Glide.with(context).load(item.bannerImageUrl!!).into(holder.dataBinding?.ivNewsImg!!)
        }

        holder.dataBinding?.tvNewsTitle?.text = item.title ?: ""
        // A null or empty author falls back to the default source name, and a null updateTime
        // is shown as empty. For example, author "" with updateTime T gives "星河出行 · T".
        val newsFrom =(item.articleAuthor?.let {
            if (it.isEmpty()){
                "星河出行"
            }else{
                item.articleAuthor
            }
        } ?: "星河出行")+" · "+ (item.updateTime ?: "")
        holder.dataBinding?.tvFrom?.text = newsFrom
    }
}
