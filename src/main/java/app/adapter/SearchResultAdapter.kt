/*
 * Builds and renders a sectioned search result list from a SearchResponse. showResponse stores the
 * response and expansion flags, buildItems flattens stations and then lines into typed rows, and
 * convert binds each row by type with the keyword highlighted. Each section shows at most three
 * entries until toggleExpand flips its flag and rebuilds the whole list. The keyword is read
 * during binding, so setKeyword should precede showResponse or rows bind unhighlighted.
 */
package app.adapter

import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import androidx.databinding.ViewDataBinding
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseDataBindingHolder
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.BustripItemSearchFoldBinding
import com.fenvolin.soltaria.databinding.BustripItemSearchHistoryResultBinding
import com.fenvolin.soltaria.databinding.BustripItemSearchResultBinding
import com.fenvolin.soltaria.databinding.BustripItemSearchResultLabelBinding
import com.fenvolin.soltaria.model.SearchHistory
import com.fenvolin.soltaria.model.SearchResponse
import com.fenvolin.soltaria.model.SearchResultItem
import com.fenvolin.soltaria.model.SearchedLine
import com.fenvolin.soltaria.model.SearchedStation

class SearchResultAdapter : BaseMultiItemQuickAdapter<SearchResultItem, BaseDataBindingHolder<ViewDataBinding>>() {
    /**
     * Text to highlight in result names. showResponse leaves it unchanged, so it stays until
     * setKeyword is called again.
     */
    private var keyword: String? = null
    /**
     * Last response passed to showResponse; toggleExpand rebuilds from it, and a null response
     * yields an empty list.
     */
    private var searchResponse: SearchResponse? = null

    // number of results shown while a section is collapsed
    private val previewCount = 3

    // item types: 1/2 station/line header, 3/4 station/line result, 5 divider,
    // 6/7 last station/line result, 8 search history, 9 clear history, 10 history header
    init {
        // Headers and the two result kinds share layouts, and convert tells them apart by view
        // type. Types 5, 9 and 10 have no branch there, so their layouts show as inflated.
        addItemType(2, R.layout.bustrip_item_search_result_label)
        addItemType(1, R.layout.bustrip_item_search_result_label)
        addItemType(4, R.layout.bustrip_item_search_result)
        addItemType(3, R.layout.bustrip_item_search_result)
        addItemType(5, R.layout.bustrip_item_divider)
        addItemType(6, R.layout.bustrip_item_search_fold)
        addItemType(7, R.layout.bustrip_item_search_fold)

        addItemType(8, R.layout.bustrip_item_search_history_result)
        addItemType(9, R.layout.bustrip_item_clear_history)
        addItemType(10, R.layout.bustrip_item_search_history_label)
    }

    /**
     * buildItems reads these flags to choose full or preview counts, and the headers read them to
     * pick their text and arrow.
     */
    private var lineExpanded = false
    private var stopExpanded = false

    override fun convert(helper: BaseDataBindingHolder<ViewDataBinding>, item: SearchResultItem) {
        when (helper.itemViewType) {
            1 -> {
                val binding = helper.dataBinding as BustripItemSearchResultLabelBinding
                binding.tvLabel.text = "站点"
                // Expanded shows the collapse text with an up arrow; collapsed shows the
                // expand-more text.
                if (stopExpanded) {
                    binding.tvMore.text = "收起结果"
                    binding.ivArrow.setImageResource(R.drawable.icon_search_up)
                } else {
                    binding.tvMore.text = "展开更多"
                    binding.ivArrow.setImageResource(R.drawable.icon_search_more)
                }
            }
            2 -> {
                val binding = helper.dataBinding as BustripItemSearchResultLabelBinding
                binding.tvLabel.text = "线路"
                if (lineExpanded) {
                    binding.tvMore.text = "收起结果"
                    binding.ivArrow.setImageResource(R.drawable.icon_search_up)
                } else {
                    binding.tvMore.text = "展开更多"
                    binding.ivArrow.setImageResource(R.drawable.icon_search_more)
                }
            }
            3 -> {
                val binding = helper.dataBinding as BustripItemSearchResultBinding
                val item1 = item.data as SearchedStation?
                binding.ivLabel.setImageResource(R.drawable.icon_search_station)
                binding.tvName.text = highlightKeyword(item1?.stationName)
            }
            4 -> {
                val binding = helper.dataBinding as BustripItemSearchResultBinding
                val item1 = item.data as SearchedLine?
                binding.ivLabel.setImageResource(R.drawable.icon_search_line)
                // Number and end station form one string, so the keyword can match either part.
                binding.tvName.text = highlightKeyword(item1?.lineNum.toString() + "--往" + item1?.endStation + "方向")
            }
            // Types 6 and 7 mark the last shown row of a section; they bind like 3 and 4 but
            // through the fold layout's binding.
            6 -> {
                val binding = helper.dataBinding as BustripItemSearchFoldBinding
                val item1 = item.data as SearchedStation?
                binding.ivLabel.setImageResource(R.drawable.icon_search_station)
                binding.tvName.text = highlightKeyword(item1?.stationName)
            }
            7 -> {
                val binding = helper.dataBinding as BustripItemSearchFoldBinding
                val item1 = item.data as SearchedLine?
                binding.ivLabel.setImageResource(R.drawable.icon_search_line)
                binding.tvName.text = highlightKeyword(item1?.lineNum.toString() + "--往" + item1?.endStation + "方向")
            }
            8 -> {
                val binding = helper.dataBinding as BustripItemSearchHistoryResultBinding
                val item1 = item.data as SearchHistory?
                binding.tvName.text = item1?.keyWord
                if (item1?.type == 1) {
                    binding.ivType.setImageResource(R.drawable.line_plan_icon_poi_history)
                } else {
                    binding.ivType.setImageResource(R.drawable.line_plan_icon_poi_history)
                }
            }
        }
    }

    /**
     * Type 2 toggles the line section and 1 the station section; any other value, including null,
     * does nothing. Collapsing goes through showResponse with the current flags, keeping the other
     * section's state. Expanding sets the flag and rebuilds. Both paths replace the full list.
     */
    fun toggleExpand(type: Int?) {
        if (type == 2) {
            if (lineExpanded) {
                lineExpanded = false
                showResponse(searchResponse, lineExpanded, stopExpanded)
            } else {
                lineExpanded = true
                setList(buildItems(searchResponse, type))
            }
        } else if (type == 1) {
            if (stopExpanded) {
                stopExpanded = false
                showResponse(searchResponse, lineExpanded, stopExpanded)
            } else {
                stopExpanded = true
                setList(buildItems(searchResponse, type))
            }
        }
    }

    /**
     * Only the first, case-sensitive match is coloured with the theme colour. For example, text
     * "K12--往" with keyword "12" gets a span from 1 to 3. Empty text returns an empty string, and
     * an empty keyword returns the text unstyled.
     */
    fun highlightKeyword(text: String?): SpannableString {
        if (TextUtils.isEmpty(text)) return SpannableString("")
        val spannable = SpannableString(text)
        if (TextUtils.isEmpty(keyword)) return spannable
        val index = text!!.indexOf(keyword!!)
        if (index >= 0) {
            spannable.setSpan(
                    ForegroundColorSpan(context.resources.getColor(com.fenvolin.common.R.color.theme)),
                    index,
                    index + keyword!!.length,
                    Spanned.SPAN_INCLUSIVE_INCLUSIVE
            )
        }
        return spannable
    }

    fun setKeyword(keyword: String?) {
        this.keyword = keyword
    }

    /**
     * The defaults collapse both sections, so a new response starts with previews unless the
     * caller passes flags.
     */
    fun showResponse(response: SearchResponse?, lineExpand: Boolean = false, stopExpand: Boolean = false) {
        this.lineExpanded = lineExpand
        this.stopExpanded = stopExpand
        this.searchResponse = response
        setList(buildItems(response))
    }

    /**
     * With both sections collapsed, five stations give header 1, rows 3, 3, 6 and divider 5, and
     * two lines give header 2 with rows 4 and 7. Expanding stations adds all five, the last as 6.
     * Only the station section is followed by a divider.
     */
    fun buildItems(response: SearchResponse?, expandType: Int? = null): MutableList<SearchResultItem> {
        val data = mutableListOf<SearchResultItem>()

        response?.searchedStationList?.let { stations ->
            if (stations.isNotEmpty()) {
                data.add(SearchResultItem(1))
                // Capping previewCount at the list size keeps subList in range. A single station
                // yields just one type 6 row.
                val showCount = if (stopExpanded) stations.size else previewCount.coerceAtMost(stations.size)
                stations.subList(0, showCount).forEachIndexed { index, station ->
                    if (index != showCount - 1) {
                        data.add(SearchResultItem(3).apply { this.data = station })
                    } else {
                        data.add(SearchResultItem(6).apply { this.data = station })
                    }
                }
                data.add(SearchResultItem(5))
            }
        }

        response?.searchedLineList?.let { lines ->
            if (lines.isNotEmpty()) {
                data.add(SearchResultItem(2))
                val showCount = if (lineExpanded) lines.size else previewCount.coerceAtMost(lines.size)
                lines.subList(0, showCount).forEachIndexed { index, line ->
                    if (index != showCount - 1) {
                        data.add(SearchResultItem(4).apply { this.data = line })
                    } else {
                        data.add(SearchResultItem(7).apply { this.data = line })
                    }
                }
            }
        }

        return data
    }
}
