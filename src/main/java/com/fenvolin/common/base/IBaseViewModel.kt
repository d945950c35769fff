/*
 * Turns Lifecycle events into one-method callbacks for a ViewModel that observes its view's
 * lifecycle. onStateChanged calls the callback matching the event. ON_ANY, or any other event,
 * falls to the empty branch.
 */
package com.fenvolin.common.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * Lifecycle callbacks of the view a ViewModel is attached to (the view adds it as an observer).
 */
interface IBaseViewModel : LifecycleEventObserver {
    fun onAny(owner: LifecycleOwner, event: Lifecycle.Event)
    fun onCreate()
    fun onDestroy()
    fun onStart()
    fun onStop()
    fun onResume()
    fun onPause()

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate()
            Lifecycle.Event.ON_START -> onStart()
            Lifecycle.Event.ON_RESUME -> onResume()
            Lifecycle.Event.ON_PAUSE -> onPause()
            Lifecycle.Event.ON_STOP -> onStop()
            Lifecycle.Event.ON_DESTROY -> onDestroy()
            else -> {}
        }
        // onAny runs for every event, always after the specific callback.
        onAny(source, event)
    }
}
