/*
 * Shows the user's collected bus lines in a pull-to-refresh list. lazyLoad logs an analytics event
 * and starts an automatic refresh, and the refresh listener asks the view model to query all
 * collected lines. The view model's LiveData then drives the observer in initData, which ends the
 * refresh and shows either an empty view or the filled adapter. A LiveDataBus event keyed
 * LINE_COLLECTION_UPDATE triggers the same query, so other screens can make this list reload.
 */
package app.soltaria.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.CommonEmptyDataViewBinding
import com.fenvolin.soltaria.databinding.FragmentLineCollectionBinding
import com.fenvolin.soltaria.viewmodel.LineCollectionViewModel
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.model.EmptyViewInfo
import com.fenvolin.common.utils.UmengUtils
import com.fenvolin.soltaria.BR
import app.adapter.SelriFenAdapter

class LineCollectionFragment : BaseDataBindingFragment<FragmentLineCollectionBinding, LineCollectionViewModel>() {

    override fun getLayoutRes(): Int = R.layout.fragment_line_collection

    override fun getInitVariableId(): Int = BR.vm

    /**
     * Created in initViews. The observer uses safe calls, so an emission that arrives while this
     * is still null leaves the list unchanged.
     */
    var selriFenAdapter: SelriFenAdapter? = null

    override fun initData() {
        mViewModel?.getSelriFenLiveData()?.observe(this, Observer { lineCollection ->
            dismissLoadingDialog()
            mBinding.refreshLayout.finishRefresh()
            if (lineCollection == null || lineCollection.isEmpty()) {
                // Nothing collected: let the list fill the screen and show the empty view
                mBinding.rvCollected.background = null
                mBinding.rvCollected.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                selriFenAdapter?.setList(listOf())
                selriFenAdapter?.setEmptyView(inflateEmptyView(mBinding.root))
            } else {
                // Undoes the MATCH_PARENT set for the empty case, so a non-empty list takes only
                // the height of its items.
                mBinding.rvCollected.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                selriFenAdapter?.setList(lineCollection)
                selriFenAdapter?.notifyDataSetChanged()
                // The child view id and the listener object are registered again on every
                // non-empty emission. BaseQuickAdapter routes a click on iv_remind as a child
                // click, so it does not reach LineItemClickListener.
                selriFenAdapter?.addChildClickViewIds(R.id.iv_remind)
                selriFenAdapter?.setOnItemClickListener(LineItemClickListener)
            }
        })

        // The event's Boolean value is ignored, so any post reloads the list.
        LiveDataBus.getInstance().with("LINE_COLLECTION_UPDATE", Boolean::class.java).observe(this, Observer {
            mViewModel?.queryAllCollectedLines()
        })
    }

    fun inflateEmptyView(rootView: View): View {
        // attachToRoot is false, so the view comes back unattached for the adapter to place.
        // rootView must be a ViewGroup, or the cast throws.
        DataBindingUtil.inflate<CommonEmptyDataViewBinding>(
            LayoutInflater.from(requireActivity()),
            R.layout.common_empty_data_view, rootView as ViewGroup, false)
            .run {
                setVariable(BR.emptyModel, EmptyViewInfo(com.fenvolin.common.R.drawable.common_icon_empty, "当前暂无收藏"))
                return root
            }
    }

    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        selriFenAdapter = SelriFenAdapter(R.layout.item_collected_line)
        mBinding.rvCollected.adapter = selriFenAdapter

        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setEnableRefresh(true)
        mBinding.refreshLayout.setOnRefreshListener {
            mViewModel?.queryAllCollectedLines()
        }
    }

    override fun lazyLoad() {
        UmengUtils.onEvent("Realtimebus_Mycollection")
        mBinding.refreshLayout.autoRefresh()
    }

}
