/*
 * Home screen fragment that fetches a home configuration through its view model and spreads its
 * lists over two banners, a flipping notice strip, a paged function grid and a news list.
 * lazyLoad, pull-to-refresh and the refresh button all call loadData, and results come back
 * through the LiveData observers registered in initData. The config observer clears the empty
 * state and calls applyConfig, which passes each list to its own setter using the banners and
 * adapters prepared in initViews. The scroll offset is kept in scrollY and read by updateTopBar to
 * fade the top bar and switch status bar text colour, while visibility callbacks start and stop
 * banner looping.
 */
package app.daltanix

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.lifecycle.Observer

import com.gyf.immersionbar.ImmersionBar
import com.fenvolin.common.R
import com.fenvolin.common.base.BaseBindingFragment
import com.fenvolin.common.core.LiveDataBus
import com.fenvolin.common.extension.getPx
import com.fenvolin.common.manager.SchemeManager
import com.fenvolin.common.model.ConfigBlock
import com.fenvolin.common.model.HomeConfigResponse
import com.fenvolin.common.model.UniappInfo
import com.fenvolin.common.utils.CacheDataUtil
import com.fenvolin.common.utils.SDKUtil
import com.fenvolin.common.utils.permission.Consumer
import com.fenvolin.common.utils.permission.privacy.PermissionStrategy
import com.fenvolin.common.widget.pagerlayoutmanager.PagerGridLayoutManager
import com.fenvolin.common.widget.pagerlayoutmanager.PagerGridSnapHelper
import com.fenvolin.shaoxing.databinding.FragmentHomeBinding
import com.fenvolin.shaoxing.databinding.ItemNoticeBinding
import com.fenvolin.shaoxing.ui.activity.EasyCaptureActivity
import com.fenvolin.shaoxing.viewmodel.HomeViewModel
import com.scwang.smart.refresh.header.MaterialHeader
import com.youth.banner.indicator.RectangleIndicator
import com.youth.banner.util.BannerUtils

import app.home.adapter.HomeBannerAdapter
import app.home.adapter.HomeFunAreaAdapter
import app.home.adapter.HomeNewsAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener

import kotlin.math.max

class HomeFragment : BaseBindingFragment<FragmentHomeBinding, HomeViewModel>(), View.OnClickListener,
    PagerGridLayoutManager.PageListener {
    /**
     * Created in setupAdapters; until then the safe calls in setGridData and setNewsData do
     * nothing.
     */
    private var gridAdapter: HomeFunAreaAdapter? = null
    private var newsAdapter: HomeNewsAdapter? = null
    override fun getLayoutRes(): Int = com.fenvolin.shaoxing.R.layout.fragment_home


    /**
     * Last vertical offset of the scroll view; it stays 0 below API 23 because the listener is
     * only installed on M and later.
     */
    private var scrollY = 0

    /**
     * Observers are bound to the fragment's lifecycle. Each config emission ends the refresh
     * animation and loading dialog, swaps the empty view for the content, resets light status bar
     * text and then applies the config.
     */
    override fun initData() {
        mViewModel?.homeConfigLiveData?.observe(this) { homeConfig ->
            mBinding.refreshLayout.finishRefresh()
            dismissLoadingDialog()
            mBinding.clEmpty.visibility = View.GONE
            mBinding.refreshLayout.visibility = View.VISIBLE
            ImmersionBar.with(this).statusBarDarkFont(false).init()
            applyConfig(homeConfig)
        }

        // The uniapp list only goes to the cache; nothing on this screen is redrawn from it.
        mViewModel?.uniappLiveData?.observe(this, UniAppListObserver)

        // Any value posted on the "scan_code" channel, true or false, starts the camera permission
        // request; the payload is ignored.
        LiveDataBus.getInstance()
            .with("scan_code", Boolean::class.java)
            .observe(this) {
                requestScanPermission()
            }



    }

    override fun initViews(view: View, savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().statusBarDarkFont(false).init()
        //用于消除状态栏占据的位置
        val layoutParams = mBinding.sTopPlaceholder.layoutParams
        // Sizing the placeholder to the status bar height keeps the content clear of the now
        // transparent bar.
        layoutParams.height = ImmersionBar.getStatusBarHeight(this)
        mBinding.sTopPlaceholder.layoutParams = layoutParams
        // View.setOnScrollChangeListener needs API 23; on older devices updateTopBar runs only
        // from onVisible, with scrollY at 0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mBinding.scrollView.setOnScrollChangeListener {
                    _: View?, _: Int, scrollY: Int, _: Int, _: Int ->
                this.scrollY = scrollY
                updateTopBar()
            }
        }

        mBinding.refreshLayout.setEnableRefresh(true)
        // Only pull-to-refresh is used; the page has no paging, so load-more stays off.
        mBinding.refreshLayout.setEnableLoadMore(false)
        mBinding.refreshLayout.setRefreshHeader(MaterialHeader(activity))
        mBinding.refreshLayout.setOnRefreshListener {
            loadData()
        }



        // Registering the fragment as page listener lets page count and page changes drive the dot
        // indicators in llIndicator.
        mBinding.rvHomeGridView.layoutManager = PagerGridLayoutManager(2,3, 1).apply {
            setPageListener(this@HomeFragment)
        }
        PagerGridSnapHelper().attachToRecyclerView(mBinding.rvHomeGridView)

        // All four views share onClick, which dispatches on the view id.
        mBinding.ivNoticeClose.setOnClickListener(this)
        mBinding.tvSettingNetwork.setOnClickListener(this)
        mBinding.tvRefresh.setOnClickListener(this)
        mBinding.llMore.setOnClickListener(this)

        setupBanner()
        setupBanner2()
        setupAdapters()
    }

    /**
     * The scanner opens only when the consumer reports every requested permission granted; a
     * denial ends without further action.
     */
    private fun requestScanPermission() {
        PermissionStrategy.with(requireActivity())
            .request(getString(R.string.privacy_camera_scan), 1, object :
                Consumer() {
                override fun accept(permissions: List<String>?, allGranted: Boolean) {
                    super.accept(permissions, allGranted)
                    if (allGranted) {
                        startScanActivity()
                    }
                }
            })
    }

    /**
     * The click listeners are stateless singletons that read the tapped item back from the
     * adapter.
     */
    private fun setupAdapters() {
        gridAdapter = HomeFunAreaAdapter(com.fenvolin.shaoxing.R.layout.item_home_fun_area)
        mBinding.rvHomeGridView.adapter = gridAdapter


        newsAdapter = HomeNewsAdapter(com.fenvolin.shaoxing.R.layout.item_home_news)
        mBinding.rvNews.adapter = newsAdapter

        gridAdapter?.setOnItemClickListener(GridItemClickListener)
        newsAdapter?.setOnItemClickListener(NewsItemClickListener)
    }

    override fun lazyLoad() {
        loadData()
    }

    /**
     * The click listeners in setupBanner and setupBanner2 read these fields at tap time, so after
     * setBannerData or setBanner2Data replaces a reference, positions index into the new list.
     */
    private var bannerBlocks = mutableListOf<ConfigBlock>()
    private var banner2Blocks = mutableListOf<ConfigBlock>()
    private var newsBlocks = mutableListOf<ConfigBlock>()

    /**
     * Configures the first banner: 3000 ms loop, 12 dp rounded corners, and a rectangle indicator
     * 3 dp tall, 3 dp wide when normal and 10 dp when selected, with 3 dp spacing.
     */
    private fun setupBanner() {
        mBinding.banner.addBannerLifecycleObserver(this)
        mBinding.banner.setAdapter(HomeBannerAdapter(bannerBlocks))

        mBinding.banner.setLoopTime(3000)

        mBinding.banner.setBannerRound2(BannerUtils.dp2px(12f).toFloat())
        mBinding.banner.setIndicator(RectangleIndicator(activity))
        mBinding.banner.setIndicatorHeight(BannerUtils.dp2px(3f).toInt())
        mBinding.banner.setIndicatorWidth(
            BannerUtils.dp2px(3f).toInt(),
            BannerUtils.dp2px(10f).toInt()
        )
        mBinding.banner.setIndicatorSpace(BannerUtils.dp2px(3f).toInt())
        mBinding.banner.setIndicatorNormalColor(resources.getColor(com.fenvolin.shaoxing.R.color.layer_light_gray))
        mBinding.banner.setIndicatorSelectedColor(resources.getColor(com.fenvolin.shaoxing.R.color.white))
        // The size check drops taps on positions beyond the current list, for example after it was
        // cleared or replaced by a shorter one.
        mBinding.banner.setOnBannerListener { _, position ->
            if (bannerBlocks.size > position) {
                bannerBlocks[position].let {
                    SchemeManager.startPage(it)
                }
            }
        }

    }

    /**
     * Sets up the second banner with the same timing, corners and indicator sizes as the first.
     */
    private fun setupBanner2() {
        mBinding.banner2.addBannerLifecycleObserver(this)
        mBinding.banner2.setAdapter(HomeBannerAdapter(banner2Blocks))

        mBinding.banner2.setLoopTime(3000)

        mBinding.banner2.setBannerRound2(BannerUtils.dp2px(12f).toFloat())
        mBinding.banner2.setIndicator(RectangleIndicator(activity))
        mBinding.banner2.setIndicatorHeight(BannerUtils.dp2px(3f).toInt())
        mBinding.banner2.setIndicatorWidth(
            BannerUtils.dp2px(3f).toInt(),
            BannerUtils.dp2px(10f).toInt()
        )
        mBinding.banner2.setIndicatorSpace(BannerUtils.dp2px(3f).toInt())
        mBinding.banner.setIndicatorNormalColor(resources.getColor(com.fenvolin.shaoxing.R.color.layer_light_gray))
        mBinding.banner.setIndicatorSelectedColor(resources.getColor(com.fenvolin.shaoxing.R.color.white))
        mBinding.banner2.setOnBannerListener { _, position ->
            if (banner2Blocks.size > position) {
                banner2Blocks[position].let {
                    SchemeManager.startPage(it)
                }
            }
        }

    }


    /**
     * Both values are fed by the PageListener callbacks and used to draw and update the grid's
     * page dots.
     */
    private var currentPage = 0
    private var pageCount = 0
    /**
     * Rebuilds one dot per grid page, marking currentPage as selected; a count of 1 or 0 leaves
     * the container empty.
     */
    private fun updateIndicators(count: Int) {
        mBinding.llIndicator.removeAllViews()
        if (count == 1) return
        for (i in 0 until count) {
            val imageView = ImageView(context)
            val params = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            // 2 dp on each side puts 4 dp between neighbouring dots.
            params.setMargins(2.getPx(), 0, 2.getPx(), 0)
            imageView.layoutParams = params
            mBinding.llIndicator.addView(imageView)
            if (currentPage == i) {
                //选中
                imageView.setImageResource(R.drawable.common_indicator_selected)
            } else {
                //默认
                imageView.setImageResource(R.drawable.common_indicator_normal)
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            com.fenvolin.shaoxing.R.id.iv_notice_close -> {
                // The strip stays hidden until setNoticeData receives messages again and makes it
                // visible.
                mBinding.llNotice.visibility = View.GONE
                mBinding.vfNotice.stopFlipping()
                mBinding.vDivider.visibility = View.GONE
            }
            com.fenvolin.shaoxing.R.id.tv_setting_network -> {
                // Skipped when the fragment is no longer attached to an activity.
                activity?.let { SDKUtil.SystemConfig(it) }
            }
            com.fenvolin.shaoxing.R.id.tv_refresh -> {
                loadData()
            }
            com.fenvolin.shaoxing.R.id.ll_more ->{
                SchemeManager.startCommonJump("/app/news")
            }
        }
    }

    /**
     * Both banners stop looping while the fragment is hidden; onVisible starts them again.
     */
    override fun onInvisible() {
        super.onInvisible()
        mBinding.banner.stop()
        mBinding.banner2.stop()
    }

    /**
     * With one page no dots were created, so there is nothing to update. Otherwise the page is
     * remembered for the next rebuild, and the safe call skips any index with no child view.
     */
    override fun onPageSelect(pageIndex: Int) {
        if (pageCount == 1) return
        this.currentPage = pageIndex
        for (i in 0 until pageCount) {
            val imageView = mBinding.llIndicator.getChildAt(i) as ImageView?
            if (pageIndex == i) {
                //选中
                imageView?.setImageResource(R.drawable.common_indicator_selected)
            } else {
                //默认
                imageView?.setImageResource(R.drawable.common_indicator_normal)
            }
        }
    }


    /**
     * pageCount is stored first because onPageSelect compares against it.
     */
    override fun onPageSizeChanged(pageSize: Int) {
        this.pageCount = pageSize
        updateIndicators(pageSize)
    }

    /**
     * Reapplies the top bar style for the stored scroll offset before restarting the banners.
     */
    override fun onVisible(isFirstVisible: Boolean) {
        super.onVisible(isFirstVisible)
        updateTopBar()
        mBinding.banner.start()
        mBinding.banner2.start()
    }

    /**
     * Both requests answer asynchronously through the observers set up in initData.
     */
    private fun loadData() {
        mViewModel?.fetchHomeConfig()
        mViewModel?.fetchUniappInfo()
    }

    /**
     * Fade range is the banner height minus status bar and 44 dp, falling back to 150 px when
     * negative, for example before the banner is laid out. With a 400 px banner, 80 px status bar
     * and 44 dp = 132 px, maxHeight is 188; at scrollY 94 the alpha is 94 / 188 × 255 = 127, and
     * since 94 ≤ 80 + 132 the text stays light. Past maxHeight the text turns dark and the alpha
     * keeps its last in-range value.
     */
    private fun updateTopBar() {
        val height = mBinding.banner.height - ImmersionBar.getStatusBarHeight(this) - 44.getPx()
        val maxHeight = if (height < 0) {
            150
        } else
            height

        mBinding.llTopBar.setBackgroundColor(resources.getColor(R.color.theme_light))

        if (scrollY <= maxHeight) {
            if (scrollY <= ImmersionBar.getStatusBarHeight(this) + 44.getPx()) {
                ImmersionBar.with(this).statusBarDarkFont(false).init()
                mBinding.tvTopTitle.setTextColor(resources.getColor(com.fenvolin.shaoxing.R.color.white))
            } else {
                ImmersionBar.with(this).statusBarDarkFont(true).init()
                mBinding.tvTopTitle.setTextColor(resources.getColor(com.fenvolin.shaoxing.R.color.text_dark_gray))
            }

            //状态栏渐变
            val alpha = max((scrollY / maxHeight.toFloat() * 255).toInt(), 0)
            // mutate keeps the alpha change from reaching other drawables that share this
            // background's state; max clamps negative offsets to 0, and scrollY ≤ maxHeight keeps
            // the value at most 255.
            mBinding.llTopBar.background.mutate().alpha = alpha
        } else {
            ImmersionBar.with(this).statusBarDarkFont(true).init()
            mBinding.tvTopTitle.setTextColor(resources.getColor(com.fenvolin.shaoxing.R.color.text_dark_gray))
        }
    }


    private fun startScanActivity() {
        startActivity(Intent(requireContext(), EasyCaptureActivity::class.java))
    }

    /**
     * An empty list makes the banner INVISIBLE, so it keeps its space, unlike banner2, which
     * becomes GONE. A single item disables looping, swiping and the indicator. Width is the screen
     * minus 24 dp and height keeps a 351:116 ratio: on a 1080 px screen at 3x density, 1008 × 116
     * / 351 = 333.1, truncated to 333 px.
     */
    private fun setBannerData(commonAdInfos: MutableList<ConfigBlock>?) {
        bannerBlocks.clear()
        if (commonAdInfos.isNullOrEmpty()) {
            mBinding.banner.visibility = View.INVISIBLE
        } else {
            // From here the field refers to the caller's list object rather than a copy.
            bannerBlocks = commonAdInfos
            mBinding.banner.visibility = View.VISIBLE
            mBinding.banner.setDatas(bannerBlocks)

            val params = mBinding.banner.layoutParams
            if (bannerBlocks.size <= 1) {
                mBinding.banner.isAutoLoop(false)
                mBinding.banner.indicator.indicatorView.visibility = View.GONE
                mBinding.banner.setUserInputEnabled(false)

            } else {
                mBinding.banner.isAutoLoop(true)
                mBinding.banner.indicator.indicatorView.visibility = View.VISIBLE
                mBinding.banner.setIndicatorNormalColor(resources.getColor(com.fenvolin.shaoxing.R.color.layer_light_gray))
                mBinding.banner.setIndicatorSelectedColor(resources.getColor(com.fenvolin.shaoxing.R.color.white))
                mBinding.banner.setUserInputEnabled(true)

            }

            params.width = resources.displayMetrics.widthPixels - 24.getPx()
            val realHeight = params.width * 116f / 351
            params.height = realHeight.toInt()

            mBinding.banner.layoutParams = params



        }
    }

    /**
     * Same rules as setBannerData except empty hides with GONE and the ratio is 351:110, so a 1008
     * px width gives 1008 × 110 / 351 = 315.9, truncated to 315 px.
     */
    private fun setBanner2Data(commonAdInfos: MutableList<ConfigBlock>?) {
        banner2Blocks.clear()
        if (commonAdInfos.isNullOrEmpty()) {
            mBinding.banner2.visibility = View.GONE
        } else {
            banner2Blocks = commonAdInfos
            mBinding.banner2.visibility = View.VISIBLE
            mBinding.banner2.setDatas(banner2Blocks)

            val params = mBinding.banner2.layoutParams
            if (banner2Blocks.size <= 1) {
                mBinding.banner2.isAutoLoop(false)
                mBinding.banner2.indicator.indicatorView.visibility = View.GONE
                mBinding.banner2.setUserInputEnabled(false)

            } else {
                mBinding.banner2.isAutoLoop(true)
                mBinding.banner2.indicator.indicatorView.visibility = View.VISIBLE
                mBinding.banner2.setIndicatorNormalColor(resources.getColor(com.fenvolin.shaoxing.R.color.layer_light_gray))
                mBinding.banner2.setIndicatorSelectedColor(resources.getColor(com.fenvolin.shaoxing.R.color.white))
                mBinding.banner2.setUserInputEnabled(true)

            }

            params.width = resources.displayMetrics.widthPixels - 24.getPx()
            val realHeight = params.width * 110f / 351
            params.height = realHeight.toInt()

            mBinding.banner2.layoutParams = params
        }
    }

    /**
     * Null or empty hides the whole grid container; otherwise the adapter's list is replaced
     * wholesale.
     */
    private fun setGridData(nineLattices: List<ConfigBlock>?) {
        if (nineLattices.isNullOrEmpty()) {
            mBinding.llRvHomeGridView.visibility = View.GONE
        } else {
            mBinding.llRvHomeGridView.visibility = View.VISIBLE
            gridAdapter?.setList(nineLattices)
        }
    }

    /**
     * At most three entries are kept; subList is a view of the response, so toMutableList copies
     * it before it reaches the adapter and newsBlocks. An empty list hides only the news title
     * row.
     */
    private fun setNewsData(newsInfoList: List<ConfigBlock>?) {
        if (newsInfoList.isNullOrEmpty()) {
            newsBlocks.clear()
            mBinding.llNewsTitle.visibility = View.GONE
        } else {
            val list = if (newsInfoList.size > 3) {//最多只展示3条数据
                newsInfoList.subList(0, 3).toMutableList()
            } else {
                newsInfoList.toMutableList()
            }
            newsBlocks = list;
            mBinding.llNewsTitle.visibility = View.VISIBLE
            newsAdapter?.setList(list)
        }
    }

    /**
     * Notice rows are rebuilt on every call. Every row shares MessageClickListener, so any tap
     * opens the message list whatever the row shows. Rows change every 3000 ms with fade
     * animations, and flipping runs only with more than one message.
     */
    private fun setNoticeData(messageList: List<ConfigBlock>?) {
        mBinding.vfNotice.removeAllViews()
        if (messageList.isNullOrEmpty()) {
            mBinding.llNotice.visibility = View.GONE
            mBinding.vDivider.visibility = View.GONE
        } else {
            mBinding.llNotice.visibility = View.VISIBLE
            mBinding.vDivider.visibility = View.VISIBLE
            messageList.forEach { block ->
                val noticeBinding = ItemNoticeBinding.inflate(LayoutInflater.from(context))
                noticeBinding.tvNotice.text = block.title
                mBinding.vfNotice.addView(noticeBinding.root)
                noticeBinding.root.setOnClickListener(MessageClickListener)
            }

            mBinding.vfNotice.flipInterval = 3000
            mBinding.vfNotice.setInAnimation(context, com.fenvolin.shaoxing.R.anim.view_alpha_in)
            mBinding.vfNotice.setOutAnimation(context, com.fenvolin.shaoxing.R.anim.view_alpha_out)
            if (messageList.size > 1) {
                mBinding.vfNotice.startFlipping()
            } else {
                mBinding.vfNotice.stopFlipping()
            }

        }
    }

    /**
     * A null response passes null to every setter, and each setter treats it as an empty section.
     */
    private fun applyConfig(homeConfigResponse: HomeConfigResponse?) {
        setBannerData(homeConfigResponse?.bannerList)
        setNoticeData(homeConfigResponse?.messageList)
        setGridData(homeConfigResponse?.nineLattices)
        setNewsData(homeConfigResponse?.newsInfoList)
        setBanner2Data(homeConfigResponse?.secondBannerList)
    }

    /**
     * A singleton with no fragment reference. An adapter item that is not a ConfigBlock would fail
     * the cast with ClassCastException.
     */
    object GridItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = adapter.getItem(position) as ConfigBlock
            SchemeManager.startPage(item)
        }
    }

    /**
     * Same behaviour as GridItemClickListener, bound to the news list.
     */
    object NewsItemClickListener : OnItemClickListener {
        override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val item = adapter.getItem(position) as ConfigBlock
            SchemeManager.startPage(item)
        }
    }



    /**
     * Ignores which row was tapped and always opens the common message list route.
     */
    object MessageClickListener: View.OnClickListener{
        override fun onClick(v: View?) {
            SchemeManager.startCommonJump("/app/messageList")
        }
    }

    /**
     * Null or empty emissions are ignored, so the cache keeps the previously stored list.
     */
    object UniAppListObserver : Observer<List<UniappInfo>?> {
        override fun onChanged(value: List<UniappInfo>?) {
            if (value.isNullOrEmpty()) return
            CacheDataUtil.setUniAppList(value)
        }

    }


}
