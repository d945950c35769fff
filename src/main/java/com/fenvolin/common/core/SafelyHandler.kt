package com.fenvolin.common.core

import android.os.Handler
import android.os.Looper
import android.os.Message
import java.lang.ref.WeakReference

/**
 * Main-thread handler that holds its receiver weakly, so pending messages do not keep a closed
 * screen alive; messages for a receiver that is gone are dropped.
 */
class SafelyHandler(receiver: IHandleMessage) : Handler(Looper.getMainLooper()) {
    private val receiver = WeakReference(receiver)

    override fun handleMessage(msg: Message) {
        // Null once the receiver has been collected, and then the message is dropped.
        receiver.get()?.handleMessage(msg)
    }
}
