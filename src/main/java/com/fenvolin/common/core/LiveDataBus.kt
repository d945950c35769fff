/*
 * Keeps one live data per string key in a process-wide singleton, so code that shares a key can
 * exchange values. with returns a MutableLiveDataX, whose observers get only values set after they
 * subscribe. withSticky returns a plain MutableLiveData, which also delivers the latest value on
 * subscribe. The first call for a key decides which class is stored, and later calls of either
 * kind get that instance. remove drops the entry so the next lookup creates a new one. All map
 * access is synchronized on the bus.
 */
package com.fenvolin.common.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException

import kotlin.reflect.KClass

/**
 *  事件通信框架
 */

class LiveDataBus private constructor() {

    private val mLiveDataHashMap = HashMap<String, MutableLiveData<Any>>()

    @Synchronized
    fun remove(key: String) {
        if (mLiveDataHashMap.containsKey(key)) {
            mLiveDataHashMap.remove(key)
        }
    }

    @Synchronized
    fun <T> with(key: String, clazz: Class<T>): MutableLiveDataX<T> {
        if (!mLiveDataHashMap.containsKey(key)) {
            mLiveDataHashMap[key] = MutableLiveDataX()
        }
        // The unchecked cast trusts the caller. One instance per key is shared whatever T is
        // passed, so every user of a key must use the same value type.
        return mLiveDataHashMap[key] as MutableLiveDataX<T>
    }

    @Synchronized
    fun <T : Any> withSticky(key: String, clazz: KClass<T>): MutableLiveData<T> {
        if (!mLiveDataHashMap.containsKey(key)) {
            mLiveDataHashMap[key] = MutableLiveData()
        }

        return mLiveDataHashMap[key] as MutableLiveData<T>
    }

    @Synchronized
    fun <T : Any> with(key: String, type: KClass<T>): MutableLiveDataX<T> {
        if (!mLiveDataHashMap.containsKey(key)) {
            mLiveDataHashMap[key] = MutableLiveDataX()
        }
        return mLiveDataHashMap[key] as MutableLiveDataX<T>
    }

    class MutableLiveDataX<T> : MutableLiveData<T>() {

        /**
         * Marks the observer's wrapper as having already seen the current version. It finds the
         * observer's entry in LiveData's mObservers, takes mLastVersion from the wrapper's
         * superclass and sets it to the live data's mVersion. LiveData dispatches to a wrapper
         * only when that wrapper's last version is below mVersion, so the value present at
         * subscription is skipped while later setValue or postValue calls still arrive.
         */
        private fun hook(observer: Observer<in T>) {
            try {
                //get wrapper's version
                val classLiveData = LiveData::class.java
                val mObserversField = classLiveData.getDeclaredField("mObservers")
                mObserversField.isAccessible = true
                //get ObserverWrapper
                val mObservers = mObserversField.get(this)
                val classObservers: Class<*> = mObservers.javaClass
                val methodGet = classObservers.getDeclaredMethod("get", Any::class.java)
                methodGet.isAccessible = true
                val objectWrapperEntry = methodGet.invoke(mObservers, observer)
                var objectWrapper: Any? = null
                if (objectWrapperEntry is Map.Entry<*, *>) {
                    objectWrapper = (objectWrapperEntry as Map.Entry<*, *>).value
                }
                if (objectWrapper == null) {
                    // No wrapper was registered (for example, the owner is already destroyed), so
                    // there is nothing to adjust.
                    return
                }
                val classObserverWrapper: Class<*>? = objectWrapper.javaClass.superclass
                var mLastVersion: Field? = null
                if (classObserverWrapper != null) {
                    mLastVersion = classObserverWrapper.getDeclaredField("mLastVersion")
                }
                if (mLastVersion != null) {
                    mLastVersion.isAccessible = true
                }
                //get liveData's version
                val mVersionField = classLiveData.getDeclaredField("mVersion")
                mVersionField.isAccessible = true
                val mVersion = mVersionField.get(this)
                //set wrapper's version
                if (mLastVersion != null) {
                    mLastVersion.set(objectWrapper, mVersion)
                }
            } catch (e: NoSuchFieldException) {
                e.printStackTrace()
            } catch (e: IllegalAccessException) {
                e.printStackTrace()
            } catch (e: NoSuchMethodException) {
                e.printStackTrace()
            } catch (e: InvocationTargetException) {
                e.printStackTrace()
            }
        }

        override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
            // The hook has to run after registration, because the wrapper it edits exists only
            // once super.observe has added it.
            super.observe(owner, observer)
            hook(observer)
        }
    }

    companion object {
        @JvmField
        val instance: LiveDataBus = LiveDataBus()
        @JvmStatic
        fun getInstance(): LiveDataBus = instance
    }
}
