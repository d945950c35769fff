/*
 * Shows the user's saved bus lines in a list and decorates each line with a live stop count from a
 * remote API and with its reminder flag. `loadData` reads the saved lines from the local database
 * and passes them to `fetchRealTimeData`. That method sends one request for all lines, copies each
 * result back by position, then calls `loadCollectedLines` to set `remind` from a second database
 * query. Every stage posts the same list objects to `selriFenLiveData`, the data source of the
 * `RecyclerViewModel` built in `init`. `addCollection` and `removeCollection` write the reminder
 * flag on a worker thread, then patch the matching in-memory entry and repost the list.
 */
package com.fenvolin.soltaria.viewmodel

import android.app.Application
import android.content.Context
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.fenvolin.soltaria.BR as BindingIds
import app.soltaria.api.BusDataApi
import app.solvetro.StationReminder
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.ItemSelriFenBinding
import com.fenvolin.soltaria.db.SelriFenDatabase
import com.fenvolin.soltaria.model.SelriFen
import com.fenvolin.soltaria.model.FavoriteLine
import com.fenvolin.soltaria.model.FavoriteLinesRealTimeDataRequest
import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.databinding.service.RecyclerViewService
import com.fenvolin.common.databinding.viewmodel.RecyclerViewModel
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.ToastUtil
import java.util.concurrent.Executors

class LineCollectionViewModel(mApplication: Application) : BaseViewModel(mApplication),
    RecyclerViewService<SelriFen, ItemSelriFenBinding> {
    /**
     * Built once in `init` and exposed through `rvm`; it renders whatever list `selriFenLiveData`
     * holds.
     */
    private var recyclerViewModel: RecyclerViewModel<SelriFen, ItemSelriFenBinding>?

    private var selriFenLiveData: MutableLiveData<List<SelriFen>> =
        MutableLiveData()

    /**
     * The `!!` throws when `ApiClient.instance` is null, so the client must exist before this view
     * model is constructed.
     */
    private var apiService: BusDataApi = ApiClient.instance!!.createRetrofit(
        BusDataApi::class.java
    )

    override fun loadData() {
        queryAllCollectedLines()
    }

    fun queryAllCollectedLines() {
        SelriFenDatabase.getDatabase(mApplication).selriFenDao()
            .getLinesByAppKey("")
            .compose(NetworkScheduler.composeSingle()).subscribeData(this, { list ->
                fetchRealTimeData(list)
            }, {
                // A failed database read is handled like an empty one, so the list is cleared to
                // null and no network request is sent.
                fetchRealTimeData(null)
            }
        )
    }

    override fun onViewBound(context: Context) {
        // Delegates to the `RecyclerViewService` implementation of `onViewBound`.
        super<RecyclerViewService>.onViewBound(context)
    }

    init {
        // `selriFenLiveData` is declared above this block, so it is already set when it is
        // passed here.
        recyclerViewModel = RecyclerViewModel(
            null,
            null,
            null,
            null,
            R.layout.item_collected_line,
            BindingIds.line,
            ItemClickListener.instance,
            null,
            null,
            null,
            null,
            null,
            null,
            selriFenLiveData as LiveData<MutableList<SelriFen>?>
        )
    }

    /**
     * Getter and setter both go straight to `recyclerViewModel`, so a view model assigned here
     * replaces the one built in `init`.
     */
    override var rvm: RecyclerViewModel<SelriFen, ItemSelriFenBinding>?
        get() = this.recyclerViewModel
        set(rvm) {
            this.recyclerViewModel = rvm
        }

    /**
     * Fills the shared request fields. Fixed identifiers, a millisecond timestamp and device
     * details are always set.
     */
    fun fillRequestParams(request: FavoriteLinesRealTimeDataRequest) {
        request.xiaomaAppId = "YOUR_APP_KEY"
        request.appKey = "YOUR_APP_KEY"
        request.timeRequest = System.currentTimeMillis()
        request.versionName = "1.1.1"
        request.versionCode = "111"
        request.phoneVersion = CacheDataUtil.getPhoneVersion()
        request.phoneModel = CacheDataUtil.getPhoneModel()
        request.phoneManufacturer = CacheDataUtil.getPhoneManufacturer()
        request.deviceType = 1
        val isLogin = UserInfoManager.isLogin()
        // User id, token and mobile are set only for a logged-in user. If `getLoginInfo` returns
        // null they stay null.
        if (isLogin) {
            val loginInfo = UserInfoManager.getLoginInfo()
            request.userId = loginInfo?.userId
            request.token = loginInfo?.token
            request.mobile = loginInfo?.mobile
        }
        // A missing push token is sent as an empty string instead of null.
        request.pushToken = CacheDataUtil.getPushToken() ?: ""
        request.deviceId = CacheDataUtil.getDeviceID()
        request.appType = 3
        request.codeType = 1
        request.cityCode = "330600"
    }

    private fun fetchRealTimeData(selriFenList: List<SelriFen>?) {

        // With nothing saved, the list is set to null and no request is sent.
        if (selriFenList.isNullOrEmpty()) {
            selriFenLiveData.value = null
            return
        }
        // The request lists lines in the same order as `selriFenList`. The index matching in
        // the success callback relies on this.
        val lineList = ArrayList<FavoriteLine>(selriFenList.size)
        for (selriFen in selriFenList) {
            val line = FavoriteLine()
            line.stopId = selriFen.collectionStationId
            line.lineId = selriFen.lineId

            lineList.add(line)
        }
        val request = FavoriteLinesRealTimeDataRequest(lineList)
        fillRequestParams(request)

        // On success, each result is matched to a saved line by index. On failure, the list is
        // posted with its existing stop counts and reminder flags.
        apiService.getFavoriteLinesRealTime(request).compose(NetworkScheduler.compose()).subscribeData(
            this,
            { lineRealTimeDataList ->
                var i = 0
                val length: Int = selriFenList.size
                while (i < length) {
                    val selriFen = selriFenList[i]
                    // A short or null response leaves the remaining lines unchanged. For example,
                    // with 3 saved lines and 2 results, index 2 keeps its old
                    // `stopsFromCurrentStation`.
                    if (lineRealTimeDataList != null && i < lineRealTimeDataList.size) {
                        selriFen.stopsFromCurrentStation =
                            (lineRealTimeDataList[i].stopsFromCurrentStation)
                    }
                    i++
                }
                loadCollectedLines(selriFenList)
                // The list is posted now with the new stop counts. `loadCollectedLines` posts the
                // same objects again after its query, and that second post carries the updated
                // `remind` values.
                getSelriFenLiveData().postValue(selriFenList)
            }, { code, message ->
                getSelriFenLiveData()
                    .postValue(selriFenList)
            }
        )
    }

    fun getSelriFenLiveData(): MutableLiveData<List<SelriFen>> {
        return selriFenLiveData;
    }

    /**
     * Handles taps on list rows. It opens the line-detail route with the tapped line's station id,
     * name and line id.
     */
    class ItemClickListener : OnItemClickListener {
        override fun onItemClick(
            baseQuickAdapter: BaseQuickAdapter<*, *>,
            view: View,
            i: Int
        ) {
            // The adapter's items are taken to be `SelriFen`. Any other item type throws
            // `ClassCastException`.
            val selriFen: SelriFen =
                baseQuickAdapter.getItem(i) as SelriFen

            ARouter.getInstance().build("/bus_live/lineDetail")
                .withString("station_id", selriFen.collectionStationId)
                .withString("line_name", selriFen.lineName)
                .withString("line_id", selriFen.lineId)
                .navigation()
        }

        companion object {
            /**
             * One shared instance is passed to every `RecyclerViewModel`. It keeps no state, so
             * sharing it is enough.
             */
            val instance: ItemClickListener = ItemClickListener()
        }
    }

    fun addCollection(lineId: String,
                      stationId: String) {
        // Each call creates its own single-thread executor. The database update runs before
        // `updateRemindState`, so the keyed lookup sees the new flag.
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute {
            SelriFenDatabase.getDatabase(mApplication).selriFenDao()
                .updateLine(
                    lineId,
                    stationId,
                    1,
                    ""
                )
            // Flag 1 turns the reminder on here. Polling is then started through `StationReminder`
            // if an instance exists.
            updateRemindState(lineId,stationId, 1)
            StationReminder.getInstance()?.startPolling()
        }
    }

    fun removeCollection(lineId: String,
                         stationId: String) {
        val executorService = Executors.newSingleThreadExecutor()
        executorService.execute {
            SelriFenDatabase.getDatabase(mApplication).selriFenDao()
                .updateLine(
                    lineId,
                    stationId,
                    2,
                    ""
                )
            // Flag 2 turns the reminder off. Polling is started the same way as in
            // `addCollection`.
            updateRemindState(lineId, stationId, 2)
            StationReminder.getInstance()?.startPolling()
        }
    }

    /**
     * Looks up the line by its keys. On success it closes the loading dialog, updates the
     * in-memory entry and shows a toast. On error it only closes the dialog.
     */
    fun updateRemindState(lineId: String,
                          stationId: String, remind:Int){
        SelriFenDatabase.getDatabase(mApplication).selriFenDao()
            .getLinesByKeys(lineId, stationId,"")
            .compose(NetworkScheduler.composeSingle()).subscribeData(this, { selriFen ->
                dismissLoadingDialog()
                updateRemind(lineId, stationId, remind)
                // Only 1 selects the first message. Any other value shows the second one.
                if (1==remind) {
                    ToastUtil.showShort("开启提醒成功")
                } else {
                    ToastUtil.showShort("取消提醒成功")
                }
            }, { _ ->

                dismissLoadingDialog()
            }
        )
    }

   /**
    * Sets `remind` on every entry whose non-empty line id and station id both match the given ids.
    * A null or empty list leaves everything as it is.
    */
   private fun updateRemind(lineId: String,
                            stationId: String, remind:Int) {
       selriFenLiveData.value?.run {
           if (this.isNullOrEmpty()) {
               return
           }
           for (selriFen in this) {
               if (!TextUtils.isEmpty(selriFen.lineId)
                   && selriFen.lineId == lineId
                   && !TextUtils.isEmpty(selriFen.collectionStationId)
                   && selriFen.collectionStationId == stationId) {
                   selriFen.remind=remind
               }
           }
           // Reposts the same list instance so that observers redraw the changed flags.
           selriFenLiveData.postValue(selriFenLiveData.value)
       }
    }

    /**
     * Queries the reminder rows and marks each line with 1 if a row matches it, or with 2 if none
     * does.
     */
    private fun loadCollectedLines(selriFenList: List<SelriFen>?) {
        SelriFenDatabase.getDatabase(mApplication).selriFenDao()
            .getLinesById("")
            .compose(NetworkScheduler.composeSingle()).subscribeData(this, { remindLines ->
                 if (selriFenList != null && selriFenList.isNotEmpty() && remindLines != null && remindLines.isNotEmpty()){
                     for (recent in selriFenList){
                         // A match needs equal non-empty `lineId` and equal non-empty
                         // `collectionStationId`. For example, line "12" at station "A" gets 1
                         // only if a reminder row holds both "12" and "A".
                         if (remindLines.any { remindLine -> !TextUtils.isEmpty(recent.lineId) && (recent.lineId==remindLine.lineId)
                                 && !TextUtils.isEmpty(recent.collectionStationId) && (recent.collectionStationId==remindLine.collectionStationId) }){
                             recent.remind = 1
                         }else{
                             recent.remind = 2

                         }
                     }
                 }
                getSelriFenLiveData().postValue(selriFenList)
            }, {
                // On a query error, the list is posted with its flags unchanged.
                getSelriFenLiveData().postValue(  selriFenList)
            }
        )
    }

}
