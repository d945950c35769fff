/*
 * Shows stations near the user in a list with pull-to-refresh. A refresh asks the view model to
 * reload by location. The list returned by getNearbyStations then drives what is shown: each
 * delivery stops the refresh indicator, replaces the rows, and adds either an empty-state view or
 * a footer. lazyLoad logs an analytics event and starts a refresh on the layout. The listener
 * installed in initViews turns each refresh into a loadNearbyByLocation call.
 */
package app.soltaria.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.fenvolin.soltaria.BR as BindingIds
import app.adapter.NearStationAdapter
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.CommonEmptyDataViewBinding
import com.fenvolin.soltaria.databinding.FragmentNearByStationBinding
import com.fenvolin.soltaria.viewmodel.NearByStationViewModel
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.model.EmptyViewInfo
import com.fenvolin.common.utils.UmengUtils

class NearByStationFragment : BaseDataBindingFragment<FragmentNearByStationBinding, NearByStationViewModel>() {

    /**
     * Created in initViews; the observer dereferences it with !!, so initViews has to run before
     * the first station list arrives.
     */
    private var adapter: NearStationAdapter? = null

    override fun getInitVariableId(): Int = BindingIds.vm

    override fun getLayoutRes(): Int = R.layout.fragment_near_by_station

    override fun lazyLoad() {
        UmengUtils.onEvent("Realtimebus_Nearbystations")
        mBinding.refreshLayout.autoRefresh()
    }

    override fun initData() {
        mViewModel?.getNearbyStations()?.observe(this, Observer { stations ->
            mBinding.refreshLayout.finishRefresh()
            adapter?.setList(stations)
            // A null list and an empty list both take this branch; setList has already been given
            // the same value.
            if (stations.isNullOrEmpty()) {
                adapter!!.setEmptyView(wrapEmptyView(mBinding.root))
            } else {
                // createFooterView always returns an inflated view, so this let block runs for
                // every non-empty list.
                createFooterView(mBinding.rvStations)?.let { adapter!!.setFooterView(it) }
            }
        })
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        adapter = NearStationAdapter(R.layout.item_nearby_station)
        mBinding.rvStations.adapter = adapter
        // Only pull-down refresh is enabled; the list has no paging.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel?.loadNearbyByLocation()
        }
    }


    /**
     * Inflates the shared empty-state layout against the root for its layout params without
     * attaching it, leaving the adapter to place it. It then binds an EmptyViewInfo holding the
     * icon and the message. The root must be a ViewGroup for the cast to succeed.
     */
    private fun wrapEmptyView(parent: View): View {
        val emptyView: CommonEmptyDataViewBinding =
            DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.common_empty_data_view, parent as ViewGroup, false)
        emptyView.setVariable(BindingIds.emptyModel, EmptyViewInfo(com.fenvolin.common.R.drawable.common_icon_empty, "附近站点暂无数据"))
        return emptyView.root
    }

    private fun createFooterView(parent: ViewGroup): View? {
        return LayoutInflater.from(requireContext())
            .inflate(R.layout.station_detail_foot_view, parent, false)
    }
}
