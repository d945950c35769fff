/*
 * Shows a paged list of notices fetched through HomeViewModel, with pull-to-refresh and load-more,
 * and tracks which notices were read in a list of ids kept by CacheDataUtil. loadPage stores
 * whether a request is a refresh in isRefresh and asks the view model for a page. The observer in
 * initData reads that flag to either replace noticeList or append to it. Marking notices read, by
 * tapping one or through the title-bar option for all, adds their ids to the stored list.
 * updatePointFlags then recomputes each item's unread flag before the adapter is handed the list
 * again.
 */
package com.fenvolin.shaoxing.ui.activity

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import app.home.adapter.NoticeAdapter
import com.alibaba.android.arouter.facade.annotation.Route
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.shaoxing.R
import com.fenvolin.shaoxing.databinding.ActivityNoticeBinding
import com.fenvolin.shaoxing.viewmodel.HomeViewModel
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader

@Route(path = "/app/messageList")
class NoticeActivity : BaseBindingActivity<ActivityNoticeBinding, HomeViewModel>() {

    /**
     * Created in initAdapter and null before that call; the observer uses safe calls, so a page
     * arriving earlier would not be shown.
     */
    private var adapter: NoticeAdapter? = null
    /**
     * Shared by refresh, load-more and read marking: a refresh replaces it with a new list, while
     * load-more appends to it.
     */
    private var noticeList: MutableList<ConfigBlock> = mutableListOf()
    /**
     * Written by loadPage and read by the observer to decide whether the incoming page replaces
     * noticeList or extends it.
     */
    private var isRefresh = true
    /**
     * Number of the last page loaded. For example, after pages 1 and 2 it is 2, so the next
     * load-more asks for page 3.
     */
    private var page = 1

    override fun getDefaultTitle(): String {
        return "消息中心"
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_notice
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun initViews(savedInstanceState: Bundle?) {
        val readAll = TextView(this)
        readAll.text = "全部已读"
        readAll.textSize = 14f
        readAll.setTextColor(readAll.resources.getColor(R.color.common_text_black))
        // When titleBar is null, the option and its click listener are never attached.
        val titleBarItem = titleBar?.addOption(readAll)
        titleBarItem?.setOnOptionItemClickListener { view, option ->
            showLoadingDialog()
            // Every id in the loaded list is merged into the stored ids without duplicates. Items
            // with a null id are skipped, and updatePointFlags keeps them flagged unread.
            val localNoticeList = CacheDataUtil.getNoticeIDs() ?: mutableListOf()
            noticeList.forEach {
                if (it.id != null && !localNoticeList.contains(it.id!!)) {
                    localNoticeList.add(it.id!!)
                }
            }
            CacheDataUtil.setNoticeIDs(localNoticeList)
            updatePointFlags()
            dismissLoadingDialog()
            // The same list is passed again so the adapter redraws the changed flags.
            adapter!!.setList(noticeList)
        }
        val refreshLayout = mBinding.refreshLayout
        refreshLayout.setEnableRefresh(true)
        refreshLayout.setEnableLoadMore(true)
        refreshLayout.setRefreshHeader(MaterialHeader(this))
        refreshLayout.setRefreshFooter(ClassicsFooter(this))
        refreshLayout.setOnRefreshListener { loadPage(true) }
        refreshLayout.setOnLoadMoreListener { loadPage(false) }
        initAdapter()
        showLoadingDialog()
        loadPage(true)
    }

    // Items whose id is not yet in the stored read list are flagged as unread
    fun updatePointFlags() {
        // Flags are recomputed only when some ids are stored; with none stored, items keep the
        // flags they arrived with. For example, with stored ids [3] and items 3 and 5, item 3
        // becomes read and item 5 unread.
        val localNoticeList = CacheDataUtil.getNoticeIDs()
        if (!localNoticeList.isNullOrEmpty()) {
            noticeList.forEach { item ->
                item.pointFlag = item.id == null || !localNoticeList.contains(item.id!!)
            }
        }
    }

    fun initAdapter() {
        adapter = NoticeAdapter(R.layout.item_message)
        mBinding.rvNotice.adapter = adapter
        adapter!!.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as ConfigBlock
            SchemeManager.startPage(item)
            // The page opens first. The stored ids and the list are updated only when the id is
            // new, so tapping a notice that is already read just navigates.
            val localNoticeList = CacheDataUtil.getNoticeIDs() ?: mutableListOf()
            if (item.id != null && !localNoticeList.contains(item.id!!)) {
                localNoticeList.add(item.id!!)
                CacheDataUtil.setNoticeIDs(localNoticeList)
                updatePointFlags()
                this@NoticeActivity.adapter!!.setList(noticeList)
            }
        }
    }

    override fun initData() {
        // A null list means either an empty page or a failed request (see fetchMessageList), and
        // both are handled alike.
        mViewModel?.messageLiveData?.observe(this, Observer { list ->
            dismissLoadingDialog()
            if (isRefresh) {
                mBinding.refreshLayout.finishRefresh()
                // On an empty first page the list is cleared, the adapter's as well, and the empty
                // view is shown.
                if (list == null || list.isEmpty()) {
                    noticeList.clear()
                    adapter?.setList(noticeList)
                    adapter?.setEmptyView(createEmptyView())
                    return@Observer
                }
                // Only a non-empty first page replaces the list and stores the time of this
                // refresh as the last-read date.
                noticeList = list.toMutableList()
                updatePointFlags()
                CacheDataUtil.setHomePageMessageLastReadDate(System.currentTimeMillis())
                adapter?.setList(noticeList)
            } else {
                mBinding.refreshLayout.finishLoadMore()
                if (list.isNullOrEmpty()) {
                    ToastUtil.showShort("没有更多数据了")
                } else {
                    // The counter advances only here, so an empty or failed load-more asks for the
                    // same page number next time.
                    page++
                    noticeList.addAll(list)
                    adapter?.setList(noticeList)
                }
            }
        })
    }

    /**
     * A new view is inflated each time the first page comes back empty.
     */
    fun createEmptyView(): View {
        val noDataView = View.inflate(this, R.layout.common_empty_view, null)
        noDataView.findViewById<ImageView>(R.id.iv_image)
            .setImageResource(R.drawable.bg_empty_notice)
        val noticeTv = noDataView.findViewById<View>(R.id.tv_retry) as TextView
        noticeTv.text = "暂无消息通知"
        val noticeTv1 = noDataView.findViewById<View>(R.id.tv_retry_detail) as TextView
        noticeTv1.text = "当前暂时没有收到任何消息通知哦"
        return noDataView
    }

    /**
     * A refresh always asks for page 1, while load-more asks for the page after the last one
     * received.
     */
    fun loadPage(mIsRefresh: Boolean) {
        isRefresh = mIsRefresh
        if (mIsRefresh) {
            page = 1
            mViewModel?.fetchMessageList(page)
        } else {
            // The counter advances only once the next page has arrived.
            mViewModel?.fetchMessageList(page + 1)
        }
    }
}
