/*
 * Sends a WeChat pay request built from JSON parameters. The singleton creates and registers one
 * IWXAPI with the app context when it is constructed. pay copies partnerid, prepayid, noncestr,
 * timestamp, packageValue and sign into a PayReq and then sends it.
 */
package app.pay

import android.app.Activity
import com.fenvolin.common.base.BaseApp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import org.json.JSONObject

/**
 *  微信支付
 */
class WechatPayer private constructor(): PayHandler {

    private val api: IWXAPI

    companion object {
        private const val WX_APP_ID = "YOUR_WX_APP_ID"

        private object SingletonHolder {
            val instance = WechatPayer()
        }
        fun getInstance() = SingletonHolder.instance
    }

    init {
        api = WXAPIFactory.createWXAPI(BaseApp.appContext, WX_APP_ID, false)
        api.registerApp(WX_APP_ID)
    }

    override fun pay(payParams: String?, activity: Activity?, callbacks: PayActions?) {
        // Missing keys become empty strings through optString, while malformed payParams makes the
        // JSONObject constructor throw JSONException.
        val json = JSONObject(payParams)
        val req = PayReq()
        req.appId = WX_APP_ID
        req.partnerId = json.optString("partnerid")
        req.prepayId = json.optString("prepayid")
        req.nonceStr = json.optString("noncestr")
        req.timeStamp = json.optString("timestamp")
        req.packageValue = json.optString("packageValue")
        req.sign = json.optString("sign")

        api.sendReq(req)
    }
}
