/*
 * Serves as a base fragment that inflates the subclass layout from getLayoutRes, wraps it in a
 * full-size FrameLayout and, once the view exists, runs initDataBinding, initViews and initData in
 * that order. onCreate builds the SafelyHandler and the request-code map that
 * startActivityForResult fills and onActivityResult drains, and onDestroy clears that map, so
 * result calls only work between those two callbacks. Back presses go to BackHandlerHelper, and a
 * loading dialog is shown through the child fragment manager.
 */
package com.fenvolin.common.base

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Message
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import com.fenvolin.common.core.ActivityResultCallBack
import com.fenvolin.common.core.BackHandler
import com.fenvolin.common.core.BackHandlerHelper
import com.fenvolin.common.core.IHandleMessage
import com.fenvolin.common.core.SafelyHandler
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.LoadingDialog
import java.util.Random

abstract class BaseFragment : Fragment(), BackHandler, IHandleMessage {

    abstract fun getLayoutRes(): Int

    var handler: SafelyHandler? = null

    override fun handleMessage(msg: Message) {

    }

    /**
     * Maps generated request codes to their pending callbacks; it is null before onCreate and
     * after onDestroy.
     */
    private var mActivityCallBacks: SparseArray<ActivityResultCallBack>? = null
    private var mLoadingDialog: LoadingDialog? = null

    private fun initLayout(view: View): View {
        val layout = FrameLayout(requireContext())
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.MATCH_PARENT
        )
        layout.addView(view, layoutParams)
        return layout
    }

    private fun generateRequestCode(): Int {
        // nextInt(60000) gives 0 to 59999, so codes run from 1 to 60000; a code already pending in
        // the map is drawn again by recursion.
        val requestCode = Random().nextInt(60000) + 1
        //判断是否已经存在相同的requestCode
        return if (mActivityCallBacks!!.indexOfKey(requestCode) >= 0) generateRequestCode() else requestCode
    }

    /**
     * Each call builds a new dialog and overwrites mLoadingDialog, so dismissLoadingDialog reaches
     * only the most recent one.
     */
    fun showLoadingDialog(waitDesc: String = "") {
        val loadingDialog = DialogFactory.createLoadingDialog(waitDesc)
        loadingDialog.show(childFragmentManager)
        mLoadingDialog = loadingDialog
    }

    fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    open fun initData() {

    }

    open fun initDataBinding() {

    }

    abstract fun initViews(rootView: View, savedInstanceState: Bundle?)

    override fun onBackPressed(): Boolean {
        return BackHandlerHelper.handleBackPress(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        handler = SafelyHandler(this)
        mActivityCallBacks = SparseArray()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(getLayoutRes(), container, false)
        // The view later passed to onViewCreated and initViews is this FrameLayout wrapper, with
        // the inflated layout as its only child.
        return initLayout(rootView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initDataBinding()
        initViews(view, savedInstanceState)
        initData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        mActivityCallBacks?.let {
            it.clear()
            mActivityCallBacks = null
        }
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // An unknown code finds no callback and is ignored; the entry is removed afterwards, so
        // each callback fires at most once.
        mActivityCallBacks!!.get(requestCode)?.onActivityResult(resultCode, data)
        mActivityCallBacks!!.remove(requestCode)
    }

    fun startActivityForResult(intent: Intent, callBack: ActivityResultCallBack) {
        val requestCode = generateRequestCode()
        mActivityCallBacks!!.put(requestCode, callBack)
        startActivityForResult(intent, requestCode)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
    }
}
