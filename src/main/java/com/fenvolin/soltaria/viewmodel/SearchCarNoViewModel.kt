/*
 * Searches buses by vehicle number and shows the matches in a list bound through
 * RecyclerViewService. searchByCarNo sends the keyword to the API and writes the result's
 * lineBusDtoList into searchResults. rvm is built on that same LiveData, so each new result
 * refreshes the list with no further wiring. Tapping an item routes to the line detail screen with
 * the tapped bus's identifiers.
 */
package com.fenvolin.soltaria.viewmodel

import android.app.Application
import android.content.Context
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.soltaria.BR as BindingIds
import app.soltaria.api.BusDataApi
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.SearchCarnoResultListItemBinding
import com.fenvolin.soltaria.model.SearchCarModel
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.databinding.service.RecyclerViewService
import com.fenvolin.common.databinding.viewmodel.RecyclerViewModel
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler

class SearchCarNoViewModel(mApplication: Application) : BaseViewModel(mApplication), RecyclerViewService<SearchCarModel, SearchCarnoResultListItemBinding> {
    private val searchResults = MutableLiveData<List<SearchCarModel>>()
    private val mApi = ApiClient.instance!!.get(BusDataApi::class)
    /**
     * The cast lets the results LiveData serve as the recycler model's data source directly; the
     * layout binds each SearchCarModel to the item variable.
     */
    override var rvm: RecyclerViewModel<SearchCarModel, SearchCarnoResultListItemBinding>? = RecyclerViewModel(
            layoutResId = R.layout.search_carno_result_list_item,
            variableId = BindingIds.item,
            onItemClickListener = CarNoItemClickListener,
            data = searchResults as LiveData<MutableList<SearchCarModel>?>
    )

    object CarNoItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Reads the tapped row from the adapter itself, so position must index the adapter's
            // current data.
            val model = adapter.getItem(position) as SearchCarModel
            // Passes the line name, line id and bus id to the route as string extras.
            ARouter.getInstance().build("/bus_live/lineDetail")
                    .withString("line_name", model.lineName)
                    .withString("line_id", model.lineId)
                    .withString("bus_id", model.busId)
                    .navigation()
        }
    }

    override fun onViewBound(context: Context) {
        // The qualifier explicitly selects RecyclerViewService's implementation of onViewBound.
        super<RecyclerViewService>.onViewBound(context)
    }

    fun getSearchResults(): MutableLiveData<List<SearchCarModel>> {
        return searchResults
    }

    fun searchByCarNo(keyword: String) {
        val observable = mApi.getCustomDetailByCarNo(BaseRequestParam().addCommonParamWithMap(mapOf(
                "busId" to keyword,
                "like" to true
        ))).compose(NetworkScheduler.compose())
        subscribeData(observable, this, success = {
            searchResults.value = it!!.lineBusDtoList
        }, error = { errorCode, msg ->
            searchResults.value = null
        })
    }

}
