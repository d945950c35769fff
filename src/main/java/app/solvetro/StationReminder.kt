/*
 * Polls the user's saved lines every ten seconds, asks the bus data API where each bus is relative
 * to its saved stop, and alerts when a bus is within the configured number of stops. startPolling
 * schedules loadCollectedLines, which turns the database rows into favoriteLines and hands them to
 * fetchLineRealTimeData. That method builds the request with fillRequestDefaults, and for each
 * qualifying result posts a notification that opens LineDetailActivity, rings for ten seconds and
 * writes the item back to the database. All callers share one singleton, one MediaPlayer, a lazily
 * created NotificationManager and a running notification id counter.
 */
package app.solvetro

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaPlayer
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import app.soltaria.api.BusDataApi
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.activity.LineDetailActivity
import com.fenvolin.soltaria.db.SelriFenDatabase
import com.fenvolin.soltaria.model.SelriFen
import com.fenvolin.soltaria.model.FavoriteLine
import com.fenvolin.soltaria.model.FavoriteLinesRealTimeDataRequest
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.extension.e
import com.fenvolin.common.extension.subscribeData
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.network.ApiClient
import com.fenvolin.common.network.NetworkScheduler
import com.fenvolin.common.utils.CacheDataUtil
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

//路线到站提醒/收藏路线到站提醒
class StationReminder private constructor() {
    /**
     * Rebuilt from the database on every poll result and sent as the body of the real-time
     * request.
     */
    private val favoriteLines = java.util.ArrayList<FavoriteLine>()
    /**
     * One thread runs the polling task, so two poll ticks never overlap on this executor.
     */
    private val scheduler = Executors.newSingleThreadScheduledExecutor()
    private val context = BaseApp.appContext
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * A single Runnable instance is kept so the same delayed stop can be posted after each ring.
     */
    private val stopRingRunnable = Runnable { stopRing() }
    private val api = ApiClient.getInstance()!!.get(BusDataApi::class)
    private var notificationManager: NotificationManager? = null
    /**
     * Incremented before each notify, so the first reminder uses id 1 and later ones stack instead
     * of replacing earlier notifications.
     */
    private var notificationId = 0
    private val mediaPlayer: MediaPlayer
    private var pollFuture: ScheduledFuture<*>? = null
    /**
     * Maximum stop count that still triggers a reminder; read once in init, so a later change to
     * the cached value is not seen by an existing instance.
     */
    private var remindAhead= 0

    companion object {
        @SuppressLint("StaticFieldLeak")
        private var instance: StationReminder? = null
        /**
         * Double-checked locking: the unsynchronized check skips the lock once the instance
         * exists, and the inner check stops two racing threads from both constructing one.
         */
        fun getInstance(): StationReminder? {
            if (instance == null) {
                synchronized(StationReminder::class.java) {
                    if (instance == null) {
                        instance = StationReminder()
                    }
                }
            }
            return instance
        }
    }

    init {
        remindAhead= CacheDataUtil.getRemindAhead()

        mediaPlayer = MediaPlayer()
    }

    /**
     * Fills the identity, device and location fields every real-time request carries. User id,
     * token and mobile are set only when logged in and otherwise keep whatever the request already
     * holds, and a null push token is sent as an empty string. The timestamp is taken at call
     * time, so each poll sends a fresh value.
     */
    fun fillRequestDefaults(request:FavoriteLinesRealTimeDataRequest) {
        request.xiaomaAppId = "YOUR_APP_KEY"
        request.appKey = "YOUR_APP_KEY"

        request.timeRequest = System.currentTimeMillis()
        request.versionName = "1.1.1"
        request.versionCode = "111"

        request.phoneVersion = CacheDataUtil.getPhoneVersion()
        request.phoneModel = CacheDataUtil.getPhoneModel()
        request.phoneManufacturer = CacheDataUtil.getPhoneManufacturer()
        request.deviceType = 1

        if (UserInfoManager.isLogin()) {
            val loginInfo = UserInfoManager.getLoginInfo()
            request.userId = loginInfo?.userId
            request.token = loginInfo?.token
            request.mobile = loginInfo?.mobile
        }
        val pushToken = CacheDataUtil.getPushToken()
        request.pushToken = pushToken ?: ""
        request.deviceId = CacheDataUtil.getDeviceID()
        request.appType = 3

        request.codeType = 1
        request.cityCode = "330600"
    }

    /**
     * On Android O and later the platform builder is used with the channel id that createChannel
     * registers; a different id here would leave the notification without a channel. Older
     * versions use NotificationCompat without a channel. Both variants auto-cancel when tapped.
     */
    private fun createNotification(
        pendingIntent: PendingIntent,
        title: String,
        content: String
    ): Notification {
        val notification: Notification
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notification = Notification.Builder(context)
                .setContentIntent(pendingIntent)
                .setContentTitle(title)
                .setContentText(content)
                .setWhen(System.currentTimeMillis())
                .setChannelId("channel_id_station_notification")
                .setTicker("到站提醒")
                .setSmallIcon(context.applicationInfo.icon)
                .setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher_background))
                .setAutoCancel(true)
                .build()
        } else {
            val builder = NotificationCompat.Builder(context)
            builder.setContentIntent(pendingIntent)
            builder.setSmallIcon(context.applicationInfo.icon)
            builder.setLargeIcon(BitmapFactory.decodeResource(context.resources, R.drawable.ic_launcher_background))
            builder.setWhen(System.currentTimeMillis())
            builder.setAutoCancel(true)
            builder.setTicker("到站提醒")
            builder.setContentTitle(title)
            builder.setContentText(content)
            notification = builder.build()
        }
        return notification
    }

    /**
     * 创建通知通道
     *
     * @param channelId
     * @param channelName
     */
    @TargetApi(Build.VERSION_CODES.O)
    private fun createChannel(channelId: String, channelName: String, importance: Int) {
        // Called before each notification on O and later; repeating it with the same id keeps a
        // single channel rather than creating another.
        val notificationChannel = NotificationChannel(channelId, channelName, importance)
        notificationChannel.lightColor = Color.GRAY
        notificationChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
        val manager = getOrCreateNotificationManager()
        manager!!.createNotificationChannel(notificationChannel)
    }

    /**
     * Caches the system service on first use so later calls reuse it.
     */
    private fun getOrCreateNotificationManager(): NotificationManager? {
        if (notificationManager == null) {
            notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        return notificationManager
    }

    /**
     * Sends every saved line in one request, then decides per returned item whether to alert. An
     * empty or null response ends the handler without side effects.
     */
    private fun fetchLineRealTimeData(favoriteLines: List<FavoriteLine>) {
        val request=FavoriteLinesRealTimeDataRequest(favoriteLines)

        fillRequestDefaults(request)
        val lineRealTimeDataObserver = api.getFavoriteLinesRealTime(request).compose(
            NetworkScheduler.compose()
        )
        lineRealTimeDataObserver.subscribeData {
            if (it == null || it.isEmpty()) {
                return@subscribeData
            }
            for (item in it) {
                val restStopCount = item.stopsFromCurrentStation
                // Example with remindAhead 2: 1 or 0 stops left alerts, 3 stops left is skipped,
                // and -1 always alerts with the arriving-soon text.
                if ((restStopCount >= 0 && remindAhead >= restStopCount) || restStopCount == -1) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        createChannel(
                            "channel_id_station_notification",
                            "公交线路提醒",
                            NotificationManager.IMPORTANCE_HIGH
                        )
                    }
                    val intent = Intent(context, LineDetailActivity::class.java)

                    intent.putExtra("line_id", item.lineId)
                    intent.putExtra("station_id", item.stationId)
                    intent.putExtra("line_name", item.lineName)
                    intent.putExtra("from_notification", true)

                    // The request code matches the notification id used below, so every reminder
                    // keeps its own PendingIntent and its own extras.
                    val pendingIntent = PendingIntent.getActivity(
                        context, notificationId + 1, intent,
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_UPDATE_CURRENT
                    )
                    // If the line name already contains the route character it is used as is;
                    // otherwise the character is appended after the name. The same choice is
                    // repeated for the two special texts below.
                    val suffix =
                        if (!TextUtils.isEmpty(item.lineName) && item.lineName?.contains("路") == true) {
                            String.format("%s离%s还有%s站", item.lineName, item.stationName, restStopCount)
                        } else {
                            String.format("%s路离%s还有%s站", item.lineName, item.stationName, restStopCount)
                        }
                    var notification = createNotification(pendingIntent, "到站提醒", suffix)
                    // The default stop-count text is replaced for -1 (bus about to arrive) and for
                    // 0 (bus already at the stop).
                    if (restStopCount == -1) {
                        val wrapper =
                            if (!TextUtils.isEmpty(item.lineName) && item.lineName?.contains("路") == true) {
                                String.format("%s即将到达%s站", item.lineName, item.stationName)
                            } else {
                                String.format("%s路即将到达%s站", item.lineName, item.stationName)
                            }
                        notification = createNotification(pendingIntent, "到站提醒", wrapper)
                    } else if (restStopCount == 0) {
                        val wrapper =
                            if (!TextUtils.isEmpty(item.lineName) && item.lineName?.contains("路") == true) {
                                String.format("%s已到达%s站", item.lineName, item.stationName)
                            } else {
                                String.format("%s路已到达%s站", item.lineName, item.stationName)
                            }
                        notification = createNotification(pendingIntent, "到站提醒", wrapper)
                    }
                    // Stops any ring still playing from an earlier item before restarting, so
                    // several alerts in one response do not overlap sound.
                    stopRing()
                    playRemindRing()
                    // Schedules the ring to stop after 10000 ms, that is ten seconds.
                    mainHandler.postDelayed(stopRingRunnable, 10000)

                    getOrCreateNotificationManager()!!.notify(++notificationId, notification)
                    // A new single-thread executor runs updateLine so the database write happens
                    // off the thread that delivered the response.
                    Executors.newSingleThreadExecutor().execute({SelriFenDatabase
                        .getDatabase(context)
                        .selriFenDao().updateLine(
                            item.lineId,
                            item.stationId,
                            2,
                            "")})
                }
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun loadCollectedLines() {
        val lineDao = SelriFenDatabase.getDatabase(context).selriFenDao()
        val dataObserver = lineDao.getLinesById("")
                .compose(NetworkScheduler.composeSingle<List<SelriFen>>())

        dataObserver.subscribeData {
            this.favoriteLines.clear()
            if (it!!.isNotEmpty()) {
                for (line in it) {
                    if (line == null) continue
                    val favoriteLine: FavoriteLine = FavoriteLine()
                    favoriteLine.lineId = line.lineId
                    favoriteLine.stopId = line.collectionStationId
                    this.favoriteLines.add(favoriteLine)
                }
            }
            if (this.favoriteLines.size > 0) {
                fetchLineRealTimeData(this.favoriteLines)
            }

        }

    }

    /**
     * reset returns the player to its idle state so a new data source can be set each time. An
     * empty cached ring setting falls back to the bundled raw sound. Otherwise the setting is
     * split on commas and its second part is used as the data source. With fewer than two parts no
     * source is set, prepare throws, and the catch only logs it.
     */
    private fun playRemindRing() {
        try {
            mediaPlayer.reset()
            // A null cached ring value throws here and is caught and logged below, so no sound
            // plays.
            val remindRing = CacheDataUtil.getRemindRing()!!
            if (TextUtils.isEmpty(remindRing)) {
                val afd = context.applicationContext.resources.openRawResourceFd(R.raw.ms)
                if (afd != null) {
                    mediaPlayer.setDataSource(
                        afd.fileDescriptor,
                        afd.startOffset,
                        afd.length
                    )
                }

            } else {
                val split = remindRing.split(",".toRegex()).toTypedArray()
                if (split.size >= 2) {
                    mediaPlayer.setDataSource(remindRing.split(",".toRegex()).toTypedArray()[1])
                }
            }
            mediaPlayer.prepare()
            mediaPlayer.start()
        } catch (exception: Exception) {
            e(exception.localizedMessage)
        }
    }

    @SuppressLint("CheckResult")
    fun startPolling() {
        if (null != pollFuture) {
            pollFuture!!.cancel(true)
        }
        pollFuture = scheduler.scheduleAtFixedRate({
            try {
                loadCollectedLines()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }, 0, 10, TimeUnit.SECONDS)
        favoriteLines.clear()
    }

    /**
     * isPlaying and stop can throw in some player states, so both are wrapped and failures are
     * only logged.
     */
    private fun stopRing() {
        try {
            if (mediaPlayer.isPlaying) {
                mediaPlayer.stop()
            }
        } catch (exception: Exception) {
            e(exception.localizedMessage)
        }

    }

}
