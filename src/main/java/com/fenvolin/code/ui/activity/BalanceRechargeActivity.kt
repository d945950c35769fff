/*
 * Lets the user top up a card balance: it asks the view model for account info, pay channels and a
 * recharge activity, then fills the screen from their LiveData. An amount is picked from the
 * children of clRechargeAmount and a channel from rows built by ChannelListObserver. Both choices
 * are held in fields that startRecharge checks before calling recharge. Success, reported through
 * payProcessing or through the pay_result extra in onActivityResult, posts true on the
 * card_account_info bus channel, opens the result page with rechargeAmount and finishes this
 * screen.
 */
package com.fenvolin.code.ui.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.code.R
import com.fenvolin.code.databinding.ActivityBalanceRechargeBinding
import com.fenvolin.code.model.RideActivityInfo
import com.fenvolin.code.model.SelfAccountInfo
import com.fenvolin.code.model.SelfCardPayWay
import com.fenvolin.code.viewmodel.BusCodeViewModel
import com.fenvolin.common.base.BaseBindingActivity
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.utils.ToastUtil
import okhttp3.internal.format

@Route(path = "/code/rechargeIndex")
class BalanceRechargeActivity : BaseBindingActivity<ActivityBalanceRechargeBinding, BusCodeViewModel>(),
  View.OnClickListener {
  /**
   * Amount TextView chosen through setupAmountChoices; startRecharge parses its text, and null
   * there means no amount has been picked yet.
   */
  private var selectedAmountView: TextView? = null
  /**
   * Set by ChannelClickListener; startRecharge refuses to go on while it is null.
   */
  private var selectedPayWay: SelfCardPayWay? = null
  private var accountInfo: SelfAccountInfo? = null
  private var rideActivityInfo: RideActivityInfo? = null
  /**
   * Amount without the 元 suffix, set in startRecharge and later handed to the result page by
   * openResultPage.
   */
  private var rechargeAmount: String = ""

  override fun getLayoutRes(): Int {
    return R.layout.activity_balance_recharge

  }

  override fun initData() {
    mViewModel?.loadAccountInfo()
    mViewModel?.loadPayWays()
    mViewModel?.loadRechargeActivities()
    // The balance is parsed to a float and stays 0.0 when it is empty or cannot be parsed. A
    // paymentStat of "2" disables recharge first; otherwise a balance of 200 or more disables it,
    // so 200.0 disables and 199.5 enables.
    mViewModel?.accountInfo?.observe(this) { info ->
      info?.let {
        accountInfo = it
        var balance = 0.0f
        try {
          if (!TextUtils.isEmpty(accountInfo!!.balance)) {
            balance = (accountInfo!!.balance)!!.toFloat()
          }
        } catch (e: Exception) {
          e.printStackTrace()

        }
        if ("2" == accountInfo!!.paymentStat) {
          ToastUtil.showShort(R.string.pay_exception_six)
          mBinding.btRecharge.isEnabled = false
        } else {
          if (balance >= 200) {
            ToastUtil.showShort(R.string.pay_exception_seven)
            mBinding.btRecharge.isEnabled = false
          } else {
            mBinding.btRecharge.isEnabled = true
          }
        }

        mBinding.apply {
          tvRechargeValue.text = getString(R.string.recharge_card_balance, balance.toString())

          tvCardNo.text = getString(R.string.card_detail_card_no, info.ecardNo)
        }
      }
    }
    mViewModel?.payWays?.observe(this, ChannelListObserver())
    // True means payment succeeded: card_account_info subscribers are told to refresh, and the
    // result page opens before this screen finishes. False only shows a toast.
    mViewModel?.payProcessing?.observe(this) {
      dismissLoadingDialog()
      //支付结果
      if (it) {
        LiveDataBus.getInstance().with("card_account_info", Boolean::class.java)
          .postValue(true)
        ToastUtil.showShort("支付成功")
        openResultPage()
        finish()
      } else {
        ToastUtil.showShort("支付失败")
      }

    }
    mViewModel?.rechargeResult?.observe(this) {
      dismissLoadingDialog()
      onPayResult(it)
    }
    mViewModel?.rechargeActivity?.observe(this) { info ->
      updateRideActivity(info)
    }
  }

  override fun initViews(savedInstanceState: Bundle?) {
    mBinding.llRideActivity.setOnClickListener(this)
    mBinding.btRecharge.setOnClickListener(this)
    val layoutParams: ViewGroup.LayoutParams = mBinding.statsubarPlaceholder.layoutParams
    layoutParams.height = ImmersionBar.getStatusBarHeight(this)
    mBinding.statsubarPlaceholder.layoutParams = layoutParams

    titleBar!!.setMode(3)
      .showBack(true)
    setupAmountChoices()


  }

  override fun getTitleBarType(): Int {
    return 1
  }

  /**
   * Handles a pay_result extra returned by another screen. Success follows the same path as a true
   * payProcessing value, fail and cancel only toast, and any other value or a missing extra does
   * nothing.
   */
  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    if (data != null && data.extras != null) {
      if (!TextUtils.isEmpty(data.extras!!.getString("pay_result"))) {
        val result = data.extras!!.getString("pay_result")
        if ("success".equals(
            result,
            ignoreCase = true
          )
        ) {
          LiveDataBus.getInstance().with("card_account_info", Boolean::class.java)
            .postValue(true)
          ToastUtil.showShort("支付成功")
          openResultPage()
          finish()
        } else if ("fail".equals(result, ignoreCase = true)) {
          ToastUtil.showShort("支付失败")
        } else if ("cancel".equals(result, ignoreCase = true)) {
          ToastUtil.showShort("支付取消")
        }
      }
    }
  }

  fun onPayResult(`object`: Any?) {

  }

  override fun onClick(view: View?) {
    when (view?.id) {
      R.id.bt_recharge -> {
        startRecharge()
      }
      R.id.ll_ride_activity -> {
        // Jumps only when an activity id exists; the rule page address is built from
        // AppConfig.RECHARGERULE with the activity serialized by Gson and its id.
        rideActivityInfo?.activityId?.let {
          SchemeManager.startCommonJump(
            format(
              AppConfig.RECHARGERULE,
              Gson().toJson(rideActivityInfo),
              rideActivityInfo?.activityId!!
            ), true
          )
        }
      }
    }

  }

  /**
   * Both an amount and a channel must be chosen; otherwise a toast names the missing one and
   * nothing is sent.
   */
  fun startRecharge() {
    if (selectedAmountView == null) {
      ToastUtil.showShort("请选择充值金额")
      return
    }
    if (selectedPayWay == null) {
      ToastUtil.showShort("请选择支付方式")
      return
    }
    var balance = 0.0f
    try {
      accountInfo?.let {
        if (it.balance != null) {
          balance = it.balance!!.toFloat()
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
    }
    // For a label "50元", rechargeAmount becomes "50" and rechargeValue "50.00". With a balance of
    // 160 the sum 210 reaches the 200 limit and the request is refused.
    rechargeAmount = selectedAmountView!!.text.toString().replace("元", "")
    var rechargeValue = selectedAmountView!!.text.toString().replace("元", ".00")
    val rechargeOrder = rechargeValue.toFloat() + balance
    if (rechargeOrder >= 200) {
      ToastUtil.showShort("账户余额不能超过200元")
      return
    }
    // In debug builds the 20.00 and 30.00 choices are sent as 0.01 and 1.00, while the limit check
    // above has already used the label's value.
    if (AppConfig.IS_DEBUG) {
      if (TextUtils.equals("20.00", rechargeValue)) {
        rechargeValue = "0.01"
      } else if (TextUtils.equals("30.00", rechargeValue)) {
        rechargeValue = "1.00"
      }
    }
    // This dialog is dismissed by the payProcessing or rechargeResult observers.
    showLoadingDialog()
    mViewModel?.recharge(selectedPayWay!!.channelId, rechargeValue, this)
  }

  fun openResultPage() {
    SchemeManager.startCommonJump(
      "/code/BalanceRechargeResultActivity", false, mapOf(
        "rechargeValue" to rechargeAmount

      )
    )


  }

  fun setupAmountChoices() {
    // The last child of clRechargeAmount gets no listener, so with four children only indexes 0 to
    // 2 become selectable. Choosing a new view clears the previous one, which leaves at most one
    // amount selected through these listeners.
    for (i in 0 until mBinding.clRechargeAmount.childCount - 1) {
      mBinding.clRechargeAmount.getChildAt(i).setOnClickListener(object : View.OnClickListener {
        override fun onClick(v: View) {
          if (selectedAmountView !== v) {
            if (selectedAmountView != null) {
              selectedAmountView!!.isSelected = false
            }
            v.isSelected = true
            selectedAmountView = v as TextView
          }
        }
      })
    }
  }

  /**
   * The row is shown only when the activity has a name. The info is stored even when the row is
   * hidden, and onClick reads its activityId.
   */
  fun updateRideActivity(rideActivityInfo: RideActivityInfo?) {
    this.rideActivityInfo = rideActivityInfo
    if (rideActivityInfo?.activityName != null) {
      mBinding.llRideActivity.visibility = View.VISIBLE
      mBinding.tvRideActivity.text = rideActivityInfo?.activityName
    } else {
      mBinding.llRideActivity.visibility = View.GONE
      mBinding.tvRideActivity.text = ""
    }
  }

  /**
   * Each emission clears the container and rebuilds the channel rows, one inflated item per pay
   * way, with its icon loaded by Glide. A null or empty list leaves the container empty.
   */
  private inner class ChannelListObserver : Observer<List<SelfCardPayWay>?> {
    override fun onChanged(payWays: List<SelfCardPayWay>?) {
      mBinding.llAllChannels.removeAllViews()
      if (payWays == null || payWays.isEmpty()) {
        return
      }
      for (way in payWays) {
        val channelView: View = LayoutInflater.from(applicationContext).inflate(
          R.layout.item_recharge_channel, mBinding.llAllChannels, false
        )
        val tvChannelName: TextView = channelView.findViewById(R.id.tv_channel_name)
        val ivIcon: ImageView = channelView.findViewById(R.id.iv_icon)
        Glide.with(ivIcon.context).load(way.payIconUrl).into(ivIcon)
        tvChannelName.text = way.channelName
        mBinding.llAllChannels.addView(channelView)
        channelView.setOnClickListener(
          ChannelClickListener(
            channelView, way
          )
        )
      }
    }

    private inner class ChannelClickListener(
      private val channelView: View,
      val way: SelfCardPayWay
    ) : View.OnClickListener {
      /**
       * A click on the row that is already selected is ignored. Otherwise its pay way becomes
       * selectedPayWay and every other row is deselected, so one row stays highlighted.
       */
      override fun onClick(v: View) {
        if (channelView.isSelected) {
          return
        }
        selectedPayWay = way
        for (i in 0 until mBinding.llAllChannels.childCount) {
          val existChannel: View = mBinding.llAllChannels.getChildAt(i)
          if (channelView !== existChannel) {
            if (existChannel.isSelected) {
              existChannel.isSelected = false
            }
          } else {
            channelView.isSelected = true
          }
        }
      }
    }
  }


}
