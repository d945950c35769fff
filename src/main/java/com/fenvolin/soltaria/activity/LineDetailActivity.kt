/*
 * Shows one live bus line as a horizontal list of stops. A card shows the selected stop's nearest
 * buses, their distances, and the line's hours and fare, and the page also has a banner and a
 * timetable dialog. initData starts the view model loads and subscribes to its LiveData. Each line
 * detail result goes through onLineDetailLoaded into updateStationInfo and the stop adapter, and
 * forecast results are kept in nearSoltaRiaList and redraw the card. currentIndex is the selected
 * stop position shared by the scroll listener, float buttons, remind toggle and car-info
 * navigation. A handler task repeats the line load every refreshInterval seconds until onDestroy
 * clears the handler.
 */
package com.fenvolin.soltaria.activity

import android.graphics.Color
import android.graphics.drawable.AnimationDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.amap.api.services.core.PoiItem
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.ActivityLineDetailBinding
import com.fenvolin.soltaria.databinding.DialogPlanTimeTableBinding
import com.fenvolin.soltaria.model.SoltaRia
import com.fenvolin.soltaria.model.BusStop
import com.fenvolin.soltaria.model.ForecastBus
import com.fenvolin.soltaria.model.LineDetailResponse
import com.fenvolin.soltaria.model.PlanTime
import com.fenvolin.soltaria.viewmodel.LineDetailViewModel
import com.fenvolin.soltaria.widget.CenterLayoutManager
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.constants.AppConfig
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.dialog.CustomViewDialog
import com.fenvolin.common.extension.buildCustomViewDialog
import com.fenvolin.common.extension.px
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.manager.UserInfoManager
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.DateUtil
import com.fenvolin.common.utils.ToastUtil
import com.fenvolin.common.utils.UmengUtils
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.listener.OnBannerListener
import com.youth.banner.util.BannerUtils

import com.blankj.utilcode.util.GsonUtils as JsonUtils
import com.blankj.utilcode.util.ScreenUtils
import com.fenvolin.soltaria.BR as BindingIds
import app.home.adapter.HomeBannerAdapter
import app.adapter.PlanTimeAdapter
import app.adapter.StationListAdapter
import app.solvetro.BusLineUtils
import app.solvetro.TimeUtils

import java.util.ArrayList
import java.util.Comparator
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 实时公交线路详情页面
 */
@Route(path = "/bus_live/lineDetail")
class LineDetailActivity : BaseDataBindingActivity<ActivityLineDetailBinding, LineDetailViewModel>(), View.OnClickListener,StationListAdapter.OnItemClickListener {

    /**
     * Bottom action bar views. initViews assigns them with findViewById, and the update methods
     * dereference several of them with !!, so those methods need the lookups to have run first.
     */
    private var mVCollect: LinearLayout? = null
    private var mVCollectImg: ImageView? = null
    private var mVCollectTx: TextView? = null
    private var mVRefresh: LinearLayout? = null
    private var mVRefreshImg: ImageView? = null
    private var mVRemind: LinearLayout? = null
    private var mVRemindImg: ImageView? = null
    private var mVRemindTx: TextView? = null
    private var mVTakeBus: LinearLayout? = null
    private var mVCars: LinearLayout? = null

    /**
     * Filled by ARouter injection in initViews. lineId is later overwritten with the id of each
     * loaded line, so after a direction switch it names the reverse line.
     */
    @Autowired(name = "line_id")
    @JvmField
    var lineId: String? = null

    @Autowired(name = "station_id")
    @JvmField
    var stationId: String?= null

    @Autowired(name = "line_name")
    @JvmField
    var lineName: String? = null

    @Autowired(name = "bus_id")
    @JvmField
    var busId: String? = null

    /**
     * Opposite-direction line id, taken from each valid response. When it is empty, the switch
     * button only shows a toast.
     */
    var reverseLineId : String? = null

    private var stationAdapter: StationListAdapter? = null
    /**
     * Last response that passed hasValidLineData. The index lookups in the forecast observer,
     * onStationSelected and the remind click all read its stations list.
     */
    private var lineDetailResponse: LineDetailResponse? = null
    private var layoutManager: CenterLayoutManager? = null
    /**
     * Position of the selected stop in the stations list. The card uses currentIndex + 1 as the
     * stop order when comparing bus positions.
     */
    var currentIndex: Int = 0

    /**
     * Starts at 0, then holds 1, 2 or 3 when the selected stop is off to the left, fully visible,
     * or off to the right. updateFloatButtons runs only when this value changes.
     */
    var scrollState = 0

    // 为 true 时，下一次线路详情加载完成后列表滚动到当前站点
    private var autoRefresh = true

    /**
     * Seconds between automatic reloads. initData replaces it with the cached setting, and
     * AppConfig.USERCENTER_AUTO_SETTING_NONE disables the timer.
     */
    var refreshInterval: Int = 3

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()

    override fun getLayoutRes(): Int {
        return R.layout.activity_line_detail
    }

    override fun initData() {
        // Both onLineDetailLoaded and updateBanner dismiss this dialog, so whichever result
        // arrives first closes it.
        showLoadingDialog()
        // lineId is dereferenced with !!, so these loads depend on the route argument; initViews
        // finishes the page when it is empty.
        mViewModel?.loadLineDetail(lineId!!, stationId, busId)
        mViewModel?.loadConfigBlock(lineId!!)
        mViewModel?.loadConfigBlocks()
        mViewModel?.loadPlanTimes(lineId!!)

        // Only this call starts the timer chain, because refreshTask reposts itself afterwards.
        // For example, a cached value of 5 posts the first reload after 5000 ms.
        refreshInterval = CacheDataUtil.getRefreshFrequency()
        if (refreshInterval != AppConfig.USERCENTER_AUTO_SETTING_NONE) {
            mHandler.postDelayed(refreshTask, (refreshInterval * 1000).toLong())
        }
        // autoRefresh is read before it is cleared, so only the first result, or the first after a
        // direction switch, scrolls to the nearest stop; timed reloads keep the user's scroll
        // position. onLineDetailLoaded has already updated lineId, so the timetable is fetched for
        // the line just shown.
        mViewModel?.lineDetailLiveData?.observe(this, object : Observer<LineDetailResponse?> {
            override fun onChanged(response: LineDetailResponse?) {
                onLineDetailLoaded(response, autoRefresh)
                setAutoRefresh(false)
                mViewModel?.loadPlanTimes(lineId!!)
            }
        })
        
        mViewModel?.collectedLiveData?.observe(this, object : Observer<Boolean> {
            override fun onChanged(collected: Boolean) {
                updateCollectState(collected)
            }
        })

        // Redraws the selected stop's row so the adapter shows the new reminder state at
        // currentIndex.
        mViewModel?.collectedStopLiveData?.observe(this, object : Observer<Boolean> {
            override fun onChanged(isRemind: Boolean) {
                updateRemindState(isRemind)
                stationAdapter?.notifyItemChanged(currentIndex)
            }
        })

        mViewModel?.configBlocksLiveData?.observe(this, object : Observer<List<ConfigBlock>?> {
            override fun onChanged(t: List<ConfigBlock>?) {
                updateBanner(t)
            }
        })

        // The whole list is replaced. The timetable dialog reads it when opened, and the click
        // shows a toast while it is empty.
        mViewModel?.planTimesLiveData?.observe(this, object : Observer<List<PlanTime>> {
            override fun onChanged(t: List<PlanTime>) {
                planTimeList.clear()
                planTimeList.addAll(t)
            }
        })

        // Forecasts are kept by position: entries 0 and 1 feed the first and second bus tips, and
        // the card is redrawn for the selected stop. This path dereferences lineDetailResponse, so
        // it expects a line detail to be loaded before a non-empty forecast arrives. An empty or
        // null result hides the more-cars entry and leaves the existing tips as they were.
        mViewModel?.forecastBusesLiveData?.observe(this, object : Observer<List<ForecastBus>?> {
            override fun onChanged(t: List<ForecastBus>?) {
                nearSoltaRiaList.clear()
                if (!t.isNullOrEmpty()) {
                    mBinding.llMoreCars.visibility = View.VISIBLE
                    nearSoltaRiaList.addAll(t)
                    updateStationInfo(lineDetailResponse,currentIndex+1,lineDetailResponse!!.stations!![currentIndex])
                } else {
                    mBinding.llMoreCars.visibility = View.GONE
                }
            }
        })
    }
    override fun getTitleBarType(): Int {
        return 2
    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    /**
     * Runs the rotate animation once on the refresh icon. The linear interpolator keeps the spin
     * speed constant, and both timed and manual reloads call it.
     */
    private fun startRefreshAnimation() {
        val animation: Animation = AnimationUtils.loadAnimation(this, R.anim.image_rotate)
        val lin = LinearInterpolator()
        animation.interpolator = lin
        mVRefreshImg!!.startAnimation(animation)
    }

    // 定时刷新任务
    private val refreshTask = object : Runnable {
        // Reloads with the current lineId, stationId and busId, then reposts itself, so it repeats
        // until onDestroy removes all handler callbacks. A null lineId skips the load but keeps
        // the timer running.
        override fun run() {
            startRefreshAnimation()
            lineId?.run {
            mViewModel?.apply {
                loadLineDetail(this@run, stationId, busId)
            }
            }
            mHandler.postDelayed(this, (refreshInterval * 1000).toLong())
        }
    }

    private fun setAutoRefresh(autoRefresh: Boolean) {
        this.autoRefresh = autoRefresh
    }

    override fun getInitVariableId(): Int {
        return BindingIds.vm
    }

    /**
     * Timetable entries from the last planTimesLiveData value, in the order they were delivered.
     */
    var planTimeList: MutableList<PlanTime> = arrayListOf()

    override fun initViews(savedInstanceState: Bundle?) {
        // Injection must come first, because the title and the empty-lineId check below read the
        // injected arguments.
        ARouter.getInstance().inject(this@LineDetailActivity)
        UmengUtils.onEvent("Realtimebus_Linedetails")
        titleBar!!.setTitle(lineName ?: "")
        // Without a line id nothing can load, so the page closes; the return skips the view
        // lookups and listener setup.
        if (TextUtils.isEmpty(lineId)) {
            ToastUtil.showShort("站点Id为空")
            finish()
            return
        }

        mVCard = findViewById(R.id.rl_card)
        mVLineName = findViewById(R.id.tv_line_name)
        mVStartStop = findViewById(R.id.tv_depart_name)
        mVEndStop = findViewById(R.id.tv_arrive_name)
        mVSwitch = findViewById(R.id.ll_switch)
        mVRunTime = findViewById(R.id.tv_run_time)
        mVPrefix = findViewById(R.id.tv_prefix)
        mVCurrentStop = findViewById(R.id.tv_current_stop)
        mVSuffix = findViewById(R.id.tv_suffix)
        mVLiveData = findViewById(R.id.ll_live_data)
        mVNoData = findViewById(R.id.tv_nodata_desc)
        mVFirstSingal = findViewById(R.id.iv_first_signal)
        findViewById<LinearLayout>(R.id.ll_first_bus)
        mVFirstDistance = findViewById(R.id.tv_first_distance)
        mVFirstDivider = findViewById(R.id.v_first_divider)
        mVFirstArriveTime = findViewById(R.id.tv_fisrt_time)
        mVSecondSingal = findViewById(R.id.iv_second_signal)
        mVSecondDistance = findViewById(R.id.tv_second_distance)
        mVSecondDivider = findViewById(R.id.v_second_divider)
        mVSecondArriveTime = findViewById(R.id.tv_second_time)
        mVSecondBusLayout = findViewById(R.id.ll_second_bus)
        mVList = findViewById(R.id.rv_list)
        mVLeftFloatStop = findViewById(R.id.ll_left_float_stop)
        mVLeftFloatStopTx = findViewById(R.id.tv_left_float_stop)
        mVRightFloatStop = findViewById(R.id.ll_right_float_stop)
        mVRightFloatStopTx = findViewById(R.id.tv_right_float_stop)
        mVCollect = findViewById(R.id.ll_collect)
        mVCollectImg = findViewById(R.id.iv_collect)
        mVCollectTx = findViewById(R.id.tv_collect)
        mVRefresh = findViewById(R.id.ll_refresh)
        mVRefreshImg = findViewById(R.id.iv_refresh)
        mVRemind = findViewById(R.id.ll_remind)
        mVRemindImg = findViewById(R.id.iv_remind)
        mVRemindTx = findViewById(R.id.tv_remind)
        mVTakeBus = findViewById(R.id.ll_take_bus)

        mVSwitch?.setOnClickListener(this)
        mVLeftFloatStop?.setOnClickListener(this)
        mVRightFloatStop?.setOnClickListener(this)
        mVCollect?.setOnClickListener(this)
        mVRefresh?.setOnClickListener(this)
        mVRemind?.setOnClickListener(this)
        mVTakeBus?.setOnClickListener(this)
        mVCars?.setOnClickListener(this)
        mBinding.clPlanTime.setOnClickListener(this)
        mBinding.llMoreCars.setOnClickListener(this)
        // The stop list runs horizontally. The scroll listener also queries this same manager for
        // fully visible positions.
        layoutManager = CenterLayoutManager(this@LineDetailActivity)
        layoutManager!!.orientation = LinearLayoutManager.HORIZONTAL
        mVList?.layoutManager = layoutManager
        // The adapter starts empty. onLineDetailLoaded and onStationSelected fill it through
        // updateStops.
        stationAdapter = StationListAdapter(ArrayList(), busId,this)
        stationAdapter?.setOnItemClickListener(this@LineDetailActivity)
        mVList?.adapter = stationAdapter
        mVList?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only completely visible positions count, so a half-visible selected stop is
                // treated as off screen. Example: with first 3 and last 8, currentIndex 1 gives
                // state 1 and shows the left button; currentIndex 5 gives state 2 and hides both.
                val firstVisibleItemPosition = layoutManager!!.findFirstCompletelyVisibleItemPosition()
                val lastVisibleItemPosition = layoutManager!!.findLastCompletelyVisibleItemPosition()
                val previousState = this@LineDetailActivity.scrollState
                this@LineDetailActivity.scrollState = when {
                    currentIndex < firstVisibleItemPosition -> 1
                    currentIndex > lastVisibleItemPosition -> 3
                    else -> 2
                }
                if (previousState != this@LineDetailActivity.scrollState) {
                    updateFloatButtons(scrollState)
                }
            }
        })
        (mVFirstSingal?.drawable as AnimationDrawable).start()
        (mVSecondSingal?.drawable as AnimationDrawable).start()
        // The banner is styled once here; updateBanner later only swaps data, looping and
        // visibility.
        initBanner()
    }

    private fun onLineDetailLoaded(lineDetailResponse: LineDetailResponse?, refresh: Boolean) {
        dismissLoadingDialog()
        // An invalid or stationless response is dropped after the dialog closes, so the previous
        // line stays on screen. A valid one becomes the current line, and lineId, lineName and
        // reverseLineId come from it. This is how a direction switch makes later reloads and
        // clicks use the reverse line.
        if (!hasValidLineData(lineDetailResponse)) return
        this@LineDetailActivity.lineDetailResponse = lineDetailResponse
        lineId = this@LineDetailActivity.lineDetailResponse!!.line?.lineId
        lineName = this@LineDetailActivity.lineDetailResponse!!.line?.lineName
        reverseLineId = this@LineDetailActivity.lineDetailResponse!!.line?.reverseId
        // The view model chooses the selected stop, and stopIndex must be inside the stations
        // list. The card order is the index plus one; for example, index 4 compares buses against
        // order 5.
        val nearestIndex = mViewModel?.stopIndex!!
        val station = this@LineDetailActivity.lineDetailResponse!!.stations!![nearestIndex]
        currentIndex = nearestIndex
        updateStationInfo(lineDetailResponse, nearestIndex + 1, station)
        stationAdapter?.updateStops(this@LineDetailActivity.lineDetailResponse!!.stations)
        // Scrolls only when requested, so periodic reloads do not move the list under the user.
        if (refresh) mVList!!.smoothScrollToPosition(nearestIndex)
        // Collection and reminder state are queried again for the selected stop. The line is saved
        // to history on every valid result, including timed ones.
        mViewModel?.refreshStationCollected()
        mViewModel?.checkCollectedStatus(lineId, station.stopId)
        mViewModel?.saveHistoryLine(this@LineDetailActivity.lineDetailResponse?.line!!)
    }

    /**
     * A null or empty list hides the banner and its close button. With one item, looping, swiping
     * and the indicator are off; with more, they are on.
     */
    private fun updateBanner(t: List<ConfigBlock>?){
        dismissLoadingDialog()
        bannerInfos.clear()
        if (t.isNullOrEmpty()) {
            mBinding.banner.visibility = View.GONE
            mBinding.ivCloseBanner.visibility = View.GONE
        } else {
            // The field now points to the delivered list itself, so the click listener in
            // initBanner reads positions from this list.
            bannerInfos = t as MutableList<ConfigBlock>
            mBinding.banner.visibility = View.VISIBLE
            mBinding.ivCloseBanner.visibility = View.VISIBLE
            mBinding.banner.setDatas(bannerInfos)
            val params = mBinding.banner.layoutParams
            if (bannerInfos.size <= 1) {
                mBinding.banner.isAutoLoop(false)
                mBinding.banner.indicator.indicatorView.visibility = View.GONE
                mBinding.banner.setUserInputEnabled(false)
            } else {
                mBinding.banner.isAutoLoop(true)
                mBinding.banner.indicator.indicatorView.visibility = View.VISIBLE
                mBinding.banner.setIndicatorNormalColor(resources.getColor(com.fenvolin.common.R.color.theme))
                mBinding.banner.setIndicatorSelectedColor(resources.getColor(R.color.white))
                mBinding.banner.setUserInputEnabled(true)
            }
            // Keeps a 351:97 width-to-height ratio. Example: on a 1080 px screen where 24.px is
            // 72, the width is 1008 and the height is 278.
            params?.width = resources.displayMetrics.widthPixels - 24.px
            params?.height = (params!!.width * 97f / 351).toInt()
            mBinding.banner.layoutParams = params
        }
    }

    /**
     * Called by the collected LiveData observer and by onStationSelected. The text view's selected
     * flag is what the collect click reads to choose between cancelling and saving.
     */
    private fun updateCollectState(collected: Boolean) {
        mVCollectTx!!.isSelected = collected
        mVCollectTx!!.setTextColor(if (collected) resources.getColor(com.fenvolin.common.R.color.theme) else Color.parseColor("#2D3D52"))
        mVCollectImg?.setImageResource(if (collected) R.drawable.icon_collect_focus else R.drawable.icon_collect_default)
        mVCollectTx!!.text = if (collected) "已收藏" else "收藏"
    }

    /**
     * The button's selected flag mirrors the state, but the remind click decides from the
     * station's isRemind field instead.
     */
    private fun updateRemindState(isRemind: Boolean) {
        mVRemindImg?.setImageResource(if (isRemind) R.drawable.icon_remind_s_focus else R.drawable.icon_remind_s_default)
        mVRemindTx!!.text = if (isRemind) "开启" else "提醒"
        mVRemind!!.isSelected = isRemind
    }
    
    /**
     * Text is relative to currentStopOrder. A bus at the stop's order reads 已到站 when arrived is 1
     * and 即将到站 otherwise; a bus with a lower order reads as stops away. Callers have already
     * removed buses past the stop.
     */
    private fun setArrivalText(view: TextView?, bus: SoltaRia, currentStopOrder: Int) {
        val busOrder: Int = bus.busOrder
        if (busOrder == currentStopOrder) {
            if (bus.arrived == 1) {
                view!!.text = "已到站"
                view.setTextColor(Color.parseColor("#FE6D12"))
            } else {
                view!!.text = "即将到站"
                view.setTextColor(Color.parseColor("#32CAA6"))
            }
        } else {
            // Example: stop order 7 and bus order 4 give "3站后". The span then enlarges only the
            // digits, so for a gap of 12 both characters grow to 22.px.
            val diff = (currentStopOrder - busOrder).toString()
            val result = "%s站后".format(diff)
            view!!.text = result
            view.setTextColor(Color.parseColor("#32CAA6"))
            val ss: Spannable = SpannableString(view.text)
            ss.setSpan(AbsoluteSizeSpan(22.px), 0, diff.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            view.text = ss
        }
    }

    /**
     * Draws the card for one stop. currentStopOrder is the stop's index plus one and is used to
     * keep only buses at or before the stop.
     */
    private fun updateStationInfo(lineDetailResponse: LineDetailResponse?, currentStopOrder: Int, currentStop: BusStop) {
        val busLine = lineDetailResponse!!.line!!
        val currentStopId = currentStop.stopId
        val currentStopName = currentStop.stopName
        mVCurrentStop!!.text = currentStop.stopName
        // For the float button labels, ASCII and full-width parentheses become the vertical forms
        // ︵ and ︶, and a trailing ︵ is dropped. Example: "Park(East)" becomes "Park︵East︶", and
        // "Park(" becomes "Park".
        val stopName = currentStop.stopName
            ?.let { if (it.contains("(")) it.replace("(", "︵") else it }
            ?.let { if (it.contains("（")) it.replace("（", "︵") else it }
            ?.let { if (it.contains(")")) it.replace(")", "︶") else it }
            ?.let { if (it.contains("）")) it.replace("）", "︶") else it }
            ?.let { if (it.endsWith("︵")) it.substring(0, it.length - 1) else it }
        mVLeftFloatStopTx!!.text = stopName
        mVRightFloatStopTx!!.text = stopName
        mVLineName?.setText(busLine.lineName)
        mVStartStop?.setText(busLine.startStop)
        mVEndStop?.setText(busLine.endStop)
        // 第一辆、第二辆车的距离
        val firstDistanceStr = formatDistance(currentStop.firstBusDistance?:"")
        val secondDistanceStr = formatDistance(currentStop.secondBusDistance?:"")
        mVFirstArriveTime!!.text = firstDistanceStr
        mVSecondArriveTime!!.text = secondDistanceStr
        mVFirstDivider!!.visibility = if (!TextUtils.isEmpty(firstDistanceStr)) View.VISIBLE else View.GONE
        mVSecondDivider!!.visibility = if (!TextUtils.isEmpty(secondDistanceStr)) View.VISIBLE else View.GONE
        // Example: earlyHour 06:00, lastHour 22:00 and price 2 give "首 06:00 末 22:00  |  票价：2元".
        // Without a price the fare part is left out, and an empty start time hides the whole row.
        val startTime = if (TextUtils.isEmpty(busLine.earlyHour)) "" else busLine.earlyHour
        val endTime = if (TextUtils.isEmpty(busLine.lastHour)) "" else busLine.lastHour
        val price = if (TextUtils.isEmpty(busLine.price)) "" else busLine.price
        val sb = StringBuffer("首 $startTime 末 $endTime")
        if (price.isNullOrEmpty().not()) {
            sb.append("  |  ").append("票价：$price").append("元")
        }
        mVRunTime?.text = sb
        mVRunTime!!.visibility = if (TextUtils.isEmpty(startTime)) View.GONE else View.VISIBLE
        // Copies busInfo into a new list so the removals do not touch the response. Buses whose
        // order is past the stop are then dropped; busInfo must be non-null.
        val canShowBusList = mutableListOf<SoltaRia>()
        canShowBusList.addAll(lineDetailResponse.busInfo!!)
        val iterator = canShowBusList.iterator()
        while (iterator.hasNext()) {
            val bus = iterator.next()
            if (bus.busOrder > currentStopOrder) {
                iterator.remove()
            }
        }
        // BusOrderComparator sorts by busOrder, highest first, so index 0 is the bus closest
        // behind the stop. Example: orders 2, 6 and 5 with stop order 6 become 6, 5, 2.
        canShowBusList.sortWith(BusOrderComparator)
        // 按可展示的车辆数量设置实时信息
        if (canShowBusList.size > 1) {
            mVCard!!.setBackgroundResource(R.drawable.bg_line_detail_card)
            mVLiveData!!.visibility = View.VISIBLE
            mVNoData!!.visibility = View.GONE
            mVPrefix!!.visibility = View.VISIBLE
            mVSuffix!!.visibility = View.VISIBLE
            mVSuffix!!.text = "最近2辆"
            mVSecondBusLayout!!.visibility = View.VISIBLE
            val soltaRia = canShowBusList[0]
            val soltaRia2 = canShowBusList[1]
            setArrivalText(mVFirstDistance,soltaRia,currentStopOrder)
            setArrivalText(mVSecondDistance,soltaRia2,currentStopOrder)
            // Forecast entries come from nearSoltaRiaList by position. When no entry exists, null
            // values are passed.
            mBinding.tvFirstBusInfo.text = BusLineUtils.formatStationTip(nearSoltaRiaList.getOrNull(0)?.preDateTime,nearSoltaRiaList.getOrNull(0)?.distance)
            mBinding.tvSecondBusInfo.text = BusLineUtils.formatStationTip(nearSoltaRiaList.getOrNull(1)?.preDateTime,nearSoltaRiaList.getOrNull(1)?.distance)
        } else if (canShowBusList.size > 0) {
            mVCard!!.setBackgroundResource(R.drawable.bg_line_detail_card)
            mVLiveData!!.visibility = View.VISIBLE
            mVNoData!!.visibility = View.GONE
            mVPrefix!!.visibility = View.VISIBLE
            mVSuffix!!.visibility = View.VISIBLE
            mVSuffix!!.text = "最近1辆"
            val soltaRia =  canShowBusList[0]
            setArrivalText(mVFirstDistance,soltaRia,currentStopOrder)
            mVSecondBusLayout!!.visibility = View.INVISIBLE
            mBinding.tvFirstBusInfo.text = BusLineUtils.formatStationTip(nearSoltaRiaList.getOrNull(0)?.preDateTime,nearSoltaRiaList.getOrNull(0)?.distance)
        } else {
            mVCard!!.setBackgroundResource(R.drawable.bg_line_detail_card)
            mVPrefix!!.visibility = View.GONE
            mVSuffix!!.visibility = View.GONE
            mVLiveData!!.visibility = View.GONE
            mVNoData!!.visibility = View.VISIBLE
            mVNoData!!.text = if (DateUtil.isCurrentInTimeScope(
                    busLine.earlyHour,
                    busLine.lastHour
                )
            ) "等待发车" else "不在运营时间内"
        }
    }

    /**
     * Takes meters as a string. Empty, "0", "-1" and any non-integer, which is caught, all give
     * empty text. Below 1000 it prints whole meters, e.g. "850" gives 约850米. From 1000 up it
     * prints kilometers with one decimal, e.g. "2400" gives 约2.4公里.
     */
    fun formatDistance(distance: String): String {
        if (TextUtils.isEmpty(distance) || TextUtils.equals("0", distance) || TextUtils.equals("-1", distance)) {
            return ""
        }
        try {
            val intValue = distance.toInt()
            val distanceStr: String
            if (intValue >= 1000) {
                val distanceMm: Float = (intValue * 1.0f) / 1000
                distanceStr = "约%.1f公里".format(distanceMm)
            } else {
                distanceStr = "约%d米".format(intValue)
            }
            return distanceStr
        } catch (e: NumberFormatException) {
            e.printStackTrace()
            return ""
        }
    }

    /**
     * Selects a stop without waiting for a reload. The index is stored on the view model as
     * forcedStopIndex, and stationId is updated for later loads. Live bus data is requested for
     * the stop's order, and then the card and adapter are redrawn from the cached response. index
     * must be inside the stations list.
     */
    private fun onStationSelected(index: Int) {
        if (!hasValidLineData()) return
        val station = lineDetailResponse!!.stations!![index]
        mViewModel?.forcedStopIndex = index
        stationId = station.stopId
        val queryLat = station.latitude.toDouble()
        val queryLng = station.longitude.toDouble()
        // 更新当前选中站点
        currentIndex = index
        mViewModel?.loadBusRealData(station.order.toString(), lineId!!)
        updateStationInfo(lineDetailResponse, index + 1, station)
        stationAdapter?.updateStops(lineDetailResponse!!.stations)
        // The buttons take the station's own flags right away instead of waiting for the LiveData
        // observers.
        updateCollectState(station.isCollected)
        updateRemindState(station.isRemind)
    }

    override fun onClick(v: View) {
        if (v.id == R.id.ll_switch) {
            if (TextUtils.isEmpty(reverseLineId)){
                ToastUtil.showShort("该线路无反向线路")
                return
            }
            // Setting autoRefresh makes the reverse line's first result scroll to its nearest
            // stop. stationId and busId are sent unchanged.
            autoRefresh = true
            mViewModel?.loadLineDetail(reverseLineId!!, stationId, busId)
        } else if (v.id == R.id.ll_left_float_stop || v.id == R.id.ll_right_float_stop) {
            // Both float buttons bring the selected stop back into view.
            mVList!!.smoothScrollToPosition(currentIndex)
        } else if (v.id == R.id.ll_collect) {
            // Collecting needs a login. Without one, the login page opens and nothing else
            // happens; the remind branch below follows the same rule.
            if (!UserInfoManager.isLogin()) {
                SchemeManager.startCommonJump("/user_center/LoginActivity")
                return
            }
            if (!hasValidLineData()) return
            // The selected flag set by updateCollectState decides whether this click cancels or
            // saves.
            if (mVCollectTx!!.isSelected) {
                mViewModel?.cancelCollection(lineId!!)
            } else {
                mViewModel?.saveSelriFen(lineDetailResponse, false)
            }
        } else if (v.id == R.id.ll_refresh) {
            startRefreshAnimation()
            // Manual refresh passes true as the fourth argument, as onItemClick does. initData,
            // the timer and the direction switch use the three-argument form.
            mViewModel?.loadLineDetail(lineId!!, stationId, busId, true)
        } else if (v.id == R.id.ll_remind) {
            if (!UserInfoManager.isLogin()) {
                SchemeManager.startCommonJump("/user_center/LoginActivity")
                return
            }
            if (!hasValidLineData()) return
            // The reminder acts on the stop at currentIndex. Cancelling uses the loaded line's id
            // and the stop's id, and enabling is handed to the view model.
            val station = lineDetailResponse!!.stations!![currentIndex]
            if (station.isRemind) {
                mViewModel?.cancelStationRemind(lineDetailResponse!!.line?.lineId!!, station.stopId!!)
            } else {
                mViewModel?.handleRemindToggle()
            }
        } else if (v.id == R.id.ll_take_bus) {
            // Posts a null PoiItem on the CLOSE_SEARCH channel before jumping to the tab screen at
            // position 2.
            LiveDataBus.getInstance().with("CLOSE_SEARCH", PoiItem::class.java).setValue(null)
            SchemeManager.startCommonJump("/app/tab", title = mapOf("navTabPosition" to 2))
        } else if (v.id == R.id.cl_plan_time) {
            if (planTimeList.isNotEmpty()){
                showPlanTimeDialog()
            }else{
                ToastUtil.showShort("暂未获取到时刻表数据")
            }
        }else if (v.id == R.id.ll_more_cars){
            navigateToCarInfo()
        }
    }

    /**
     * Builds the timetable dialog as a 4-column grid of the cached plan times. Its height is the
     * screen height minus the status bar and 54.px.
     */
    private fun showPlanTimeDialog(){
        val b = DialogPlanTimeTableBinding.inflate(layoutInflater)
        val dialog = buildCustomViewDialog {
            setContentView(b.root)
            setPosition(3)
            setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
            setHeight(ScreenUtils.getScreenHeight() - statusBarHeight - 54.px)
        }
        b.ivClose.setOnClickListener(CloseDialogListener(dialog))
        b.tvLineName.text = lineName
        b.tvStartStation.text = lineDetailResponse!!.line!!.startStop
        b.tvEndStation.text = lineDetailResponse!!.line!!.endStop
        val planTimeAdapter = PlanTimeAdapter(R.layout.item_plan_time)
        val layoutManager = GridLayoutManager(this@LineDetailActivity,4)
        b.rvPlanTime.adapter = planTimeAdapter
        b.rvPlanTime.layoutManager = layoutManager
        planTimeAdapter.setList(planTimeList)
        // Null start times become empty strings so the time list stays aligned with adapter
        // positions. When no nearest time is found, -1 is selected.
        val timeList = planTimeList.map { it.planStartTime.orEmpty() }
        val selectedIndex = TimeUtils.findNearestTimeIndex(timeList) ?: -1
        planTimeAdapter.setSelectedPosition(selectedIndex)
        dialog.show(supportFragmentManager)
    }

    /**
     * Tapping the selected stop does nothing. Otherwise both float buttons are hidden and the list
     * scrolls to the tapped stop. The card updates at once from cached data, and then a full
     * reload runs with the stationId that onStationSelected just set.
     */
    override fun onItemClick(v: View?, position: Int) {
        if (position == currentIndex) return
        mVLeftFloatStop!!.visibility = View.GONE
        mVRightFloatStop!!.visibility = View.GONE
        mVList!!.smoothScrollToPosition(position)
        onStationSelected(position)
        mViewModel?.loadLineDetail(lineId!!, stationId, busId, true)
    }

    /**
     * Nested rather than inner, so the listener holds only the dialog and not the activity.
     */
    private class CloseDialogListener(val dialog: CustomViewDialog): View.OnClickListener{
        override fun onClick(v: View?) {
            dialog.dismiss()
        }
    }

    /**
     * A response is valid when it has a line and at least one station. The default argument checks
     * the cached response, which lets click handlers guard their index lookups.
     */
    private fun hasValidLineData(response: LineDetailResponse? = lineDetailResponse): Boolean {
        return response != null && response.line != null &&
                response.stations != null && response.stations!!.isNotEmpty()
    }

    /**
     * States 1 and 3 each show one side and leave the other side as it was; only state 2 hides
     * both.
     */
    private fun updateFloatButtons(scrollState: Int) {
        when (scrollState) {
            1 -> {
                // 当前站点在左侧不可见区域
                mVLeftFloatStop!!.visibility = View.VISIBLE
            }
            2 -> {
                // 当前站点可见
                mVLeftFloatStop!!.visibility = View.GONE
                mVRightFloatStop!!.visibility = View.GONE
            }
            3 -> {
                // 当前站点在右侧不可见区域
                mVRightFloatStop!!.visibility = View.VISIBLE
            }
        }
    }

    override fun onDestroy() {
        // Removing all callbacks ends the refreshTask chain. The signal animations are stopped
        // through as?, so a drawable that is not an AnimationDrawable is skipped.
        mHandler.removeCallbacksAndMessages(null)
        mCompositeDisposable?.clear()
        executor.shutdown()
        (mVFirstSingal?.drawable as? AnimationDrawable)?.stop()
        (mVSecondSingal?.drawable as? AnimationDrawable)?.stop()
        super.onDestroy()
    }

    /**
     * Banner data read by the click listener. initBanner gives the adapter this initial list, and
     * updateBanner later replaces the reference.
     */
    private var bannerInfos: MutableList<ConfigBlock> = mutableListOf()
    /**
     * Forecast buses by position. The forecast observer refills it, and navigateToCarInfo sends it
     * to the car info page as JSON.
     */
    private var nearSoltaRiaList = arrayListOf<ForecastBus?>()
    private var mVCard: RelativeLayout? = null
    private var mVLineName: TextView? = null
    private var mVStartStop: TextView? = null
    private var mVEndStop: TextView? = null
    private var mVSwitch: LinearLayout? = null
    private var mVRunTime: TextView? = null
    private var mVPrefix: TextView? = null
    private var mVCurrentStop: TextView? = null
    private var mVSuffix: TextView? = null
    private var mVLiveData: LinearLayout? = null
    private var mVNoData: TextView? = null
    private var mVFirstSingal: ImageView? = null
    private var mVFirstDistance: TextView? = null
    var mVFirstDivider: View? = null
    private var mVFirstArriveTime: TextView? = null
    private var mVSecondSingal: ImageView? = null
    private var mVSecondDistance: TextView? = null
    var mVSecondDivider: View? = null
    private var mVSecondArriveTime: TextView? = null
    private var mVSecondBusLayout: LinearLayout? = null
    private var mVList: RecyclerView? = null
    private var mVLeftFloatStop: LinearLayout? = null
    private var mVLeftFloatStopTx: TextView? = null
    private var mVRightFloatStop: LinearLayout? = null
    private var mVRightFloatStopTx: TextView? = null

    /**
     * Fixed banner styling: a 3000 ms loop, a 12 dp corner radius and 3 dp rectangle indicators.
     * updateBanner overrides the normal indicator color when there are several items.
     */
    fun initBanner() {
        mBinding.banner.addBannerLifecycleObserver(this)
        mBinding.banner.adapter = HomeBannerAdapter(bannerInfos)
        mBinding.banner.setLoopTime(3000)
        mBinding.banner.setBannerRound2(BannerUtils.dp2px(12f).toFloat())
        mBinding.banner.setIndicator(RectangleIndicator(this))
        mBinding.banner.setIndicatorHeight(BannerUtils.dp2px(3f).toInt())
        mBinding.banner.setIndicatorWidth(BannerUtils.dp2px(3f).toInt(), BannerUtils.dp2px(3f).toInt())
        mBinding.banner.setIndicatorSpace(BannerUtils.dp2px(3f).toInt())
        mBinding.banner.setIndicatorNormalColor(resources.getColor(com.fenvolin.common.R.color.layer_light_gray))
        mBinding.banner.setIndicatorSelectedColor(resources.getColor(R.color.white))
        mBinding.banner.setOnBannerListener(object : OnBannerListener<Any> {
            override fun OnBannerClick(data: Any?, position: Int) {
                // Checks the position against bannerInfos size before indexing, so a click on a
                // position beyond the list is ignored.
                if (bannerInfos.size > position) {
                    val bannerInfo = bannerInfos[position]
                    UmengUtils.onEvent("Realtimebus_Linedetails_Bottombanner")
                    SchemeManager.startPage(bannerInfo)
                }
            }
        })
        // Closing stops and hides the banner. onResume restarts only a visible banner, so it stays
        // stopped afterwards.
        mBinding.ivCloseBanner.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                mBinding.banner.stop()
                mBinding.banner.visibility = View.GONE
                mBinding.ivCloseBanner.visibility = View.GONE
            }
        })
    }

    override fun onPause() {
        super.onPause()
        // Looping pauses while the page is in the background and resumes in onResume, but only for
        // a visible banner.
        if (mBinding.banner.visibility == View.VISIBLE) {
            mBinding.banner.stop()
        }
    }

    override fun onResume() {
        super.onResume()
        if (mBinding.banner.visibility == View.VISIBLE) {
            mBinding.banner.start()
        }
    }

    /**
     * Nulls compare as equal. b2 minus b1 sorts by busOrder, highest first; for example, orders 3
     * and 7 give 4, which puts 7 first.
     */
    private object BusOrderComparator : Comparator<SoltaRia?> {
        override fun compare(b1: SoltaRia?, b2: SoltaRia?): Int {
            if(b1 == null || b2 == null) return 0
            return b2.busOrder - b1.busOrder
        }
    }

    /**
     * Opens the car info page with the selected index, the stations and forecast list as JSON
     * strings, and the line as a Serializable extra.
     */
    fun navigateToCarInfo() {
        ARouter.getInstance().build("/bus_live/CarInfoActivity")
            .withInt("current_info", currentIndex)
            .withString("station_info", JsonUtils.toJson(this.lineDetailResponse?.stations))
            .withSerializable("line_info", lineDetailResponse?.line)
            .withString("bus_list",JsonUtils.toJson(nearSoltaRiaList))
            .navigation()
    }
}
