/*
 * Reusable RxJava transformers for network calls: subscription, and so the request, runs on the io
 * scheduler, and results are delivered on the Android main thread. compose is for Observable and
 * composeSingle for Single.
 */
package com.fenvolin.common.network

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.ObservableTransformer
import io.reactivex.rxjava3.core.SingleTransformer
import io.reactivex.rxjava3.schedulers.Schedulers

object NetworkScheduler {
    fun <T : Any> compose(): ObservableTransformer<T, T> {
        return ObservableTransformer { observable ->
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }
    fun <T : Any> composeSingle(): SingleTransformer<T, T> {
        return SingleTransformer { single ->
            single.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
        }
    }


}
