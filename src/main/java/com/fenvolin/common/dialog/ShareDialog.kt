/*
 * Shows a share sheet that sends either a web page card or a mini program card to a WeChat chat or
 * to Moments through the WeChat open SDK. Callers set it up with the chained setters, usually
 * through Builder, which copies its own fields into a new dialog. onCreate makes the API handle,
 * and bindView wires the two share icons and the cancel row. Each icon click tells the listener,
 * sends one SendMessageToWX request for that scene and then dismisses. Because bindView registers
 * a dismiss listener that calls onCancelClick, a dismissal after a share also reaches
 * onCancelClick.
 */
package com.fenvolin.common.dialog

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.fenvolin.common.R
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.databinding.DialogCommonShareBinding
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import java.io.ByteArrayOutputStream

class ShareDialog : BaseDialog<DialogCommonShareBinding>() {

    // 0: web page share, otherwise mini program share
    private var shareType: Int = 0

    private var title: String = ""
    private var shareUrl: String = ""
    /**
     * Thumbnail bytes from the caller; null or empty makes both share methods fall back to the app
     * logo encoded as JPEG.
     */
    private var thumbData: ByteArray? = ByteArray(0)
    private var description: String = ""

    /**
     * Used only on the mini program path, as the mini program object's userName.
     */
    private var miniAppId: String? = ""
    /**
     * Used only on the mini program path, as the mini program object's path.
     */
    private var pages: String? = ""

    private var onShareItemClickListener: OnShareItemClickListener? = null

    /**
     * Stays null until onCreate runs; every send goes through ?., so a share before then sends
     * nothing and raises no error.
     */
    private var api: IWXAPI? = null
    /**
     * Starts as the chat session scene and is overwritten by each web page share.
     */
    private var mTargetScene: Int? = SendMessageToWX.Req.WXSceneSession

    override fun getLayout(): Int {
        return R.layout.dialog_common_share
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Made with the app-wide context rather than the dialog's, and the false argument turns
        // off the SDK's signature check.
        api = WXAPIFactory.createWXAPI(BaseApp.appContext, "YOUR_WECHAT_APP_ID", false)
    }


    override fun bindView(view: View) {
        super.bindView(view)

        mBinding?.tvCancel?.setOnClickListener { dismiss() }
        // This runs on every dismissal, including the one that follows a share click, not only on
        // cancel.
        setOnDismissListener(object : OnDismissListener {
            override fun onDismiss() {
                onShareItemClickListener?.onCancelClick()
            }
        })
        initListener()
    }

    private fun initListener() {
        // The listener is told before the request is built, so it runs even if sending does
        // nothing.
        mBinding?.ivMoment?.setOnClickListener {
            onShareItemClickListener?.onShareMomentClick()
            // Any value other than 0 picks the mini program path, for example 1 or -1.
            if (shareType == 0) {
                shareToWechat(SendMessageToWX.Req.WXSceneTimeline)
            } else {
                shareMiniToWechat(SendMessageToWX.Req.WXSceneTimeline)
            }
            // Dismissing after the send also triggers the dismiss listener set in bindView.
            dismiss()
        }

        mBinding?.ivWechat?.setOnClickListener {
            onShareItemClickListener?.onShareWeChatClick()
            if (shareType == 0) {
                shareToWechat(SendMessageToWX.Req.WXSceneSession)
            } else {
                shareMiniToWechat(SendMessageToWX.Req.WXSceneSession)
            }
            dismiss()
        }
    }

    override fun onStop() {
        super.onStop()
        (mBinding?.layoutShare as ConstraintLayout).clearAnimation()
    }

    /**
     * Builds a release-type mini program card from miniAppId, pages, title and description,
     * attaches a thumbnail and sends it to the given scene.
     */
    private fun shareMiniToWechat(scene: Int) {
        val miniProgramObj = WXMiniProgramObject()
        miniProgramObj.webpageUrl = "http://www.qq.com"
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE
        miniProgramObj.userName = miniAppId
        miniProgramObj.path = pages
        val msg = WXMediaMessage(miniProgramObj)
        msg.title = title
        msg.description = description

        // The logo is decoded and compressed on every call, even when thumbData will be used
        // instead.
        val icon = BitmapFactory.decodeResource(resources, R.mipmap.app_logo)
        val output = ByteArrayOutputStream()
        //设置压缩参数，100表示最高质量，把压缩后的数据存放到output中
        icon.compress(Bitmap.CompressFormat.JPEG, 100, output)
        // An empty array, such as the default ByteArray(0), counts as missing, so the logo bytes
        // are used.
        val result = if (thumbData == null || thumbData!!.isEmpty()) {
            output.toByteArray()
        } else {
            thumbData!!
        }
        msg.thumbData = result
        val req = SendMessageToWX.Req()
        // The transaction string only labels the request; the web page path uses "webpage".
        req.transaction = "miniProgram"
        req.message = msg
        req.scene = scene
        req.userOpenId = "YOUR_WECHAT_APP_ID"
        api?.sendReq(req)
    }

    /**
     * Builds a web page card from shareUrl, title and description, picks a thumbnail the same way
     * as the mini program path, and sends it to the given scene.
     */
    private fun shareToWechat(scene: Int) {
        mTargetScene = scene
        val webPage = WXWebpageObject()
        //分享URL
        webPage.webpageUrl = shareUrl
        val msg = WXMediaMessage(webPage)
        msg.title = title
        msg.description = this.description
        val icon = BitmapFactory.decodeResource(resources, R.mipmap.app_logo)
        val output = ByteArrayOutputStream()
        //设置压缩参数，100表示最高质量，把压缩后的数据存放到output中
        icon.compress(Bitmap.CompressFormat.JPEG, 100, output)
        val result = if (thumbData == null || thumbData!!.isEmpty()) {
            output.toByteArray()
        } else thumbData!!
        //设置缩略图
        msg.thumbData = result
        val req = SendMessageToWX.Req()
        req.transaction = "webpage"
        req.message = msg
        req.scene = scene
        req.userOpenId = "YOUR_WECHAT_APP_ID"
        //调用api接口，发送数据到微信
        api?.sendReq(req)
    }

    /**
     * Each setter returns this so calls can be chained; 0 picks web page sharing and any other
     * value picks mini program sharing.
     */
    fun setShareType(shareType: Int): ShareDialog {
        this.shareType = shareType
        return this
    }

    fun setTitle(title: String): ShareDialog {
        this.title = title
        return this
    }

    fun setShareUrl(shareUrl: String): ShareDialog {
        this.shareUrl = shareUrl
        return this
    }

    /**
     * Null is accepted and treated like an empty array when sharing.
     */
    fun setThumbData(thumbData: ByteArray?): ShareDialog {
        this.thumbData = thumbData
        return this
    }

    fun setDescription(description: String): ShareDialog {
        this.description = description
        return this
    }

    fun setMiniAppId(miniAppId: String?): ShareDialog {
        this.miniAppId = miniAppId
        return this
    }

    fun setPages(pages: String?): ShareDialog {
        this.pages = pages
        return this
    }

    fun setOnShareItemClickListener(onShareItemClickListener: OnShareItemClickListener?): ShareDialog {
        this.onShareItemClickListener = onShareItemClickListener
        return this
    }

    /**
     * The first two callbacks fire on the Moments and chat icons before sending; onCancelClick
     * fires on each dismissal.
     */
    interface OnShareItemClickListener {
        fun onShareMomentClick()
        fun onShareWeChatClick()
        fun onCancelClick()
    }

    /**
     * Holds the same settings with the same defaults until create hands them to a new dialog.
     */
    class Builder : BaseBuilder<ShareDialog, Builder>() {
        private var mShareType: Int = 0
        private var mTitle: String = ""
        private var mShareUrl: String = ""
        private var mThumbData: ByteArray? = ByteArray(0)
        private var mDescription: String = ""
        private var mMiniAppId: String? = ""
        private var mPages: String? = ""
        private var mOnShareItemClickListener: OnShareItemClickListener? = null

        /**
         * Sets the base builder's layout defaults so the sheet spans the parent's full width.
         */
        override fun setDefaultAttrs() {
            setPosition(3).setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        }

        fun setShareType(shareType: Int): Builder {
            mShareType = shareType
            return this
        }

        fun setTitle(title: String): Builder {
            mTitle = title
            return this
        }

        fun setShareUrl(shareUrl: String): Builder {
            mShareUrl = shareUrl
            return this
        }

        fun setThumbData(thumbData: ByteArray?): Builder {
            mThumbData = thumbData
            return this
        }

        fun setDescription(description: String): Builder {
            mDescription = description
            return this
        }

        fun setMiniAppId(miniAppId: String?): Builder {
            mMiniAppId = miniAppId
            return this
        }

        fun setPages(pages: String?): Builder {
            mPages = pages
            return this
        }

        fun setOnShareItemClickListener(onShareItemClickListener: OnShareItemClickListener?): Builder {
            mOnShareItemClickListener = onShareItemClickListener
            return this
        }

        /**
         * Each call returns a new dialog carrying the builder's current values.
         */
        override fun create(): ShareDialog {
            val shareDialog = ShareDialog()
            shareDialog.setShareType(mShareType)
                    .setTitle(mTitle)
                    .setDescription(mDescription)
                    .setShareUrl(mShareUrl)
                    .setThumbData(mThumbData)
                    .setMiniAppId(mMiniAppId)
                    .setPages(mPages)
                    .setOnShareItemClickListener(mOnShareItemClickListener)
            return shareDialog
        }
    }

}
