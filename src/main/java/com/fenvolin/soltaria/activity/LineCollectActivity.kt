/*
 * Shows the user's collected bus lines in a pull-to-refresh list and lets each row switch its
 * reminder on or off. A load starts in onResume or on a pull through the view model's
 * queryAllCollectedLines. Both kinds of load end in the observer registered in initData. That
 * observer hides the loading dialog and stops the refresh animation. It then either shows an empty
 * placeholder or fills the adapter held by the view model's rvm. Tapping a row's reminder icon
 * calls removeCollection or addCollection, depending on the item's remind flag.
 */
package com.fenvolin.soltaria.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.ActivityLineCollectionBinding
import com.fenvolin.soltaria.databinding.CommonEmptyDataViewBinding
import com.fenvolin.soltaria.model.SelriFen
import com.fenvolin.soltaria.viewmodel.LineCollectionViewModel
import com.fenvolin.soltaria.BR
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.model.EmptyViewInfo

/**
 * 线路收藏页面
 *
 **/
@Route(path = "/bus_live/collection")
class LineCollectActivity :
    BaseDataBindingActivity<ActivityLineCollectionBinding, LineCollectionViewModel>() {

    /**
     * The returned ID binds the view model to the layout's vm variable.
     */
    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_line_collection
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.run {
            // Paging is off, so a pull only re-runs the full query.
            refreshLayout.setEnableLoadMore(false)
            refreshLayout.setEnableRefresh(true)
            refreshLayout.setOnRefreshListener { mViewModel?.queryAllCollectedLines() }
        }
    }

    override fun onResume() {
        super.onResume()
        // Querying here, rather than once in initData, reloads the list each time the page becomes
        // visible again.
        showLoadingDialog()
        mViewModel?.queryAllCollectedLines()
    }

    override fun initData() {
        // Every emission ends both the loading dialog and the refresh animation, whichever of them
        // started the query.
        mViewModel?.getSelriFenLiveData()?.observe(this) { list: List<SelriFen>? ->
            dismissLoadingDialog()
            mBinding.refreshLayout.finishRefresh()

            // A null list and an empty list both show the placeholder. The list is stretched to
            // full height with no background so the empty view fills the page.
            if (list.isNullOrEmpty()) {
                mBinding.rvCollected.background = null
                mBinding.rvCollected.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                mViewModel?.rvm?.adapter!!.setEmptyView(createEmptyView(mBinding.root))
            } else {
                // With data, the list goes back to wrapping its content, undoing the full height
                // set in the empty case.
                mBinding.rvCollected.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                mViewModel?.rvm?.adapter?.setList(list)
                mViewModel?.rvm?.adapter?.notifyDataSetChanged()
                /*提醒点击*/
                mViewModel?.rvm?.adapter?.addChildClickViewIds(R.id.iv_remind)
                mViewModel?.rvm?.adapter?.setOnItemChildClickListener { adapter, view, position ->
                    when (view.id) {
                        R.id.iv_remind -> {
                            val clickedItem = adapter.getItem(position) as SelriFen
                            // Both lineId and collectionStationId must be non-empty, and
                            // TextUtils.isEmpty treats null as empty. Otherwise the tap does
                            // nothing and no dialog is shown.
                            if (!TextUtils.isEmpty(clickedItem.lineId) && !TextUtils.isEmpty(
                                    clickedItem.collectionStationId
                                )
                            ) {
                                showLoadingDialog()
                                // A remind value of 1 makes the tap remove the collection; any
                                // other value adds it. The dialog shown just before is dismissed
                                // only by the list observer above.
                                if (clickedItem.remind == 1) {
                                    mViewModel?.removeCollection(
                                        clickedItem.lineId,
                                        clickedItem.collectionStationId
                                    )
                                } else {
                                    mViewModel?.addCollection(
                                        clickedItem.lineId,
                                        clickedItem.collectionStationId
                                    )
                                }
                            }
                        }
                        else -> {

                        }
                    }
                }
            }

        }
    }

    /**
     * Inflates the shared empty-data layout with the root as parent for layout params, without
     * attaching it, because setEmptyView places it. It is filled with the empty-collection image
     * and text.
     */
    fun createEmptyView(rootView: View): View {
        val emptyDataViewBinding = DataBindingUtil.inflate<CommonEmptyDataViewBinding>(
            LayoutInflater.from(this),
            R.layout.common_empty_data_view,
            rootView as ViewGroup,
            false)
        emptyDataViewBinding.setVariable(
            com.fenvolin.common.BR.emptyModel,
            EmptyViewInfo(R.drawable.img_empty_collected, "当前暂无收藏"))
        return emptyDataViewBinding.root
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "线路收藏"
    }
}
