/*
 * Manages embedded mini-programs through DCUniMPSDK: SDK setup, packaged wgt files, remote updates
 * and launching. After a successful SDK init it registers the event bridge, records the version of
 * each packaged wgt, and copies each wgt from assets to the external cache, releasing it to the
 * run path when needed. openUniMP looks up a download URL and remote version in the cached
 * mini-program list. When the remote code is higher than the installed one, it downloads and
 * releases the new wgt before opening. The isCloseFinshed flag is shared by all these paths, so a
 * new open is ignored until the previous one fails or its mini-program closes.
 */
package com.fenvolin.uniapp

import android.text.TextUtils
import com.alibaba.fastjson.JSON
import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.extension.d
import com.fenvolin.common.extension.json2map
import com.fenvolin.common.model.UniappInfo
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.uni.UniAppService
import com.fenvolin.common.utils.CacheDataUtil
import io.dcloud.feature.sdk.DCSDKInitConfig
import io.dcloud.feature.sdk.DCUniMPSDK
import io.dcloud.feature.unimp.config.IUniMPReleaseCallBack
import io.dcloud.feature.unimp.config.UniMPOpenConfiguration
import io.dcloud.feature.unimp.config.UniMPReleaseConfiguration
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import org.json.JSONObject

class UniAppServiceImpl : UniAppService {

    /**
     * Packaged wgt versions, filled by initLocalWgtVersions; initUniAppAssets reads the first
     * entry that matches an app id.
     */
    private val mLocalWgtVersionInfos: MutableList<UniappInfo> = mutableListOf()
    /**
     * True when no mini-program is open or opening; openUniMP checks it first, and every failure
     * path and the SDK close callback set it back to true.
     */
    private var isCloseFinshed: Boolean = true

    /**
     * 需要将wgt资源文件放到项目的assets文件夹下
     */
    private fun copyAssetsWgtToSD() {
        // Each id here also needs an entry in mLocalWgtVersionInfos; otherwise a wgt already in
        // the cache counts as packaged version 0 and is never refreshed.
        initUniAppAssets("__UNI__20E1901")
        initUniAppAssets("__UNI__48FDF0B")
    }

    /**
     * 获取小程序下载资源文件的地址
     *
     * @param appId
     * @return
     */
    private fun getDetailUrl(appId: String): String {
        var detailUrl = ""
        CacheDataUtil.getUniappList()?.run {
            if (isEmpty()) {
                return detailUrl
            }
            // return@loop only ends the current lambda call, so iteration goes on and the last
            // matching entry decides the URL; a null or empty list yields "".
            forEach loop@{ info ->
                info.run {
                    if (appId == uniId) {
                        detailUrl = this.detailUrl ?: ""
                        //当只要求拿第一个时，直接吧return@loop换成return detailUrl
                        return@loop
                    }
                }
            }
        }
        return detailUrl
    }

    /**
     * 获取小程序本地资源文件的版本号
     *
     * @param appId
     * @return
     */
    private fun getMaxLocalWgtVersionCode(appId: String): Int =
        with(DCUniMPSDK.getInstance().getAppVersionInfo(appId)) {
            // A null version info from the SDK counts as 0, so any positive remote or packaged
            // code compares as newer.
            if (this == null) 0 else getInt("code")
        }

    /**
     * 获取远程小程序资源文件的版本号
     *
     * @param appId
     * @return
     */
    private fun getRemoteVersionCode(appId: String): Int {
        var remoteVersion = 0
        CacheDataUtil.getUniappList()?.run {
            if (isEmpty()) {
                return remoteVersion
            }
            forEach { info ->
                info.run {
                    // Later matches overwrite earlier ones, e.g. entries "118" then "120" for the
                    // same id give 120; a non-numeric versionCode makes toInt throw
                    // NumberFormatException out of this method.
                    if (appId == uniId && !TextUtils.isEmpty(versionCode)) {
                        remoteVersion = versionCode!!.toInt()
                    }
                }
            }
        }
        return remoteVersion
    }

    /**
     * The same name is used for the asset inside assets and for the file under the external cache
     * directory.
     */
    private fun getUniAppAssetsPath(appId: String): String {
        return "$appId.wgt"
    }

    /**
     * 获取会释放到SD卡的路径，这里我放到了SD的cache目录下。根据业务需求，可以是别的路径
     *
     * @param appId
     * @return
     */
    private fun getUniAppExternalCachePath(appId: String): String {
        return "${BaseApp.appContext.externalCacheDir?.path}/${getUniAppAssetsPath(appId)}"
    }

    /**
     * 释放到到SD卡的文件夹
     *
     * @param appId
     * @return
     */
    private fun getUniAppFile(appId: String): File {
        val file = File(getUniAppExternalCachePath(appId))
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    /**
     * 获取wgt的路径。在调用wgt之前，需要将wgt资源文件放到SD卡指定路径下
     *
     * @param appId
     * @return
     */
    private fun getUniAppPath(appId: String): String {
        // 若放到assets目录下，则需要释放后取得路径
        return getUniAppExternalCachePath(appId)
    }

    /**
     * 启动小程序
     *
     * @param appId
     * @param path  小程序内的页面路径
     * @param args
     */
    private fun gotoUniapp(
            appId: String,
            path: String?,
            args: JSONObject?
    ) {
        // An exception from openUniMP clears the busy flag so a later openUniMP can retry; on
        // success the flag stays false until the SDK close callback.
        try {
            // 打开小程序的配置，包括是否有自定义启动页等
            DCUniMPSDK.getInstance().openUniMP(BaseApp.appContext, appId, UniMPOpenConfiguration().apply {
                // 自定义启动页配置
                splashClass = MySplashView::class.java
                // 打开小程序内的某个页面。若path为空，则直接打开小程序首页
                redirectPath = path
                // 给小程序传递数据
                extraData = args
            })
            isCloseFinshed = false
        } catch (ex: Exception) {
            isCloseFinshed = true
            ex.printStackTrace()
        }
    }

    /**
     * 初始化小程序资源文件版本号
     */
    private fun initLocalWgtVersions() {
        mLocalWgtVersionInfos.add(UniappInfo().apply {
            uniId = "__UNI__20E1901"
            versionCode = "100"
        })
        mLocalWgtVersionInfos.add(UniappInfo().apply {
            uniId = "__UNI__48FDF0B"
            versionCode = "119"
        })
    }

    /**
     * 向SD卡释放wgtfile到完整路径
     */
    private fun initUniAppAssets(appId: String) {
        val wgtFileName = getUniAppAssetsPath(appId)
        // If a copy is already in the cache, only a packaged version higher than the one the SDK
        // reports triggers a new copy and release; e.g. packaged 119 against installed 100 copies,
        // while 119 against 119 does nothing.
        if (File(getUniAppPath(appId)).exists()) {
            var localWgtVersionCode = 0
            // The label is on run, so return@loop ends the whole search at the first matching
            // entry that has a version.
            mLocalWgtVersionInfos.run loop@{
                forEach { info ->
                    info.run {
                        if (!TextUtils.isEmpty(uniId) && uniId == appId && !TextUtils.isEmpty(versionCode)) {
                            localWgtVersionCode = versionCode!!.toInt()
                            return@loop
                        }
                    }
                }
            }
            val currentCode = getMaxLocalWgtVersionCode(appId)
            if (localWgtVersionCode > currentCode) {
                // The release to the run path starts only in finish, after FileUtil has written
                // the asset to the cache path; the release result is ignored.
                FileUtil.copyAssets(
                    BaseApp.appContext,
                    wgtFileName,
                    getUniAppPath(appId),
                    object : CodeFileCallBack {
                        override fun finish() {
                            //复制释放资源完成，解压wgt资源到运行的路径
                            val configuration = UniMPReleaseConfiguration()
                            configuration.wgtPath = getUniAppPath(appId)
                            DCUniMPSDK.getInstance().releaseWgtToRunPath(appId, configuration) { _, _ ->
                            }
                        }
                    })
            }
        } else {
            // With no cached copy, the asset is always copied and released, whatever version is
            // installed.
            FileUtil.copyAssets(
                BaseApp.appContext,
                wgtFileName,
                getUniAppPath(appId),
                object : CodeFileCallBack {
                    override fun finish() {
                        //复制释放资源完成，解压wgt资源到运行的路径
                        val configuration = UniMPReleaseConfiguration()
                        configuration.wgtPath = getUniAppPath(appId)
                        DCUniMPSDK.getInstance().releaseWgtToRunPath(appId, configuration) { _, _ ->
                        }
                    }
                })
        }
    }

    /**
     * 注册Native API
     */
    private fun registerNativeApi() {
        // Each event sent from a mini-program is passed to JSApiManager by event name; data that
        // is not a map leaves the arguments as an empty map.
        DCUniMPSDK.getInstance().setOnUniMPEventCallBack { unimpAppid, event, data, pCallback ->
            var argsMap: MutableMap<String, Any> = LinkedHashMap()
            if (data != null) {
                try {
                    @Suppress("UNCHECKED_CAST")
                    argsMap = data as MutableMap<String, Any>
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // A null or empty reply sends nothing back to the mini-program; otherwise a non-empty
            // baseUrl field is returned alone as a string, and any other reply is returned as the
            // parsed JSON.
            JSApiManager.instance.executeCommand(event, argsMap) { key: String, data: String? ->
                data?.run {
                    if (isNotEmpty()) {
                        @Suppress("UNCHECKED_CAST")
                        val dataMap = json2map(this) as MutableMap<String, Any>
                        val baseUrl = dataMap["baseUrl"] as String?
                        if (!baseUrl.isNullOrEmpty()) {
                            pCallback.invoke(baseUrl)
                        } else {
                            pCallback.invoke(JSON.parse(data))
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the target file with the stream's contents in 1024-byte chunks; the output is
     * closed in every case, and on a read or write failure the input is closed and the exception
     * rethrown.
     */
    private fun writeFile(inputStream: InputStream?, file: File) {
        if (file.exists()) {
            file.delete()
        }
        val fos = FileOutputStream(file)
        val bytes = ByteArray(1024)
        var len: Int
        try {
            while (inputStream!!.read(bytes).apply {
                        len = this
                    } != -1) {
                fos.write(bytes, 0, len)
            }
        } catch (e2: Exception) {
            if (inputStream != null) {
                inputStream.close()
            }
            throw e2
        } finally {
            fos.close()
        }
    }

    /**
     * Must run before openUniMP; the close callback is registered whatever the init result.
     */
    override fun init() {
        val config = DCSDKInitConfig.Builder()
                .setCapsule(false)
                // 小程序顶部胶囊（menu）默认条目字号
                .setMenuDefFontSize("16px")
                .setMenuDefFontColor("#000000")
                .setMenuDefFontWeight("normal")
                .setEnableBackground(false)
                .build()

        // Order matters: versions must be recorded before copyAssetsWgtToSD compares them, and all
        // three run only after a successful init.
        DCUniMPSDK.getInstance().initialize(BaseApp.appContext, config) { initResult ->
            if (initResult) {
                registerNativeApi()
                initLocalWgtVersions()
                copyAssetsWgtToSD()
            }
        }
        DCUniMPSDK.getInstance().setUniMPOnCloseCallBack {
            isCloseFinshed = true
        }
    }

    override fun openUniMP(appId: String, page: String?, arguments: JSONObject?) {
        // A second call while a mini-program is opening or open returns at once.
        if (!isCloseFinshed) return
        isCloseFinshed = false
        val detailUrl = getDetailUrl(appId)
        // An id with no entry or an empty download URL in the cached list is never opened, even
        // when a wgt is installed.
        if (TextUtils.isEmpty(detailUrl)) {
            isCloseFinshed = true
            return
        }
        val remoteVersionCode = getRemoteVersionCode(appId)
        val currentCode = getMaxLocalWgtVersionCode(appId)
        d("remoteAppVersion: $remoteVersionCode, currentCode: $currentCode", "AAA")
        // E.g. remote "120" against installed 119 downloads and releases first; remote 119, or a
        // missing version counted as 0, opens the installed version directly.
        if (remoteVersionCode > currentCode) {
            val file = getUniAppFile(appId)
            //下载wgt并复制释放资源
            ApiClient.instance!!.get(ICommonApi::class).downloadFile(detailUrl)
                    .subscribeOn(Schedulers.io())
                    .map { responseBody ->
                        responseBody.byteStream()
                    }
                    .doOnNext { inputStream ->
                        writeFile(inputStream, file)
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ inputStream ->
                        //复制释放资源完成，解压wgt资源到运行的路径
                        val configuration = UniMPReleaseConfiguration()
                        // doOnNext has already written the whole body to this path on the io
                        // thread before this runs on the main thread.
                        configuration.wgtPath = getUniAppPath(appId)
                        // Only release code 1 opens the mini-program; any other code clears the
                        // busy flag.
                        DCUniMPSDK.getInstance().releaseWgtToRunPath(appId, configuration, object : IUniMPReleaseCallBack {
                            override fun onCallBack(code: Int, data: Any?) {
                                if (code == 1) {
                                    gotoUniapp(appId, page, arguments)
                                } else {
                                    isCloseFinshed = true
                                }
                            }
                        })
                    }, { e ->
                        isCloseFinshed = true
                        // A failed download or write has already cleared the busy flag, so the
                        // next openUniMP can retry.
                        e.printStackTrace()
                    })
        } else {
            gotoUniapp(appId, page, arguments)
        }
    }

    override fun sendEvent(event: String, data: String) {

    }

}
