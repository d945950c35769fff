/*
 * Drives a screen for adding or editing a saved address: the user types a remark and picks a
 * location from a POI search, the POI history, the current location or a map picker, then taps the
 * title-bar option to save. initViews injects the route argument, seeds the view model's pickedPoi
 * and locationNameData from it, and wires every input so that each one ends by setting pickedPoi.
 * initData loads the history and observes poiListLiveData to refill the adapter and show or hide a
 * clear-history footer. When commonlyAddress is present it is edited in place before saving;
 * otherwise null is handed to saveAddress.
 */
package com.fenvolin.soltaria.activity

import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.Observer

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.fenvolin.soltaria.BR
import com.fenvolin.soltaria.R
import app.adapter.SearchPoiAdapter
import com.fenvolin.soltaria.databinding.ActivityCommonlyAddressEditBinding
import com.fenvolin.soltaria.model.CommonlyAddress
import com.fenvolin.soltaria.model.PoiListModel
import com.fenvolin.soltaria.viewmodel.CommonlyAddressEditViewModel
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.extension.clickWithTrigger
import com.fenvolin.common.extension.navigation
import com.fenvolin.common.utils.ToastUtil

@Route(path = "/bus_live/selectPoint")
class CommonlyAddressEditActivity :
    BaseDataBindingActivity<ActivityCommonlyAddressEditBinding, CommonlyAddressEditViewModel>() {
    private lateinit var mAdapter: SearchPoiAdapter
    private var footerView: View? = null

    /**
     * Filled by ARouter.inject in initViews; null means a new address, non-null means an edit
     * whose fields are overwritten before saving.
     */
    @Autowired(name = "commonly_address")
    @JvmField
    var commonlyAddress: CommonlyAddress? = null

    private lateinit var startMapLocationPickLauncher: ActivityResultLauncher<Intent>

    override fun getDefaultTitle(): String = "新增地址"

    override fun getTitleBarMode(): Int = 2

    override fun getLayoutRes(): Int = R.layout.activity_commonly_address_edit

    override fun getInitVariableId(): Int = BR.vm

    override fun initViews(savedInstanceState: Bundle?) {
        // Must run first, because the title, the label and the initial POI below all read
        // commonlyAddress.
        ARouter.getInstance().inject(this)

        // Receives the map picker's answer; a result without a data intent leaves the current pick
        // unchanged, otherwise the returned PoiItem (possibly null) replaces pickedPoi and its
        // title becomes the shown location name.
        startMapLocationPickLauncher =
            registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->
                result?.data?.apply {
                    val poiItem = getParcelableExtra<PoiItem>("map_location_pick_result")
                    mViewModel?.pickedPoi = poiItem
                    mViewModel?.locationNameData?.value = poiItem?.title
                }
            }

        val textView = TextView(this)
        textView.text = "完成"
        textView.textSize = 14f
        textView.setTextColor(textView.resources.getColor(com.fenvolin.common.R.color.theme, null))

        titleBar?.setTitle(if (commonlyAddress == null) "新增地址" else "修改地址")
            ?.addOption(textView)
            ?.setOnOptionItemClickListener { _, _ ->
                if (mBinding.etRemark.text.isNullOrEmpty()) {
                    ToastUtil.showShort("请输入地址备注名")
                    return@setOnOptionItemClickListener
                }
                if (mViewModel?.pickedPoi == null) {
                    ToastUtil.showShort("请选择地址")
                    return@setOnOptionItemClickListener
                }
                // Only for an edit: copies the picked POI's title, snippet and coordinates
                // (converted to strings, e.g. 31.23 becomes "31.23") onto the existing address,
                // whose non-null pickedPoi was checked just above.
                commonlyAddress
                    ?.apply {
                        mViewModel!!.pickedPoi!!.apply {
                            locationName = title
                            locationDetail = snippet
                            latitudeInfo = latLonPoint.latitude.toString()
                            longitudeInfo = latLonPoint.longitude.toString()
                        }
                        labelText = mViewModel?.labelText
                    }
                // finish is passed as the callback, so the screen closes only when saveAddress
                // invokes it.
                mViewModel?.saveAddress(commonlyAddress) {
                    finish()
                }
            }

        // A new address starts with an empty label.
        val labelText = commonlyAddress?.labelText ?: ""
        mViewModel?.labelText = labelText

        commonlyAddress?.apply {
            val poiItem = mViewModel?.run {
                PoiItem(
                    null,
                    LatLonPoint(
                        latitudeInfo!!.toDouble(),
                        longitudeInfo!!.toDouble()
                    ),
                    locationName,
                    locationDetail
                )
            }
            mViewModel?.pickedPoi = poiItem
        }
        // Shows an empty location name for a new address.
        mViewModel?.locationNameData?.value = commonlyAddress?.locationName ?: ""

        mAdapter = SearchPoiAdapter()
        mBinding.historyRecyclerView.adapter = mAdapter
        mAdapter.setOnItemClickListener { adapter, view, position ->
            val model = adapter.getItem(position) as PoiItem
            mViewModel?.pickPoi(model)
            // Focus is cleared before setText so the TextWatcher below skips this programmatic
            // change instead of starting another search.
            mBinding.etAddress.clearFocus()
            mBinding.etAddress.setText(model.title)
            // Only an edit gets the tapped POI's fields written straight onto the address.
            commonlyAddress?.apply {
                locationName = model.title
                locationDetail = model.snippet
                latitudeInfo = model.latLonPoint.latitude.toString()
                longitudeInfo = model.latLonPoint.longitude.toString()
            }
        }
        mBinding.etAddress.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Only text typed while the field has focus triggers a search, and each keystroke
                // sends the full untrimmed text.
                if (mBinding.etAddress.hasFocus()) {
                    mViewModel?.searchPoi(s.toString())
                }
            }

        })
        mBinding.etAddress.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(v: TextView, actionId: Int, event: KeyEvent?): Boolean {
                // The keyboard's search action searches the trimmed text and consumes the event;
                // any other action returns false and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    mViewModel?.searchPoi(v.text.toString().trim())
                    return true
                }
                return false
            }

        })
        mBinding.layoutPickAddress.apply {
            llCurrentLocation.clickWithTrigger {
                mViewModel?.locateCurrent()
            }
            llMapLocationPick.clickWithTrigger {
                // Opens the map picker with type 3 through the launcher, so its result reaches the
                // callback registered above.
                navigation(
                    startMapLocationPickLauncher, this@CommonlyAddressEditActivity,
                    ARouter.getInstance()
                        .build("/bus_live/mapSelectPoint")
                        .withInt("map_location_pick_type", 3)
                )
            }
        }
    }

    override fun initData() {
        // The history request is sent before the observer is attached; LiveData still delivers the
        // latest value once observing starts.
        mViewModel?.getPoiHistory()
        mViewModel?.poiListLiveData?.observe(this, Observer<PoiListModel> {
            // The adapter is refreshed on every emission, empty lists included, always with an
            // empty keyword.
            mAdapter.setSearchResults(it.isHistory, "", it.data)
            // An empty list removes any footer and stops.
            if (it.data.isNullOrEmpty()) {
                footerView?.apply {
                    mAdapter.removeFooterView(this)
                }
                return@Observer
            }
            // The footer is shown only for history lists and added once; it is inflated on first
            // need, cached in footerView and clears the history when tapped.
            if (it.isHistory && !mAdapter.hasFooterLayout()) {
                footerView = footerView
                    ?: LayoutInflater.from(this)
                        .inflate(
                            R.layout.layout_history_footer_view,
                            mBinding.historyRecyclerView,
                            false
                        )
                        .apply {
                            setOnClickListener {
                                mViewModel?.clearPoiHistory()
                            }
                        }
                mAdapter.addFooterView(footerView!!)
            } else {
                // Search results, or a history list that already has the footer, go here; with
                // search results the cached footer is removed.
                footerView?.apply {
                    mAdapter.removeFooterView(this)
                }
            }
        })
    }
}
