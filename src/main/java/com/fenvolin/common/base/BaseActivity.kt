/*
 * Base screen that builds its content in onCreate in a fixed order: intent data, a hook before
 * setContentView, the root view wrapped with the title bar, then initViews and initData. It reads
 * extras from the intent or from a route parameter map, and passes back presses to the fragments
 * first. It keeps at most one loading dialog through showLoadingDialog. It pairs
 * startActivityForResult calls with callbacks through random request codes, which are held until
 * the result arrives or the screen is destroyed.
 */
package com.fenvolin.common.base

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.fenvolin.common.core.ActivityResultCallBack
import com.fenvolin.common.core.BackHandlerHelper
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.LoadingDialog
import com.fenvolin.common.route.RouteConfig
import com.fenvolin.common.widget.TitleBar
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.rxjava3.disposables.CompositeDisposable
import java.util.Random

/**
 * Base screen: puts the title bar (getTitleBarType / getTitleBarMode / getDefaultTitle) around the
 * content view (getRootView, by default getLayoutRes inflated), then runs getDataFromIntent,
 * initViews and initData.
 */
abstract class BaseActivity : AppCompatActivity(), ITitleBar {

    val TAG: String = javaClass.simpleName
    var titleBar: TitleBar? = null
        private set
    val mHandler = Handler(Looper.getMainLooper())
    /**
     * Disposables added here are disposed in onDestroy.
     */
    var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    val statusBarHeight: Int get() = ImmersionBar.getStatusBarHeight(this)

    /**
     * Created in onCreate; the callback-based startActivityForResult relies on it through the
     * non-null assertion.
     */
    private var mActivityCallBacks: SparseArray<ActivityResultCallBack>? = null
    private var mLoadingDialog: LoadingDialog? = null

    open fun getLayoutRes(): Int = 0

    /**
     * By default this inflates getLayoutRes, which is 0 unless overridden, so a subclass overrides
     * one of the two.
     */
    open fun getRootView(): View = layoutInflater.inflate(getLayoutRes(), null)

    abstract fun initViews(savedInstanceState: Bundle?)

    open fun initData() {}

    open fun getDataFromIntent(intent: Intent?) {}

    open fun beforeSetContentView() {}

    override fun createTitleBar(): TitleBar = TitleBar.createTitleBar(this, getTitleBarMode(), getDefaultTitle())

    override fun getDefaultTitle(): String = ""

    override fun getTitleBarMode(): Int = TitleBar.MODE_WHITE

    override fun getTitleBarType(): Int = TitleBar.TITLE_BAR_TYPE_LINEAR_VERTICAL

    /**
     * getDataFromIntent runs before any view exists, so initViews can use its values. titleBar is
     * assigned inside wrapTitleBar, so it is ready by the time initViews runs.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mActivityCallBacks = SparseArray()
        getDataFromIntent(intent)
        beforeSetContentView()
        setContentView(wrapTitleBar(getRootView()))
        initViews(savedInstanceState)
        initData()
    }

    private fun wrapTitleBar(content: View): View {
        val type = getTitleBarType()
        // With the NONE type, the content is used as is and titleBar stays null.
        if (type == TitleBar.TITLE_BAR_TYPE_NONE) return content
        val bar = createTitleBar()
        titleBar = bar
        // In overlay mode, the content fills the screen and the bar, added second, is drawn on top
        // of it.
        if (type == TitleBar.TITLE_BAR_TYPE_OVERLAY) {
            return FrameLayout(this).apply {
                addView(content, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                addView(bar, FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT)
            }
        }
        // Otherwise the bar sits above the content, and the content's height of 0 with weight 1
        // gives it all the remaining space.
        return LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar)
            addView(content, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    /**
     * An extra of the intent, or of the route parameters map that SchemeManager passes along.
     */
    fun getStringExtra(key: String, defValue: String): String {
        // An intent extra wins over the route map. A route value is turned into text with
        // toString.
        intent.getStringExtra(key)?.let { return it }
        return routeParams()?.get(key)?.toString() ?: defValue
    }

    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    fun <T : android.os.Parcelable> getParcelableExtra(key: String): T? =
        intent.getParcelableExtra(key) ?: routeParams()?.get(key) as? T

    fun getIntExtra(key: String, defValue: Int): Int {
        // hasExtra is checked because getIntExtra alone cannot tell a missing extra from the
        // default. A route value is parsed: "12" gives 12, and "abc" gives defValue.
        if (intent.hasExtra(key)) return intent.getIntExtra(key, defValue)
        return routeParams()?.get(key)?.toString()?.toIntOrNull() ?: defValue
    }

    fun getSerializableExtra(key: String): java.io.Serializable? =
        intent.getSerializableExtra(key) ?: routeParams()?.get(key) as? java.io.Serializable

    private fun routeParams(): Map<*, *>? =
        intent.getSerializableExtra(RouteConfig.Params.EXTRA_ROUTE_PARAMS) as? Map<*, *>

    /**
     * Lets the fragments handle back first; true means back was consumed.
     */
    open fun onInterceptBackPressed(): Boolean = BackHandlerHelper.handleBackPress(this)

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (!onInterceptBackPressed()) super.onBackPressed()
    }

    fun showLoadingDialog(waitDesc: String = "") {
        // The previous dialog is dismissed first, so only one shows at a time. The reference is
        // kept after dismissal, so dismissLoadingDialog can be called repeatedly.
        mLoadingDialog?.dismiss()
        val loadingDialog = DialogFactory.createLoadingDialog(waitDesc)
        loadingDialog.show(supportFragmentManager)
        mLoadingDialog = loadingDialog
    }

    fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    private fun generateRequestCode(): Int {
        // Codes run from 1 to 60000, which stays within the lower 16 bits that FragmentActivity
        // accepts. A code already pending is drawn again by recursion.
        val requestCode = Random().nextInt(60000) + 1
        return if (mActivityCallBacks!!.indexOfKey(requestCode) >= 0) generateRequestCode() else requestCode
    }

    fun startActivityForResult(intent: Intent, callBack: ActivityResultCallBack) {
        val requestCode = generateRequestCode()
        mActivityCallBacks!!.put(requestCode, callBack)
        // This resolves to the platform's int-code overload, not to this method.
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A callback fires once and is then removed. Results with codes not registered here are
        // ignored.
        mActivityCallBacks?.get(requestCode)?.onActivityResult(resultCode, data)
        mActivityCallBacks?.remove(requestCode)
    }

    override fun onDestroy() {
        // Pending callbacks are dropped, so a result arriving afterwards finds none.
        mActivityCallBacks?.clear()
        mCompositeDisposable?.dispose()
        super.onDestroy()
    }
}
