/*
 * Fetches home-screen data through AppApi, passes the results to the UI through LiveData fields,
 * and downloads the opening-ad image to local storage. Each fetch builds a parameter map, adds the
 * common parameters through BaseRequestParam, applies NetworkScheduler's composition and
 * subscribes. On success the payload is written to a LiveData field; the message, home-config,
 * news and uniapp fetches write null on failure, so observers must treat null as "no data".
 * fetchOpenAdInfo hands a valid first item to downloadBannerImage. That method saves the ad in
 * CacheDataUtil with a local file path, either at once if the file already exists or later from
 * BannerDownloadListener when the download completes.
 */
package com.fenvolin.shaoxing.viewmodel

import android.app.Application
import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import app.api.AppApi
import com.alibaba.android.arouter.utils.TextUtils
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.base.BaseRequestParam
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.model.HomeConfigResponse
import com.fenvolin.common.model.UniappInfo
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.CacheDataUtil
import com.liulishuo.filedownloader.BaseDownloadTask
import com.liulishuo.filedownloader.FileDownloadListener
import com.liulishuo.filedownloader.FileDownloader
import java.io.File

class HomeViewModel(mApplication: Application) : BaseViewModel(mApplication) {

    /**
     * Written with postValue, and set to null both for an empty page and for an error, so
     * NoticeActivity sees the same value in both cases.
     */
    val messageLiveData = MutableLiveData<List<ConfigBlock>>()
    val homeConfigLiveData = MutableLiveData<HomeConfigResponse>()
    val newsLiveData = MutableLiveData<List<ConfigBlock>>()
    val uniappLiveData = MutableLiveData<List<UniappInfo>>()
    /**
     * One Retrofit service shared by most fetch methods; fetchUniappInfo builds its own instance
     * each call.
     */
    val mApi = ApiClient.getInstance()!!.createRetrofit(AppApi::class)

    fun fetchUniappInfo() {
        val params = BaseRequestParam().addCommonParamWithMap()
        val observable = ApiClient.getInstance()!!.createRetrofit(AppApi::class).getCustomConfig(params)
            .compose(NetworkScheduler.compose())
        observable.subscribeData(this, { list ->
            uniappLiveData.value = list
        },{ _, _ ->
            uniappLiveData.value = null
        })
    }

    fun fetchHomeConfig() {
        val observable = mApi.getHomeConfig(BaseRequestParam().addCommonParamWithMap())
            .compose(NetworkScheduler.compose())
        observable.subscribeData({ response ->
            homeConfigLiveData.value = response
        },{ _, _ ->
            homeConfigLiveData.value = null
        })
    }

    fun fetchMessageList(page: Int) {
        // The page size is fixed at 10 and pages count from 1, matching the counter in
        // NoticeActivity.
        val params = mutableMapOf(
            "page" to page,
            "code" to "MODE4",
            "limit" to 10,
        )
        val observable = mApi.getMessageList(BaseRequestParam().addCommonParamWithMap(params))
            .compose(NetworkScheduler.compose())
        // An empty list is turned into null so the UI has a single "nothing" value to check.
        observable.subscribeData(this, { list ->
            //list为null需要告知 到 UI层的 数据接收处理
            if (list.isNullOrEmpty()) {
                // postValue may be called from any thread and delivers on the main thread. If
                // several values are posted before delivery, observers receive only the last one.
                messageLiveData.postValue(null)
            } else {
                messageLiveData.postValue(list)
            }
        },{ _,_ ->
            messageLiveData.postValue(null)
        })
    }

    fun fetchNewsList(page: Int, pageSize: Int) {
        // Unlike fetchMessageList, the page size comes from the caller.
        val params = BaseRequestParam().addCommonParamWithMap(
            mutableMapOf(
                "code" to "MODE43",
                "page" to page,
                "limit" to pageSize
            )
        )
        val observable = mApi.getCommonMsgList(params).compose(NetworkScheduler.compose())
        observable.subscribeData(this, { list ->
            newsLiveData.value = list
        },{ _, _ ->
            newsLiveData.value = null
        })
    }

    fun reset() {

    }

    fun fetchOpenAdInfo() {
        // Only the first item of the first page of results is used.
        val params = BaseRequestParam().addCommonParamWithMap(
            mutableMapOf(
                "code" to "MODE10",
                "page" to 1,
                "limit" to 10
            )
        )
        val observable = mApi.getMessageListAlt(params).compose(NetworkScheduler.compose())
        observable.subscribeData(this, { list ->
            if (!list.isNullOrEmpty() && !TextUtils.isEmpty(list[0].bannerImageUrl) && Patterns.WEB_URL.matcher(
                    list[0].bannerImageUrl
                ).matches()
            ) {
                downloadBannerImage(list[0])
            } else {
                CacheDataUtil.clearOpenAdInfo()
            }
        })
    }

    // Downloads the ad image into the "openAds" folder unless it is already there
    private fun downloadBannerImage(configBlock: ConfigBlock) {
        // With no URL there is nothing to download or cache.
        if (TextUtils.isEmpty(configBlock.bannerImageUrl)) {
            return
        }
        val adsDir = File(BaseApp.appContext.getExternalFilesDir(null), "openAds")
        if (!adsDir.exists()) {
            adsDir.mkdirs()
        }
        val bannerImageUrl = configBlock.bannerImageUrl!!
        val file = File(adsDir, bannerImageUrl.substring(bannerImageUrl.indexOf("/"))).canonicalFile
        // A name that canonicalises to a path outside the folder, for example through "..", is
        // dropped and no ad info is saved.
        if (!file.path.startsWith(adsDir.canonicalPath + File.separator)) {
            return
        }
        // An existing file counts as already downloaded, and the cached ad info is saved with its path.
        if (file.exists()) {
            configBlock.bannerImageUrl = file.absolutePath
            CacheDataUtil.setOpenAdInfo(configBlock)
            return
        }
        // The download goes straight to the target file with one automatic retry; the ad info is
        // saved only from the listener.
        FileDownloader.getImpl()
            .create(configBlock.bannerImageUrl)
            .setPath(file.absolutePath)
            .setAutoRetryTimes(1)
            .setListener(BannerDownloadListener(configBlock))
            .start()
    }

    /**
     * Holds the ConfigBlock to update; completed is the only callback that does anything.
     */
    internal class BannerDownloadListener(private val configBlock: ConfigBlock) :
        FileDownloadListener() {
        override fun pending(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {

        }

        override fun progress(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
        override fun completed(task: BaseDownloadTask?) {
            // The remote URL is replaced with the downloaded file's path, so the saved ad points
            // at local storage.
            configBlock.bannerImageUrl = task?.targetFilePath
            CacheDataUtil.setOpenAdInfo(configBlock)
        }

        override fun paused(task: BaseDownloadTask?, soFarBytes: Int, totalBytes: Int) {}
        /**
         * A failed download leaves the stored ad info as it was.
         */
        override fun error(task: BaseDownloadTask?, e: Throwable?) {}
        override fun warn(task: BaseDownloadTask?) {}
    }
}
