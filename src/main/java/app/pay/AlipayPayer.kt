/*
 * Starts an Alipay payment and reports the outcome through PayActions callbacks. pay wraps the
 * parameters in an Observable, calls PayTask.payV2 under NetworkScheduler.compose(), and then maps
 * the status that PayResult parses from the raw result to a callback.
 */
package app.pay

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.fenvolin.common.network.NetworkScheduler
import io.reactivex.rxjava3.core.Observable
import org.json.JSONObject

/**
 *  支付宝支付
 */
class AlipayPayer private constructor(): PayHandler {

    companion object {
        private object SingletonHolder {
            val instance = AlipayPayer()
        }
        fun getInstance() = SingletonHolder.instance
    }

    override fun pay(payParams: String?, activity: Activity?, callbacks: PayActions?) {
        Observable.just(payParams!!).map {
            val payTask = PayTask(activity)
            return@map try {
                // JSON parameters send their tn field as the order string, and if parsing or this
                // call throws, the raw payParams string is sent instead.
                payTask.payV2(JSONObject(payParams).optString("tn"), true)
            } catch (e: Exception) {
                payTask.payV2(payParams, true)
            }
        }.compose(NetworkScheduler.compose()).subscribe {
            val payResult = PayResult(it)
            val resultStatus: String = payResult.resultStatus!!

            // Statuses 9000 and 8000 both reach successAction, 6001 reaches cancelAction, and any
            // other status reaches failureAction.
            if (TextUtils.equals(resultStatus, "9000")) {
                callbacks?.successAction?.invoke()
            } else if (TextUtils.equals(resultStatus, "6001")) {
                callbacks?.cancelAction?.invoke()
            } else if (TextUtils.equals(resultStatus, "8000")) {
                callbacks?.successAction?.invoke()
            } else {
                callbacks?.failureAction?.invoke()
            }
        }
    }
}
