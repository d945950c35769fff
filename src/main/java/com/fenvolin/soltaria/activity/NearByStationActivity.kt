/*
 * Shows stations near the current location in a pull-to-refresh list. The first load shows a
 * loading dialog, a pull reloads without it, and both paths end in the same observer, which closes
 * the dialog and refresh indicator and fills the adapter, showing an empty view when the result is
 * null and a footer otherwise.
 */
package com.fenvolin.soltaria.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fenvolin.soltaria.BR as BindingIds
import app.adapter.NearStationAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.ActivityNearByStationBinding
import com.fenvolin.soltaria.databinding.CommonEmptyDataViewBinding
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.model.EmptyViewInfo
import com.fenvolin.soltaria.viewmodel.NearByStationViewModel

@Route(path = "/bus_live/NearByStationActivity")
class NearByStationActivity : BaseDataBindingActivity<ActivityNearByStationBinding, NearByStationViewModel>(){

    /**
     * Created in initViews; the observer in initData writes into it.
     */
    var adapter: NearStationAdapter? = null

    override fun getLayoutRes(): Int = R.layout.activity_near_by_station

    override fun getDefaultTitle(): String = "附近站点"


    override fun getTitleBarMode(): Int = 2

    override fun getInitVariableId(): Int = BindingIds.vm

    override fun initData() {
        requestStations(false)
        this.mViewModel?.getNearbyStations()?.observe(this) {
            dismissLoadingDialog()
            mBinding.refreshLayout.finishRefresh()
            adapter?.setList(it)
            // A null list gets the empty-data view; a non-null one, even if it has no items, gets
            // the footer.
            if (it == null) {
                adapter!!.setEmptyView(createEmptyView(mBinding.root))
            } else {
                createFooterView(mBinding.rvStations)?.let { it1 -> adapter!!.setFooterView(it1) }
            }
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        adapter = NearStationAdapter(R.layout.item_nearby_station)
        mBinding.rvStations.adapter = adapter

        // configure the refresh layout; a pull reloads the stations
        mBinding.refreshLayout.apply {
            setEnableLoadMore(false)
            setEnableRefresh(true)
            setOnRefreshListener {
                requestStations(true)
            }
        }

    }

    /**
     * The root is passed as parent only for layout parameters; attachToRoot is false because the
     * adapter hosts the view.
     */
    fun createEmptyView(rootView: View): View {
        val binding: CommonEmptyDataViewBinding =
            DataBindingUtil.inflate(
                LayoutInflater.from(this),
                R.layout.common_empty_data_view,
                rootView as ViewGroup,
                false
            )
        binding.setVariable(
            BindingIds.emptyModel, EmptyViewInfo(
                R.drawable.img_empty_station,
                "附近站点暂无数据"
            )
        )
        return binding.root
    }

    fun createFooterView(parent: ViewGroup): View? {
        return LayoutInflater.from(this).inflate(R.layout.station_detail_foot_view, parent, false)
    }

    fun requestStations(isRefresh: Boolean) {
        // A pull already shows the refresh header, which the observer closes with finishRefresh,
        // so the dialog is only for the first load.
        if (!isRefresh) {
            showLoadingDialog()
        }
        mViewModel?.loadNearbyByLocation()

    }


}
