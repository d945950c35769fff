/*
 * Shows the details of one planned bus route: a one-page pager summarising the chosen plan above a
 * vertical list of its steps. initViews injects the routed extras and copies the plan index into
 * the view model. It also creates the step adapter that initData's observers depend on. loadRoutes
 * feeds linePlansLiveData, whose observer picks the plan, refreshes the steps and requests station
 * details, which come back through lineDetailsLiveData. That observer builds the pager only while
 * no change key is set. A bus-switch event stores a new change key and reloads, so later results
 * update the steps but keep the existing pager.
 */
package com.fenvolin.soltaria.activity

import android.os.Bundle
import android.text.TextUtils
import android.util.ArrayMap
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.flexbox.FlexboxLayout
import com.fenvolin.soltaria.R
import com.fenvolin.soltaria.databinding.ActivityRenteVoDetailBinding
import com.fenvolin.soltaria.model.RenteVoInfo
import com.fenvolin.soltaria.viewmodel.RenteVoDetailViewModel
import app.adapter.RenteVoAdapter
import app.adapter.RenteVoPagerAdapter
import com.fenvolin.common.base.BaseDataBindingActivity
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.getWindowHeight

@Route(path = "/bus_live/routeDetail")
class RenteVoDetailActivity : BaseDataBindingActivity<ActivityRenteVoDetailBinding, RenteVoDetailViewModel>() {


    override fun onPointerCaptureChanged(hasCapture: Boolean) {
    }


    private var stepAdapter: RenteVoAdapter? = null
    private var pagerAdapter: RenteVoPagerAdapter? = null
    private var stepList: RecyclerView? = null
    private var stepRecycler: RecyclerView? = null
    private var planPager: ViewPager? = null
    /**
     * Pager heights in pixels, cached per page position by adjustPagerHeight and created on first
     * use.
     */
    private var pageHeights: ArrayMap<Int, Int>? = null
    /**
     * These two heights are read from the first page measured and reused for every later page.
     */
    private var travelInfoHeight: Int = 0
    private var travelTimeHeight: Int = 0

    @Autowired(name = "current_plan_index")
    @JvmField
    var currentPlanIndex = 0

    @Autowired(name = "depart_name")
    @JvmField
    var departName: String? = null

    @Autowired(name = "arrive_name")
    @JvmField
    var arriveName: String? = null

    /**
     * Holds the key from the last bus-switch event and is empty until one arrives. It goes to the
     * step adapter and to the station load, and a non-empty value stops the pager from being
     * rebuilt.
     */
    private var changeKey = ""

    override fun getInitVariableId(): Int {
        return 0
    }


    override fun getLayoutRes(): Int {
        return R.layout.activity_line_plan_detail
    }


    override fun initData() {
        mViewModel?.loadRoutes()
        mViewModel?.linePlansLiveData?.observe(this) { list ->
            dismissLoadingDialog()
            // A null or empty plan list closes the page.
            if (list == null || list.isEmpty()) {
                finish()
                return@observe
            }
            // Falls back to the first plan when the stored index is past the end. For example,
            // index 3 with 2 plans uses index 0.
            val index = mViewModel!!.selectedPathIndex.takeIf { it < list.size } ?: 0
            val renteVoInfo = list[index]
            stepAdapter!!.run {
                setChangeKey(changeKey)
                setStepList(renteVoInfo.steps?.toMutableList())
                notifyDataSetChanged()
            }
            mViewModel?.loadRenteVoStations(renteVoInfo, changeKey)

            // The pager holds only the chosen plan, so its page 0 is that plan.
            if (TextUtils.isEmpty(changeKey)) {
                val newList = ArrayList<RenteVoInfo>()
                // This uses the clamped index above.
                newList.add(list[index])
                setupPagerAdapter(newList)
            }
        }

        // Station details arrive after loadRenteVoStations. The adapter is given the current
        // change key again so the details match the steps.
        mViewModel?.lineDetailsLiveData?.observe(this) { map ->
            stepAdapter!!.run {
                setChangeKey(changeKey)
                setLineDetails(map)
                notifyDataSetChanged()
            }
        }

        mViewModel?.overlayShownLiveData?.observe(this) {
            onDataRefreshed()
        }

        /*公交切换*/
        LiveDataBus.getInstance().with("LINE_PLAN_DETAIL_CHANGE_BUS", String::class.java)
            .observe(this) {
                // A null event becomes an empty key, which lets the next plan result rebuild the
                // pager.
                changeKey = it ?: ""
                showLoadingDialog()
                mViewModel?.loadRoutes()
            }

        mBinding.tvRideCode.setOnClickListener(TabJumpClickListener)
    }

    override fun initViews(savedInstanceState: Bundle?) {
        // Injection must come first so that currentPlanIndex holds the routed value, not its
        // default 0, when it is copied into the view model.
        ARouter.getInstance().inject(this)
        mViewModel?.selectedPathIndex = currentPlanIndex
        planPager = findViewById(R.id.vp_plan_list)
        stepList = findViewById(R.id.rv_plan_step_list)
        stepAdapter = RenteVoAdapter(this).apply {
            setDepartName(departName)
            setArriveName(arriveName)
        }
        LinearLayoutManager(this).let {
            it.orientation = LinearLayoutManager.VERTICAL
            stepList!!.layoutManager = it
            stepList!!.adapter = stepAdapter
        }

        planPager!!.offscreenPageLimit = 1

        setupStepList()
    }


    override fun onDestroy() {
        stepList!!.adapter = null
        super.onDestroy()
    }


    /**
     * Looks up the same view as stepList and gives it a new LinearLayoutManager, replacing the one
     * set in initViews.
     */
    fun setupStepList() {
        getWindowHeight()
        stepRecycler = findViewById(R.id.rv_plan_step_list)
        stepRecycler!!.layoutManager = LinearLayoutManager(this)
    }

    fun setupPagerAdapter(arrayList: List<RenteVoInfo>) {
        pagerAdapter = RenteVoPagerAdapter(this, arrayList)

        planPager!!.offscreenPageLimit = 1
        planPager!!.adapter = pagerAdapter
        planPager!!.currentItem = 0
        // The height is computed in a post so that the page's views have been laid out and report
        // their real heights.
        planPager!!.post {
            adjustPagerHeight(0)
        }
    }

    /* 根据当前页的内容计算ViewPager高度，并按页缓存 */
    fun adjustPagerHeight(position: Int) {
        if (pageHeights == null) {
            pageHeights = ArrayMap<Int, Int>()
        }

        // The first visit to a position measures the page; later visits reuse the cached height.
        if (pageHeights!![position] == null) {
            val currentView = pagerAdapter!!.viewAt(position)
            val flStep = currentView.findViewById<FlexboxLayout>(
                R.id.fl_step)
            val line = currentView.findViewById<View>(R.id.line)
            val travelTime = currentView.findViewById<View>(R.id.travel_time)
            val linearTravelInfo = currentView.findViewById<View>(
                R.id.ll_travel_info)

            // The height is the sum of the vertical margins of line, travel time and travel info,
            // the page's padding, and the heights of the step flexbox, line, travel info and
            // travel time. For example, margins 8+8+4+4+0+0, padding 0+0 and heights 120+1+40+30
            // give 215 px.
            var height = 0
            var lineParams = line.layoutParams as LinearLayout.LayoutParams
            height += lineParams.topMargin + lineParams.bottomMargin

            var timeParams = travelTime.layoutParams as LinearLayout.LayoutParams
            height += timeParams.topMargin + timeParams.bottomMargin

            var travelInfoParams = linearTravelInfo.layoutParams as LinearLayout.LayoutParams
            height += travelInfoParams.topMargin + travelInfoParams.bottomMargin
            height += currentView.paddingBottom + currentView.paddingTop

            if (travelInfoHeight == 0) {
                travelInfoHeight = linearTravelInfo.height
            }
            if (travelTimeHeight == 0) {
                travelTimeHeight = travelTime.height
            }
            height += flStep.height + line.height + travelInfoHeight + travelTimeHeight
            // Setting the pager's own height makes it fit the page, which a ViewPager does not do
            // by itself from wrap_content.
            val pagerParams = planPager!!.layoutParams
            pagerParams.height = height
            planPager!!.layoutParams = pagerParams
            if (pageHeights!![position] == null) {
                pageHeights!![position] = height
            }

            pageHeights!![position] = height
        } else {
            val pagerParams = planPager!!.layoutParams
            pagerParams.height = pageHeights!![position]!!
            planPager!!.layoutParams = pagerParams
        }

    }

    fun onDataRefreshed() {

    }

    override fun getTitleBarMode(): Int {
        return 2
    }

    override fun getTitleBarType(): Int {
        return 2
    }

    override fun getDefaultTitle(): String {
        return "方案详情"
    }

    override fun beforeSetContentView() {
    }

}
