/*
 * Adapts map POI search results to list rows, binding each PoiItem to the row layout and coloring
 * where the current search keyword appears in its title. updateList stores the keyword and then
 * replaces the data, so every row bound from that list uses the matching keyword.
 */
package app.poisearch

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView

import com.fenvolin.usercenter.BR

import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.usercenter.R
import com.fenvolin.usercenter.databinding.MockSearchPoiItemBinding

class PoiSearchAdapter() :
    BaseQuickAdapter<PoiItem, BaseDataBindingHolder<MockSearchPoiItemBinding>>(
        R.layout.mock_search_poi_item
    ) {
    /**
     * Left empty, no highlighting is applied and titles show unchanged.
     */
    var searchKeyword: String = ""

    override fun convert(
        holder: BaseDataBindingHolder<MockSearchPoiItemBinding>,
        item: PoiItem
    ) {
        holder.dataBinding?.setVariable(BR.item, item)
        val simpleAddressView = holder.getView<TextView>(R.id.simple_address)
        // The bound item variable fills the rest of the row, while this view gets its text set
        // here with the keyword colored.
        simpleAddressView.text = highlightKeyword(item.title)
    }

    fun highlightKeyword(text: String?): SpannableString {
        // A null or empty title yields an empty span rather than failing on the non-null assertion
        // below.
        if (TextUtils.isEmpty(text)) {
            return SpannableString("")
        }
        val keyword = SpannableString(text)
        if (TextUtils.isEmpty(searchKeyword)) {
            return keyword
        }
        // The match is case-sensitive and only the first occurrence is colored. For example, with
        // title "West Lake Park" and keyword "Lake", end is 5 and the theme color covers indices 5
        // to 9.
        val end = text!!.indexOf(searchKeyword)
        if (end >= 0) {
            keyword.setSpan(
                ForegroundColorSpan(context.resources.getColor(com.fenvolin.common.R.color.theme)),
                end,
                end + searchKeyword.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return keyword
    }

    fun updateList(keyWord: String, list: Collection<PoiItem>?) {
        // The keyword is set before setList so convert reads the new keyword when the refreshed
        // rows bind.
        this.searchKeyword = keyWord
        super.setList(list)
    }
}
