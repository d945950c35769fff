/*
 * Hosts a share dialog described by a JSON string passed in the "data" intent extra.
 * getDataFromIntent parses that string into param, and initData then dispatches on
 * param["functionName"], acting only on "share". showShareDialog reads string fields from the map
 * with defaults, decodes the Base64 image, and builds the dialog through DialogFactory. Share type
 * 1 carries appId and pages, type 2 passes them empty. Cancelling the dialog finishes the
 * activity.
 */
package com.fenvolin.common.activity

import android.content.Intent
import android.os.Bundle
import android.util.Base64

import com.fenvolin.common.R
import com.fenvolin.common.base.BaseActivity
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.ShareDialog
import com.fenvolin.common.extension.json2map

class TranslucentActivity : BaseActivity() {
    /**
     * Read by initData, so it has to be filled by getDataFromIntent before initData runs.
     */
    var param: Map<String, Any?> = HashMap()
    override fun getLayoutRes(): Int {
        return R.layout.activity_translucent
    }

    override fun getTitleBarMode(): Int {
        return 3
    }

    override fun getTitleBarType(): Int {
        return 0
    }

    override fun getDataFromIntent(intent: Intent?) {
        // A missing extra gives an empty map, so initData matches no function and shows nothing.
        param = intent?.getStringExtra("data")?.json2map() ?: HashMap()
    }

    override fun initViews(savedInstanceState: Bundle?) {

    }

    override fun initData() {
        when (param["functionName"]) {
            "share" -> {
                showShareDialog()
            }
        }
    }

    private fun showShareDialog() {
        // Each value must be a String or absent, because any other type makes the cast throw.
        val type = (param["shareType"] as String?) ?: "0"
        val title = (param["title"] as String?) ?: ""
        val description = (param["description"] as String?) ?: ""
        val shareUrl = (param["shareUrl"] as String?) ?: ""
        // An absent image gives an empty array, and a present one is decoded with Base64.DEFAULT
        // flags.
        val imageData = if (param["imageData"] == null) ByteArray(0) else Base64.decode(param["imageData"] as String?, Base64.DEFAULT)

        // A shareType that is not numeric makes toInt throw; numeric values other than 1 or 2 show
        // no dialog and leave the activity open.
        if (type.toInt() == 1) {
            val appId = (param["appId"] as String?) ?: ""
            val pages = (param["pages"] as String?) ?: ""
            //小程序
            DialogFactory.createShareDialog(
                    type.toInt(),
                    title,
                    description,
                    shareUrl,
                    imageData,
                    appId,
                    pages,
                    object : ShareDialog.OnShareItemClickListener {
                        override fun onShareWeChatClick() {

                        }

                        override fun onShareMomentClick() {

                        }

                        override fun onCancelClick() {
                            // Closing the activity here also removes its translucent window once
                            // the user cancels.
                            finish()
                        }
                    }
            ).show(supportFragmentManager)
        } else if (type.toInt() == 2) {
            //链接
            DialogFactory.createShareDialog(
                    type.toInt(),
                    title,
                    description,
                    shareUrl,
                    imageData,
                    "",
                    "",
                    object : ShareDialog.OnShareItemClickListener {
                        override fun onShareWeChatClick() {

                        }

                        override fun onShareMomentClick() {

                        }

                        override fun onCancelClick() {
                            finish()
                        }
                    }
            ).show(supportFragmentManager)
        }
    }
}
