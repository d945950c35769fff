/*
 * Shows a paged list of balance records with pull-to-refresh and opens a detail page when a row is
 * tapped. initViews sets up the refresh layout and adapter, then requests page 1. requestData
 * records whether the call is a refresh and moves pageIndex before asking the view model to fetch.
 * The one observer registered in initData reads isRefresh to decide whether each result replaces
 * the shown list or is appended to it, so the flag must be set before every fetch.
 */
package com.fenvolin.code.ui.activity

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.fenvolin.code.R
import app.pager.BalanceRecordAdapter
import com.fenvolin.code.databinding.ActivityBalanceListBinding
import com.fenvolin.code.model.BalanceRecord
import com.fenvolin.code.viewmodel.BalanceRefundViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.utils.ToastUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

@Route(path = "/code/balanceList")
class BalanceListActivity : BaseBindingActivity<ActivityBalanceListBinding, BalanceRefundViewModel>() {

    /**
     * Backs the adapter and is indexed by position in the click handler, so it must stay in step
     * with the adapter's rows; replaced on refresh, appended to on load more.
     */
    private var records = mutableListOf<BalanceRecord>()

    private var mBalanceAdapter: BalanceRecordAdapter? = null

    /**
     * Written by requestData and read by the observer to choose between replacing and appending.
     */
    private var isRefresh = true

    /**
     * One-based page number: a refresh followed by two load-more calls fetches pages 1, 2 and 3.
     */
    private var pageIndex = 1

    private val pageSize = 20

    override fun getLayoutRes() = R.layout.activity_balance_list

    override fun initData() {
        // Every fetch result arrives through this single observer, whatever triggered it.
        mViewModel?.getRechargeRecords()?.observe(this, { list ->
            dismissLoadingDialog()
            if (isRefresh) {
                mBinding.refreshLayout.finishRefresh()
                // On refresh, an empty or null result clears the old rows, the adapter's as well
                // as the local list, and shows the empty view.
                if (list.isNullOrEmpty()) {
                    records.clear()
                    mBalanceAdapter?.setList(records)
                    mBalanceAdapter?.setEmptyView(createEmptyView())
                    return@observe
                } else {
                    // The cast does not copy, so records becomes the returned list itself and
                    // later load-more results are added to that same object.
                    records = list as MutableList<BalanceRecord>
                    mBalanceAdapter?.setList(records)
                }

            } else {
                mBinding.refreshLayout.finishLoadMore()
                // An empty page on load more keeps the current rows and only shows a toast.
                if (list.isNullOrEmpty()) ToastUtil.showShort("没有更多数据了") else {
                    records.addAll(list)
                    mBalanceAdapter?.setList(records)
                }
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.apply {
            refreshLayout.apply {
                setEnableRefresh(true)
                // Load more is switched off at setup, so from this layout only pull-to-refresh
                // triggers requestData.
                setEnableLoadMore(false)
                setRefreshHeader(MaterialHeader(this@BalanceListActivity))
                setRefreshFooter(ClassicsFooter(this@BalanceListActivity))
                setOnRefreshListener {
                    requestData(true)
                }
                setOnLoadMoreListener {
                    requestData(false)
                }
            }
        }
        // The adapter is built before the first request so the observer's setList calls have a
        // target.
        initAdapter()
        showLoadingDialog()
        requestData(true)
    }

    fun initAdapter() {
        mBalanceAdapter = BalanceRecordAdapter(R.layout.item_balance_list).apply {
            setOnItemClickListener { adapter, view, position ->
                // Records of type 1 open the old detail page, all others the new one
                if (records[position].type == 1) {
                    ARouter.getInstance().build("/code/balanceDetail")
                        .withParcelable("extra_code_balance", records[position])
                        .navigation()
                } else {
                    ARouter.getInstance().build("/code/balanceDetailNew")
                        .withParcelable("extra_code_balance", records[position])
                        .navigation()
                }

            }
            // The footer is inflated without a parent and stays below all rows, including after
            // setList replaces the data.
            addFooterView(LayoutInflater.from(this@BalanceListActivity).inflate(R.layout.layout_balance_bottom, null, false))
        }

        mBinding.rvBalance.adapter = mBalanceAdapter
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    fun createEmptyView(): View {
        val view = View.inflate(
            this,
            com.fenvolin.common.R.layout.common_empty_view,
            null
        )
        val iconView = view.findViewById<ImageView>(com.fenvolin.common.R.id.iv_image)
        iconView.setImageDrawable(getDrawable(R.drawable.icon_empty_record))
        view.findViewById<TextView>(com.fenvolin.common.R.id.tv_retry).apply {
            text = "暂无余额明细"
        }
        view.findViewById<TextView>(com.fenvolin.common.R.id.tv_retry_detail).apply {
            text = "您近1年暂无余额变动记录"
        }
        return view
    }

    /**
     * Pass true to restart at page 1 and replace the list, or false to fetch the next page and
     * append.
     */
    fun requestData(refresh: Boolean) {
        isRefresh = refresh
        if (refresh) {
            pageIndex = 1
        } else {
            pageIndex++
        }
        mViewModel?.fetchRechargeRecords(pageIndex, pageSize)
    }

    override fun getDefaultTitle(): String {
        return "余额明细"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }
}
