/*
 * Shows a paged list of ride records that the user can pull to refresh, extend with load-more and
 * narrow with a year-month filter. Every request goes through loadData, which stores whether it is
 * a refresh and calls the view model's fetchBalanceRecords with a page number and the current
 * filterDate. Results come back through the LiveData observed in initData. That observer reads the
 * same isRefresh flag to decide whether to replace the rows or append to them. The page counter,
 * the records list and the flag are shared between these two paths, and initAdapter must run
 * before the first result arrives or the rows never reach the adapter.
 */
package com.fenvolin.code.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.Observer
import coil.load
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceRecordBinding
import com.fenvolin.code.model.TakeBusRecordCategory
import com.fenvolin.code.viewmodel.BalanceRefundViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.utils.DateUtil
import com.fenvolin.common.utils.ToastUtil
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

import app.pager.TakeBusRecordAdapter
import calendar.picker.CalendarYmPicker
import calendar.picker.PickerCallback

@Route(path = "/code/BalanceRecordActivity")
class BalanceRecordActivity :
    BaseBindingActivity<ActivityBalanceRecordBinding, BalanceRefundViewModel>() {

    private var adapter: TakeBusRecordAdapter? = null
    private var records: MutableList<TakeBusRecordCategory> = mutableListOf()
    /**
     * Every loadData call sets this and the next result reads it, so a result is handled as a
     * refresh or a load-more according to the latest request, not the request that produced it.
     */
    private var isRefresh = true
    /**
     * Null until a date is picked, then sent with every fetch, so the filter stays in force for
     * refreshes and load-mores alike.
     */
    private var filterDate: String? = null
    /**
     * Number of the last page shown; it starts at 1 and each refresh resets it to 1.
     */
    private var page = 1

    override fun getLayoutRes(): Int = R.layout.activity_balance_record

    override fun getDefaultTitle() = "乘车记录"

    override fun getTitleBarMode() = 2

    override fun initViews(savedInstanceState: Bundle?) {
        // Tapping this title-bar option calls showFilterDialog, whatever optItem or itemType is
        // passed.
        titleBar!!.addOption(ImageView(this).apply {
            setImageResource(R.drawable.calender_icon)
        }).setOnOptionItemClickListener { optItem, itemType ->
            showFilterDialog()
        }
        mBinding.refreshLayout.apply {
            setEnableRefresh(true)
            setEnableLoadMore(true)
            setRefreshHeader(MaterialHeader(this@BalanceRecordActivity))
            setRefreshFooter(ClassicsFooter(this@BalanceRecordActivity))
            setOnRefreshListener(object : OnRefreshListener {
                override fun onRefresh(it: RefreshLayout) {
                    loadData(true)
                }
            })
            setOnLoadMoreListener(object : OnLoadMoreListener {
                override fun onLoadMore(it: RefreshLayout) {
                    loadData(false)
                }
            })
        }

        // The adapter is created before the first load so the observer in initData has a place to
        // put rows, and that observer dismisses the loading dialog shown here.
        initAdapter()
        showLoadingDialog()
        loadData(true)
    }

    private fun initAdapter() {
        adapter = TakeBusRecordAdapter(R.layout.item_balance_record)
        mBinding.rvBalanceRecord.adapter = adapter
    }


    /**
     * Inflates the shared empty-state layout, sets a fixed hint text and loads the given drawable
     * into its image.
     */
    private fun createEmptyView(res: Int): View {
        val emptyView: View = View.inflate(this, com.fenvolin.common.R.layout.common_empty_view, null)
        val hintText = emptyView.findViewById<TextView>(com.fenvolin.common.R.id.tv_retry)
        hintText.text = "暂无乘车记录"
        val imageView = emptyView.findViewById<ImageView>(com.fenvolin.common.R.id.iv_image)
        imageView.load(res)
        return emptyView
    }


    override fun initData() {
        mViewModel?.let {
            // Observed with this activity as lifecycle owner, so one observer handles both refresh
            // and load-more results.
            it.getBalanceRecords().observe(this, object : Observer<List<TakeBusRecordCategory>?> {
                override fun onChanged(it: List<TakeBusRecordCategory>?) {
                    dismissLoadingDialog()
                    if (isRefresh) {
                        // end the pull-to-refresh state
                        mBinding.refreshLayout.finishRefresh()
                        // An empty or null refresh result clears the old rows, the adapter's as well
                        // as this list, and shows the empty view.
                        if (it.isNullOrEmpty()) {
                            records.clear()
                            adapter?.setList(records)
                            adapter?.setEmptyView(createEmptyView(R.drawable.ic_record_empty))
                        } else {
                            records = it.toMutableList()
                            adapter?.setList(records)
                        }
                    } else {
                        // end the load-more state
                        mBinding.refreshLayout.finishLoadMore()
                        // An empty or failed load-more page leaves the list and the page counter
                        // unchanged, so the next load-more asks for the same page again.
                        if (!it.isNullOrEmpty()) {
                            page++
                            records.addAll(it)
                            adapter?.setList(records)
                        } else {
                            ToastUtil.showShort("没有更多数据了")
                        }
                    }
                }
            })
        }
    }


    /**
     * Example: with page 2 shown, loadData(false) fetches page 3, while loadData(true) sets page
     * to 1 and fetches page 1 with the same filterDate.
     */
    private fun loadData(isRefresh: Boolean) {
        this.isRefresh = isRefresh
        if (isRefresh) {
            page = 1
            mViewModel?.fetchBalanceRecords(page, filterDate)
        } else {
            // The counter advances only once the next page has arrived.
            mViewModel?.fetchBalanceRecords(page + 1, filterDate)
        }
    }

    /**
     * The picker starts at today's month. A non-empty selection is converted by DateUtil into
     * filterDate and starts a full refresh with the loading dialog, while an empty selection or a
     * cancel changes nothing.
     */
    private fun showFilterDialog() {
        val picker = CalendarYmPicker(this, "筛选")
        picker.syncToToday()
        picker.setCallback(object : PickerCallback {
            override fun onDateSelected(data: String?, index: Int) {
                if (!TextUtils.isEmpty(data)) {
                    filterDate = DateUtil.getStringDateFormat(data)
                    showLoadingDialog()
                    loadData(true)
                }
            }

            override fun onCancel() {}

        })
    }

}
