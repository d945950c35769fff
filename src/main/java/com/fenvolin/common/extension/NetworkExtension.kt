package com.fenvolin.common.extension

import com.fenvolin.common.base.BaseViewModel
import com.fenvolin.common.network.ApiResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable

/**
 * Unwraps the response envelope: success gives its data, a failure its msg code and message; a
 * request that fails on the way gives no code and the error's message. With a ViewModel, the
 * subscription is disposed with it.
 */
fun <T : Any> Observable<ApiResponse<T>>.subscribeData(
    viewModel: BaseViewModel?,
    onSuccess: (T?) -> Unit,
    onError: (code: String?, msg: String?) -> Unit = { _, _ -> }
): Disposable {
    // A failed envelope is not an Rx error: both outcomes reach the caller through onSuccess or
    // onError.
    val disposable = subscribe({ response ->
        if (response.success) onSuccess(response.data) else onError(response.msg?.code, response.msg?.message)
    }, { throwable ->
        throwable.e()
        // A null code separates a transport failure from a server-side one.
        onError(null, throwable.message)
    })
    // Registered with the ViewModel so it is disposed with it; without one, the caller owns the
    // Disposable.
    viewModel?.addSubscribe(disposable)
    return disposable
}

fun <T : Any> Observable<ApiResponse<T>>.subscribeData(
    onSuccess: (T?) -> Unit,
    onError: (code: String?, msg: String?) -> Unit
): Disposable = subscribeData(null, onSuccess, onError)

/**
 * Without a ViewModel the caller must dispose it, and failures are ignored by the default onError.
 */
fun <T : Any> Observable<ApiResponse<T>>.subscribeData(onSuccess: (T?) -> Unit): Disposable = subscribeData(null, onSuccess)

/**
 * A local query's result (e.g. a Room Single): its value, or the error's message.
 */
fun <T : Any> Single<T>.subscribeData(
    viewModel: BaseViewModel?,
    onSuccess: (T) -> Unit,
    onError: (msg: String) -> Unit = {}
): Disposable {
    val disposable = subscribe({ onSuccess(it) }, { throwable ->
        throwable.e()
        // The message may be null; an empty string is passed instead.
        onError(throwable.message.orEmpty())
    })
    viewModel?.addSubscribe(disposable)
    return disposable
}

fun <T : Any> Single<T>.subscribeData(onSuccess: (T) -> Unit, onError: (msg: String) -> Unit): Disposable =
    subscribeData(null, onSuccess, onError)

fun <T : Any> Single<T>.subscribeData(onSuccess: (T) -> Unit): Disposable = subscribeData(null, onSuccess)

/**
 * The same, called with the request first: subscribeData(observable, viewModel, success, error).
 */
@JvmName("subscribeDataOf")
fun <T : Any> subscribeData(
    observable: Observable<ApiResponse<T>>,
    viewModel: BaseViewModel?,
    success: (T?) -> Unit,
    error: (code: String?, msg: String?) -> Unit = { _, _ -> }
): Disposable = observable.subscribeData(viewModel, success, error)
