/*
 * Location search screen: each edit to the search box asks RenteVoViewModel for POI matches, and
 * the matches or the saved history fill a SearchPoiAdapter list. Tapping a row, or the saved home
 * or company entry, saves or returns that PoiItem to the caller in this activity's own intent.
 * LiveData observers set up in initData drive the list, the clear-history footer, the empty view
 * and the home and company labels. Two result launchers open a separate picker to set home or
 * company, and their results update only this screen.
 */
package com.fenvolin.soltaria.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.ActivityPoiSearchBinding
import com.fenvolin.soltaria.databinding.CommonEmptyDataViewBinding
import com.fenvolin.soltaria.viewmodel.RenteVoViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.extension.navigation
import com.fenvolin.common.model.EmptyViewInfo
import com.fenvolin.soltaria.BR
import app.adapter.SearchPoiAdapter

@Route(path = "/bus_live/PoiSearchActivity")
class PoiSearchActivity : BaseDataBindingActivity<ActivityPoiSearchBinding, RenteVoViewModel>() {
    /**
     * Set in initViews; the footer logic in initData dereferences it with !!, so it must exist
     * before a non-empty history result arrives.
     */
    private var mAdapter: SearchPoiAdapter? = null
    /**
     * Inflated the first time a non-empty history list appears and then reused, so its click
     * listener is attached only once.
     */
    private var historyFooterView: View? = null

    /**
     * Filled from the launching intent's extras by PoiSearchActivity$$ARouter$$Autowired.
     */
    @Autowired(name = "map_location_pick_result")
    @JvmField
    var mapLocationPickResult: String? = null
    /**
     * Chooses the search hint: 1 gives one prompt and any other value gives the other. It starts
     * at 1, but getDataFromIntent sets it to 0 when the extra is missing.
     */
    private var pickType = 1

    private lateinit var homePointLauncher: ActivityResultLauncher<Intent>
    private lateinit var companyPointLauncher: ActivityResultLauncher<Intent>

    private var homePoi: PoiItem? = null
    private var companyPoi: PoiItem? = null

    override fun getDataFromIntent(intent: Intent?) {
        // Assumes a non-null intent, since the !! throws otherwise.
        pickType = intent!!.getIntExtra("map_location_pick_type", 0)
    }

    override fun getInitVariableId(): Int {
        return 0
    }

    override fun getLayoutRes(): Int {
        return R.layout.activity_poi_search
    }

    /**
     * Starts the three loads, then observes them; the home and company observers copy each loaded
     * PoiItem into its label and into the field that the focus clicks read.
     */
    override fun initData() {
        mViewModel?.getPoiHistory()
        mViewModel?.getHomePoiFromDb()
        mViewModel?.getCompanyPorFromDb()
        mViewModel?.homePoi?.observe(this, Observer {
            mBinding.tvAddressHomeSet.text = it?.title
            homePoi = it
        })
        mViewModel?.companyPoi?.observe(this, Observer {
            mBinding.tvAddressCompanySet.text = it?.title
            companyPoi = it
        })
        mViewModel?.poiResults?.observe(this, Observer { poiListModel ->
            if (poiListModel == null) {
                // A null model only shows the empty view; the list data is not changed.
                mAdapter?.setEmptyView(
                    createEmptyView(
                        mBinding.rvSearchPoi,
                        R.drawable.icon_search_empty,
                    )
                )
            } else if (!poiListModel.isHistory && mBinding.etSearch.text.toString().isEmpty()) {//历史数据
                // A search reply that arrives after the box is cleared is dropped, for example a
                // late reply to "ab" once the text is empty. History is reloaded instead and comes
                // back here with isHistory true.
                mViewModel?.getPoiHistory()
            } else {
                mAdapter?.setSearchResults(
                    poiListModel.isHistory,
                    mBinding.etSearch.text.toString(),
                    poiListModel.data
                )
                // With empty data the clear-history footer is removed, so it never sits under the
                // empty view.
                if (poiListModel.data == null || poiListModel.data.isEmpty()) {
                    if (historyFooterView != null) {
                        mAdapter?.removeFooterView(historyFooterView!!)
                    }
                    mAdapter?.setEmptyView(
                        createEmptyView(
                            mBinding.rvSearchPoi,
                            R.drawable.icon_search_empty,
                        )
                    )
                } else {
                    // The footer appears only under non-empty history; hasFooterLayout stops a
                    // second add when history is reloaded.
                    if (poiListModel.isHistory && !mAdapter!!.hasFooterLayout()) {
                        if (historyFooterView == null) {
                            historyFooterView = LayoutInflater.from(this)
                                .inflate(R.layout.layout_history_footer_view, mBinding.rvSearchPoi, false)
                            historyFooterView!!.setOnClickListener(object : View.OnClickListener {
                                override fun onClick(v: View?) {
                                    clearSearchHistory()
                                }
                            })
                        }
                        mAdapter?.addFooterView(historyFooterView!!)
                    } else if (!poiListModel.isHistory && historyFooterView != null) {
                        // Search results never show the clear-history footer.
                        mAdapter?.removeFooterView(historyFooterView!!)
                    }
                }
            }
        })
    }

    override fun initViews(savedInstanceState: Bundle?) {
        mBinding.etSearch.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Every edit triggers a search, including clearing to an empty string; the
                // poiResults observer turns an empty query's reply back into history.
                mViewModel?.searchPoi(s.toString())
            }

        })

        mBinding.rvSearchPoi.layoutManager = LinearLayoutManager(this)
        if (pickType == 1) {
            mBinding.etSearch.hint = "请输入您的出发地名称"
        } else {
            mBinding.etSearch.hint = "请输入您的目的地名称"
        }

        mAdapter = SearchPoiAdapter()
        mBinding.rvSearchPoi.adapter = mAdapter
        mAdapter?.setOnItemClickListener(object : OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
                // The tapped item is saved to history and put into this activity's own launching
                // intent, which is then returned as the result. A null item from getItem would
                // throw at item!!.
                val item = mAdapter?.getItem(position)
                mViewModel?.addPoiHistory(item!!)
                intent.putExtra("map_location_pick_result", item)
                this@PoiSearchActivity.setResult(Activity.RESULT_OK, intent)
                finish()
            }
        })

        // Both launchers are registered during setup because the Activity Result API requires
        // registration before the activity starts. A result with no data is ignored whatever its
        // result code, and a returned item with no PoiItem extra clears the label.
        homePointLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.data == null) {
                return@registerForActivityResult
            }
            val intent = it.data
            val poiItem = intent!!.getParcelableExtra<PoiItem>("map_location_pick_result")
            mBinding.tvAddressHomeSet.text = poiItem?.title
            homePoi = poiItem
        }

        companyPointLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
                if (it.data == null) {
                    return@registerForActivityResult
                }
                val intent = it.data
                val poiItem = intent!!.getParcelableExtra<PoiItem>("map_location_pick_result")
                mBinding.tvAddressCompanySet.text = poiItem?.title
                companyPoi = poiItem
            }

        // 设置地址
        mBinding.llHomeFocus.setOnClickListener {
            // With no home saved, a tap opens the picker with type 0 to set one; with a home
            // saved, it is returned at once, like a list pick.
            if (homePoi == null) {
                homePointLauncher.navigation(
                    this,
                    ARouter.getInstance().build("/bus_live/CommonPoiSearchActivity")
                        .withInt("map_location_pick_type", 0)
                )
            } else {
                intent.putExtra("map_location_pick_result", homePoi)
                this@PoiSearchActivity.setResult(Activity.RESULT_OK, intent)
                finish()
            }

        }
        mBinding.ivAddressHomeEdit.setOnClickListener {
            // The edit icon always opens the picker, so a saved home can be replaced.
            homePointLauncher.navigation(
                this,
                ARouter.getInstance().build("/bus_live/CommonPoiSearchActivity")
                    .withInt("map_location_pick_type", 0)
            )
        }
        mBinding.llCompanyFocus.setOnClickListener {
            // Works like the home entry, using picker type 1 and the company fields.
            if (companyPoi == null) {
                companyPointLauncher.navigation(
                    this,
                    ARouter.getInstance().build("/bus_live/CommonPoiSearchActivity")
                        .withInt("map_location_pick_type", 1)
                )
            } else {
                intent.putExtra("map_location_pick_result", companyPoi)
                this@PoiSearchActivity.setResult(Activity.RESULT_OK, intent)
                finish()
            }
        }
        mBinding.ivAddressCompanyEdit.setOnClickListener {
            companyPointLauncher.navigation(
                this,
                ARouter.getInstance().build("/bus_live/CommonPoiSearchActivity")
                    .withInt("map_location_pick_type", 1)
            )
        }
    }

    override fun getDefaultTitle(): String {
        return "位置查询"
    }

    override fun getTitleBarMode(): Int {
        return 2
    }


    fun clearSearchHistory() {
        // Asks for confirmation first: only the positive button calls clearPoiHistory, and the
        // negative button does nothing.
        DialogFactory.createAlertDialog(
            "提示", "确认清空搜索历史吗？", "确认", "取消",
            object : CommonAlertDialog.OnButtonClickListener {
                override fun onPositiveClick(v: View?) {
                    mViewModel!!.clearPoiHistory()
                }

                override fun onNegativeClick(v: View?) {

                }
            }
        ).show(supportFragmentManager)
    }

    /**
     * rootView must be a ViewGroup or the cast throws. Because attachToRoot is false, it only
     * supplies layout params, and the adapter places the view. res sets the icon; the message text
     * is fixed.
     */
    fun createEmptyView(rootView: View, res: Int): View {
        val binding: CommonEmptyDataViewBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this), R.layout.common_empty_data_view,
            (rootView as ViewGroup), false
        )

        binding.setVariable(
            BR.emptyModel, EmptyViewInfo(res, "当前暂无搜索记录")
        )
        return binding.root
    }
}
