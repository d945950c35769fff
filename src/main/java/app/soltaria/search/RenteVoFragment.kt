/*
 * Lets the user pick a start point and an end point for a route and then opens a route result
 * screen. Tapping either field opens a place search screen with pick type 1 (start) or 2 (end).
 * The returned PoiItem is stored in the view model under that same type and shown in the field.
 * The location and history observers registered in initData keep the fields and the history list
 * in step with the view model. Tapping a history entry rebuilds both points from the stored
 * coordinates and opens the result screen with them.
 */
package app.soltaria.search

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.FragmentRenteVoBinding
import com.fenvolin.soltaria.model.RenteVoInfo
import com.fenvolin.soltaria.viewmodel.RenteVoViewModel
import com.fenvolin.common.base.BaseDataBindingFragment
import com.fenvolin.common.dialog.CommonAlertDialog
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.extension.navigation
import com.fenvolin.common.extension.spannableString
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.utils.UmengUtils
import com.fenvolin.common.utils.permission.Consumer
import com.fenvolin.common.utils.permission.privacy.PermissionStrategy
import com.fenvolin.soltaria.BR as BindingIds
import app.adapter.PlanHistoryAdapter

class RenteVoFragment : BaseDataBindingFragment<FragmentRenteVoBinding, RenteVoViewModel>() {

    private lateinit var startPointLauncher: ActivityResultLauncher<Intent>
    private lateinit var endPointLauncher: ActivityResultLauncher<Intent>
    private lateinit var mAdapter: PlanHistoryAdapter
    private var footerView: View? = null

    override fun getLayoutRes(): Int {
        return R.layout.fragment_line_plan
    }

    override fun getInitVariableId(): Int {
        return BindingIds.vm
    }


    /**
     * Both launchers are registered here, so they must exist before the field click listeners
     * below can launch them.
     */
    override fun initViews(rootView: View, savedInstanceState: Bundle?) {
        startPointLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.data == null) {
                return@registerForActivityResult
            }
            val point: PoiItem? =
                result.data?.getParcelableExtra("map_location_pick_result")
            // If the extra is missing, the title is null, so setStartPointText clears the field.
            setStartPointText(point?.title)
            // Type 1 stands for the start point, matching the pick type that etStart sends to the
            // search screen; the end launcher uses 2 in the same way.
            mViewModel?.setLocationByType(point, 1)
        }
        endPointLauncher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result: ActivityResult ->
            if (result.data == null) {
                return@registerForActivityResult
            }
            val point: PoiItem? =
                result.data?.getParcelableExtra("map_location_pick_result")
            setEndPointText(point?.title)
            mViewModel?.setLocationByType(point, 2)
        }
        mBinding.etStart.setOnClickListener {
            navigation(
                startPointLauncher, requireContext(),
                ARouter.getInstance()
                    .build("/bus_live/PoiSearchActivity")
                    .withInt(
                        "map_location_pick_type",
                        1
                    ) //起点
            )
        }
        mBinding.etEnd.setOnClickListener {
            navigation(
                endPointLauncher, requireContext(),
                ARouter.getInstance()
                    .build("/bus_live/PoiSearchActivity")
                    .withInt(
                        "map_location_pick_type",
                        2
                    ) //目的地
            )
        }
        // The fields are not redrawn here; the swapped values reach them through the startLocation
        // and endLocation observers.
        mBinding.ivReverse.setOnClickListener {
            mViewModel?.swapLocations()
        }
        mBinding.tvQuery.setOnClickListener {
            // The query does nothing until both points are set. The two values are then passed as
            // extras to the result screen.
            if (mViewModel?.startLocation?.value == null || mViewModel?.endLocation?.value == null) {
                return@setOnClickListener
            }
            SchemeManager.startCommonJump(
                "/bus_live/RenteVoResultActivity",
                false,
                mapOf(
                    "extra_line_plan_start" to mViewModel?.startLocation?.value!!,
                    "extra_line_plan_end" to mViewModel?.endLocation?.value!!
                )
            )
        }

        // initData sets an item click listener on mAdapter, so the adapter must be assigned before
        // initData runs.
        mAdapter = PlanHistoryAdapter()
        mBinding.rvSearchHistory.adapter = mAdapter
    }

    override fun lazyLoad() {
        UmengUtils.onEvent("Realtimebus_Recommendedline")
        //请求定位权限
        requestLocationPermission()
        // The history arrives later through the travelHistoryList observer.
        mViewModel?.getSearchHistory()
    }

    override fun initData() {
        // Each location observer closes the "定位中..." loading dialog opened by
        // requestLocationPermission. A null point clears the field.
        mViewModel?.startLocation?.observe(this) { point: PoiItem? ->
            dismissLoadingDialog()
            if (point == null) {
                setStartPointText(null)
            } else {
                setStartPointText(point.title)
            }
        }
        mViewModel?.endLocation?.observe(this) { point: PoiItem? ->
            dismissLoadingDialog()
            if (point == null) {
                setEndPointText(null)
            } else {
                setEndPointText(point.title)
            }
        }
        // A null result shows a failure toast. Any list opens the result screen without extras.
        mViewModel?.planResults?.observe(this) { result: ArrayList<RenteVoInfo>? ->
            dismissLoadingDialog()
            if (result == null) {
                ToastUtil.showShort("线路规划失败")
            } else {
                SchemeManager.startCommonJump("/bus_live/RenteVoResultActivity")
            }
        }
        mViewModel?.travelHistoryList?.observe(this){
            // A null or empty emission is ignored, so the adapter keeps whatever it showed before.
            if (!it.isNullOrEmpty()){
                mAdapter.setList(it)
                // The footer is inflated once and reused on later emissions. Tapping it asks
                // whether to clear the history.
                if (footerView == null){
                    footerView = LayoutInflater.from(context).inflate(R.layout.layout_history_footer_view, mBinding.rvSearchHistory, false)
                    footerView!!.setOnClickListener {
                        showClearHistoryDialog()
                    }
                }
                mAdapter.addFooterView(footerView!!)
            }
        }

        mAdapter.setOnItemClickListener { _, _, position ->
            val history = mAdapter.getItem(position)
            // The stored coordinates and place names become PoiItems with a null id and an empty
            // snippet. The name becomes each item's title.
            val start = PoiItem(null, LatLonPoint(history.startLat, history.startLng), history.startPosition, "")
            val end = PoiItem(null, LatLonPoint(history.endLat, history.endLng), history.endPosition, "")
            SchemeManager.startCommonJump("/bus_live/RenteVoResultActivity", false, mapOf(
                "extra_line_plan_start" to start,
                "extra_line_plan_end" to end))
        }
    }


    private fun showClearHistoryDialog() {
        val dialog = DialogFactory.createAlertDialog("提示", "确认清空搜索历史吗？", "确认", "取消",
        object : CommonAlertDialog.OnButtonClickListener{
            override fun onPositiveClick(v: View?) {
                // Only confirming clears the history. The negative button does nothing.
                mViewModel!!.clearHistory()
            }

            override fun onNegativeClick(v: View?) {
            }

        })
        dialog.show(childFragmentManager)
    }

    private fun requestLocationPermission() {
        PermissionStrategy.with(requireActivity())
            .request(getString(com.fenvolin.common.R.string.privacy_location_line_plan),
                3,
                object : Consumer() {
                    // Locating starts whether or not isAllGranted is true. The loading dialog
                    // stays open until a location observer fires.
                    override fun accept(permissions: MutableList<String>?, isAllGranted: Boolean) {
                        super.accept(permissions, isAllGranted)
                        showLoadingDialog("定位中...")
                        mViewModel?.startLocation()
                    }
                })
    }

    private fun setStartPointText(start: String?) {
        if (start == null) {
            mBinding.etStart.text = ""
        } else {
            // For example, "Park" becomes "从Park出发" and the coloured span runs from 1 to 5,
            // covering just "Park" after the one-character prefix. An empty title shows the
            // four-character "我的位置", so the span is also 1 to 5.
            val hint = "从" + (if (start.isEmpty()) "我的位置" else start) + "出发"
            val length = if (start.isNotEmpty()) start.length else "我的位置".length
            mBinding.etStart.text = hint.spannableString(
                resources.getColor(com.fenvolin.common.R.color.theme, null),
                1, length + 1
            )
        }
    }

    private fun setEndPointText(end: String?) {
        if (end == null) {
            mBinding.etEnd.text = ""
        } else {
            // This builds the same layout as the start field, with prefix "到" and suffix "去". A
            // null value clears the field.
            val hint = "到" + (if (end.isEmpty()) "我的位置" else end) + "去"
            val length = if (end.isNotEmpty()) end.length else "我的位置".length
            mBinding.etEnd.text = hint.spannableString(
                resources.getColor(com.fenvolin.common.R.color.theme, null),
                1, length + 1
            )
        }
    }
}
