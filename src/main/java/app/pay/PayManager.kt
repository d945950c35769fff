/*
 * Routes a payment to the Alipay or WeChat handler by channel and keeps the caller's callbacks for
 * a later result. pay builds PayActions from the block, stores it and hands it to the chosen
 * handler. dispatchResult, called separately, fires one stored callback for a PayState value.
 */
package app.pay

import android.app.Activity

class PayManager private constructor(){
    companion object {
        private object SingletonHolder {
            val instance = PayManager()
        }
        fun getInstance() = SingletonHolder.instance

        private const val ALIPAY_CODE = "1"
        private const val WEIXIN_CODE = "2"
        private const val ALIPAY_CHANNEL = "alipay"
        private const val WEIXIN_CHANNEL = "weixin"
    }

    /**
     * Overwritten on every pay call, so a result dispatched after a second payment reaches the
     * second caller's callbacks.
     */
    private var callbacks: PayActions? = null

    /**
     * 选择调起支付的具体方式, 依据本App后台传过来的支付渠道进行选择
     * channel: 渠道
     * channel = 1 => 支付宝, channel = 2 => 微信
     */
    private fun selectHandler(channel: String?): PayHandler {
        // Both the numeric code and the channel name are accepted, and a null or unknown channel
        // such as "3" falls back to Alipay.
        return when(channel) {
            ALIPAY_CODE, ALIPAY_CHANNEL -> AlipayPayer.getInstance()
            WEIXIN_CODE, WEIXIN_CHANNEL -> WechatPayer.getInstance()
            else -> AlipayPayer.getInstance()
        }
    }

    /**
     * 最终解析支付结果
     */
    fun dispatchResult(result: Int) {
        if (result == PayState.stateIdle) {
            callbacks?.cancelAction?.invoke()
        } else if (result == PayState.statePending) {
            callbacks?.failureAction?.invoke()
        } else if (result == PayState.stateDone) {
            callbacks?.successAction?.invoke()
        }
    }

    /**
     * @param channel 支付渠道
     */
    fun pay(channel: String?, payParams: String?, activity: Activity?, block: PayActions.() -> Unit) {
        val actions = PayActions().apply { block() }
        callbacks = actions
        selectHandler(channel).pay(payParams, activity, callbacks)
    }
}
