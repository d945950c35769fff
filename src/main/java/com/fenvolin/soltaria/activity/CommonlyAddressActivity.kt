/*
 * Screen that lists saved common addresses, lets the user pick one as a location result, and
 * manages each entry through a bottom action dialog. Every resume asks the view model to load the
 * list, and the addressListLiveData observer pushes it into the adapter. A row tap turns the
 * address into a PoiItem, returns it to the caller and finishes. The operation icon stores the row
 * in selectedAddress, binds it into the dialog and shows it. Dialog actions then delete, pin/unpin
 * or edit that same selectedAddress, and each emission of selectedAddressLiveData reloads the list
 * and closes the dialog.
 */
package com.fenvolin.soltaria.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.LatLonPoint
import com.amap.api.services.core.PoiItem
import com.fenvolin.soltaria.BR
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.ActivityCommonlyAdressBinding
import com.fenvolin.soltaria.databinding.DialogSettingAddressBinding
import com.fenvolin.soltaria.databinding.ItemCommonlyAddressBinding
import com.fenvolin.soltaria.model.CommonlyAddress
import com.fenvolin.soltaria.viewmodel.CommonlyAddressViewModel
import com.fenvolin.common.R as CommonR
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.databinding.adapter.BaseRecyclerBindingAdapter
import com.fenvolin.common.dialog.CustomViewDialog
import com.fenvolin.common.extension.buildCustomViewDialog
import com.fenvolin.common.extension.click
import com.fenvolin.common.extension.clickWithTrigger

@Route(path = "/bus_live/addressList")
class CommonlyAddressActivity : BaseDataBindingActivity<ActivityCommonlyAdressBinding, CommonlyAddressViewModel>() {
    private lateinit var mAdapter: BaseRecyclerBindingAdapter<CommonlyAddress, ItemCommonlyAddressBinding>
    private lateinit var dialogBinding: DialogSettingAddressBinding
    private var dialog: CustomViewDialog? = null
    /**
     * Written by both row and icon click handlers and read by every dialog action; stays null when
     * the adapter returns no item.
     */
    private var selectedAddress: CommonlyAddress? = null

    @JvmField
    @Autowired(name = "commonly_address_pick_type")
    var pickType = false

    override fun getLayoutRes(): Int {
        return R.layout.activity_commonly_adress
    }

    override fun getInitVariableId(): Int {
        return BR.vm
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return ""
    }

    override fun initData() {
        mViewModel?.addressListLiveData?.observe(this) {
            mAdapter.setList(it)
        }
        // Reloads from the view model rather than patching the adapter, so the list order reflects
        // any pin change.
        mViewModel?.selectedAddressLiveData?.observe(this) {
            //更新列表
            mViewModel?.loadAddressList()
            dialog?.dismiss()
        }
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Fills the @Autowired pickType from the intent extra named "commonly_address_pick_type".
        ARouter.getInstance().inject(this)
        titleBar?.setBgColor(resources.getColor(CommonR.color.common_background, null))
        mAdapter = AddressAdapter(R.layout.item_commonly_address).apply {
            addChildClickViewIds(R.id.iv_operation)
            // Fires only for views registered with addChildClickViewIds, here the iv_operation
            // icon.
            setOnItemChildClickListener { adapter, _, position ->
                selectedAddress = adapter.getItem(position) as CommonlyAddress?
                dialogBinding.setVariable(BR.item, selectedAddress)
                dialog?.show(supportFragmentManager)
            }
            setOnItemClickListener { adapter, _, position ->
                selectedAddress = adapter.getItem(position) as CommonlyAddress?
                val point = PoiItem(null, LatLonPoint(selectedAddress?.latitudeInfo?.toDouble()
                        ?: 0.0, selectedAddress?.longitudeInfo?.toDouble() ?: 0.0), selectedAddress?.locationName, selectedAddress?.locationDetail)
                // The launching intent is reused as the result intent, so the caller reads the
                // PoiItem under "commonly_address_pick_result".
                intent.putExtra("commonly_address_pick_result", point)
                setResult(RESULT_OK, intent)
                finish()
            }
        }
        mBinding.addressRecyclerView.adapter = mAdapter
        // Opens the select-point screen with no address argument, unlike the edit action.
        mBinding.llAdd.clickWithTrigger {
            ARouter.getInstance().build("/bus_live/selectPoint").navigation()
        }
        initDialog()
    }

    /**
     * Runs on every return to this screen, so edits made on the select-point screen show up
     * without further wiring.
     */
    override fun onResume() {
        super.onResume()
        //加载记录
        mViewModel?.loadAddressList()
    }

    private fun initDialog() {
        // Inflated once with no parent; each icon tap rebinds BR.item instead of creating a new
        // view.
        dialogBinding = DataBindingUtil.inflate(
            LayoutInflater.from(this),
            R.layout.dialog_setting_address,
            null,
            false
        )
        dialog = buildCustomViewDialog {
            setContentView(dialogBinding.root)
            setPosition(3)// 设置对话框方位
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)// 设置对话框宽度
        }
        dialogBinding.ivClose.click {
            dialog?.dismiss()
        }
        dialogBinding.llAddressDelete.click {
            if (selectedAddress != null) {
                mViewModel?.deleteAddress(selectedAddress!!)
            }
        }
        dialogBinding.llAddressToTop.click {
            // Toggles pinning: "1" when the selection is not on top or is null, "0" when isTop()
            // is already true.
            var operation = "1"
            if (null != selectedAddress && selectedAddress!!.isTop()) {
                operation = "0"
            }
            mViewModel?.updateTopStatus(selectedAddress, operation)
        }

        dialogBinding.llAddressEdit.click {
            // Passes the selection as the "commonly_address" parcelable and closes the dialog at
            // once, unlike delete and pin, which wait for the observer.
            ARouter.getInstance().build("/bus_live/selectPoint").withParcelable("commonly_address", selectedAddress).navigation()
            dialog?.dismiss()
        }
    }
}
