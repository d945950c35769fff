/*
 * Base ViewModel that runs coroutine work in viewModelScope and reports failures through the
 * shared mException LiveData. It also collects RxJava disposables for release in onCleared and
 * shows or dismisses a loading dialog on the app's top activity. launch, launchIO and tryCatch
 * catch exceptions themselves, with an optional error callback. launchV2 and launchIOV2 instead
 * configure a CoroutineBuilder whose onError receives the exception through a
 * CoroutineExceptionHandler. The lifecycle callbacks are empty hooks for subclasses.
 */
package com.fenvolin.common.base

import android.app.Application
import android.content.Context
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import com.fenvolin.common.databinding.service.IBindViewService
import com.fenvolin.common.dialog.DialogFactory
import com.fenvolin.common.dialog.LoadingDialog
import com.fenvolin.common.extension.e
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch

open class BaseViewModel(val mApplication: Application) : AndroidViewModel(mApplication),
    IBaseViewModel,
    IBindViewService {
    val TAG: String = javaClass.simpleName
    /**
     * Nullable so addSubscribe can recreate it; onCleared calls clear(), which disposes the
     * entries but keeps the container usable for later adds.
     */
    private var mCompositeDisposable: CompositeDisposable? = CompositeDisposable()
    /**
     * Shared error channel: every catch path here posts a new Exception carrying the same fixed
     * message, not the caught one.
     */
    val mException: MutableLiveData<Exception> = MutableLiveData()
    private var mLoadingDialog: LoadingDialog? = null

    /**
     * 把 disposable 添加到 CompositeDisposable 中保存起来
     * @param disposable 对象
     */
    open fun addSubscribe(disposable: Disposable?) {
        if (mCompositeDisposable == null) {
            mCompositeDisposable = CompositeDisposable()
        }
        // A null disposable fails the !! check here.
        mCompositeDisposable!!.add(disposable!!)
    }

    /**
     * The returned Deferred is cancelled with viewModelScope, and exceptions surface only when it
     * is awaited.
     */
    fun <T : Any> async(block: suspend CoroutineScope.() -> T): Deferred<T> {
        return viewModelScope.async(block = block)
    }

    open fun attachView() {
        this.onViewBound(mApplication)
    }

    fun dismissLoadingDialog() {
        mLoadingDialog?.dismiss()
    }

    /**
     * 协成扩展
     * @param block 被suspend修饰的闭包
     */
    fun launch(
        block: (suspend () -> Unit)? = null
    ) {
        viewModelScope.launch {
            tryCatch(
                tryBlock = block
            )
        }
    }

    /**
     * 协成扩展 IO线程
     * @param block 被suspend修饰的闭包
     */
    fun launchIO(
        block: (suspend () -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            tryCatch(
                tryBlock = block
            )
        }
    }

    /**
     * Filled by the init lambda; onRequest supplies the value, onSuccess consumes a non-null
     * result and onError receives any thrown exception.
     */
    class CoroutineBuilder<T> internal constructor() {
        var onRequest: (suspend () -> T?)? = null
        var onSuccess: ((T) -> Unit)? = null
        var onError: ((Throwable) -> Unit)? = null
    }

    // 执行 onRequest,结果不为空时回调 onSuccess,异常交给 onError
    private fun <T> launchInternal(
        init: CoroutineBuilder<T>.() -> Unit,
        context: CoroutineContext? = null
    ) {
        val builder = CoroutineBuilder<T>()
            .apply(init)
        // With a context such as Dispatchers.IO, the handler is added to it; without one the
        // handler alone is used, so the coroutine keeps viewModelScope's default dispatcher.
        val combineCoroutineContext = context?.let {
            context + CoroutineExceptionHandler { _, exception ->
                builder.onError?.invoke(exception)
            }
        }?:CoroutineExceptionHandler { _, exception ->
            builder.onError?.invoke(exception)
        }

        viewModelScope.launch(combineCoroutineContext) {
            // If onRequest returns null, onSuccess is skipped; a throw goes to the handler, and
            // with no onError set it is ignored.
            builder.onRequest?.invoke()?.let { builder.onSuccess?.invoke(it) }
        }
    }

    fun <T> launchIOV2(
        init: CoroutineBuilder<T>.() -> Unit) {
        launchInternal(init,Dispatchers.IO)
    }

    fun <T> launchV2(
        init: CoroutineBuilder<T>.() -> Unit) {
        launchInternal(init)
    }


    /**
     * 协成异常捕获
     * @param tryBlock 被suspend修饰的请求闭包
     */
    suspend fun tryCatch(
        tryBlock: (suspend () -> Unit)? = null
    ) {
        // A null block returns without posting anything to mException.
        if (tryBlock == null) return
        try {
            tryBlock()
        } catch (e: Exception) {
            e.message?.e()
            // postValue because this may run on an IO dispatcher thread, where setValue is not
            // allowed.
            mException.postValue(Exception("请检查网络后重试"))
        }
    }

    override fun onAny(owner: LifecycleOwner, event: Lifecycle.Event) {
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added through addSubscribe when the ViewModel is destroyed.
        mCompositeDisposable?.clear()
    }

    override fun onCreate() {
    }

    override fun onDestroy() {
    }

    override fun onPause() {
    }

    override fun onResume() {
    }

    override fun onStart() {
    }

    override fun onStop() {
    }

    override fun onViewBound(context: Context) {
        super<IBindViewService>.onViewBound(context)
    }

    fun <T : Any> safelyLiveData(block: suspend LiveDataScope<T>.() -> Unit): LiveData<T> =
        liveData {
            try {
                block()
            } catch (e: Exception) {
                e.message?.e()
                // setValue is used directly because the liveData builder runs its block on the
                // main dispatcher by default.
                mException.value = Exception("请检查网络后重试")
            }
        }

    fun <T : Any> safelyMutableLiveData(block: suspend LiveDataScope<T>.() -> Unit): MutableLiveData<T> {
        val liveData = liveData {
            try {
                block()
            } catch (e: Exception) {
                // Unlike safelyLiveData, the message is not logged here.
                mException.value = Exception("请检查网络后重试")
            }
        }
        return liveData as MutableLiveData<T>
    }

    fun showLoadingDialog(waitDesc: String) {
        val dialog = DialogFactory.createLoadingDialog(waitDesc)
        // Requires BaseApp's top activity to be a FragmentActivity; the dialog is kept so
        // dismissLoadingDialog can close it.
        dialog.show((BaseApp.baseApp?.topActivity as FragmentActivity).supportFragmentManager)
        mLoadingDialog = dialog
    }

    fun showLoadingDialog() {
        showLoadingDialog("")
    }


    // 协程异常捕获,异常时先回调 error,再发出异常提示
    suspend fun tryCatch(
        tryBlock: (suspend () -> Unit)? = null,
        error: (suspend () -> Unit)? = null
    ) {
        if (tryBlock == null) return
        try {
            tryBlock()
        } catch (e: Exception) {
            // The error callback runs first, then the fixed-message exception is posted.
            error?.invoke()
            mException.postValue(Exception("请检查网络后重试"))
        }
    }

    // 在主线程启动协程,异常时回调 error
    fun launch(
        block: (suspend () -> Unit)? = null,
        error: (suspend () -> Unit)? = null
    ) {
        viewModelScope.launch {

            // Runs on the main dispatcher; an exception from block triggers error and then the
            // mException post.
            tryCatch(
                tryBlock = block, error = error
            )
        }
    }

    // 在IO线程启动协程,异常时回调 error
    fun launchIO(
        block: (suspend () -> Unit)? = null,
        error: (suspend () -> Unit)? = null
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Same as the overload above, but on Dispatchers.IO, which is why tryCatch posts
            // rather than sets the value.
            tryCatch(
                tryBlock = block, error = error
            )
        }
    }

}
