/*
 * Lists POI search results. For each row it sets the PoiItem, the history flag and a formatted
 * distance as binding variables, and colours the search keyword inside the title. The distance is
 * the straight-line metres, computed with AMapUtils, from LocationManager's current latitude and
 * longitude to the POI's point. setSearchResults stores the keyword and flag before setList
 * rebinds rows, and convert reads them during that rebinding.
 */
package app.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.widget.TextView
import com.amap.api.maps.AMapUtils
import com.amap.api.maps.model.LatLng
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.SearchPoiItemBinding
import com.fenvolin.common.manager.LocationManager
import com.fenvolin.common.utils.getFormatDistance
import com.fenvolin.soltaria.BR

class SearchPoiAdapter :
    BaseQuickAdapter<PoiItem, BaseDataBindingHolder<SearchPoiItemBinding>>(R.layout.search_poi_item) {

    /**
     * Empty means no highlighting; replaced on every setSearchResults call.
     */
    private var keyWord: String = ""

    private var isHistory: Boolean = false

    override fun convert(holder: BaseDataBindingHolder<SearchPoiItemBinding>, item: PoiItem) {
        holder.dataBinding?.setVariable(BR.item, item)

        val simpleAddress = holder.getView<TextView>(R.id.simple_address)
        simpleAddress.text = highlight(item.title)
        holder.dataBinding?.setVariable(BR.isHistory, isHistory)

        val distance = AMapUtils.calculateLineDistance(
            LatLng(LocationManager.mLatitude, LocationManager.mLongitude),
            LatLng(item.latLonPoint.latitude, item.latLonPoint.longitude)
        )
        holder.dataBinding?.setVariable(BR.distance, getFormatDistance(distance))
    }

    private fun highlight(str: String?): SpannableString {
        if (TextUtils.isEmpty(str)) {
            return SpannableString("")
        }
        val spannableString = SpannableString(str)
        if (TextUtils.isEmpty(keyWord)) {
            return spannableString
        }
        // Only the first case-sensitive match is coloured: a title "Park East" with keyword "East"
        // gets a span over indices 5 to 9.
        val matchStart = str!!.indexOf(keyWord)
        if (matchStart >= 0) {
            spannableString.setSpan(
                ForegroundColorSpan(context.resources.getColor(com.fenvolin.common.R.color.theme)),
                matchStart,
                matchStart + keyWord.length,
                Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannableString
    }

    /**
     * Fields are assigned before setList so that rows bound from the new list see the new keyword
     * and flag.
     */
    fun setSearchResults(isHistory: Boolean, keyWord: String, data: Collection<PoiItem>?) {
        this.isHistory = isHistory
        this.keyWord = keyWord
        super.setList(data)
    }
}
