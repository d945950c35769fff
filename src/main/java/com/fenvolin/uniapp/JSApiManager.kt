package com.fenvolin.uniapp

/**
 * Runs the native method that a mini-program's event names (the @UniMethod handlers collected by
 * UniNativeMethods) with the event's arguments; the handler answers through callBack.
 */
class JSApiManager private constructor() {

    fun executeCommand(event: String, args: MutableMap<String, Any>, callBack: (String, String?) -> Unit) {
        // An event with no registered command is ignored, and callBack is then never called.
        val model = UniNativeMethods.getInstance().getmCommands()[event] ?: return
        try {
            model.method.invoke(model.target, args, callBack)
        } catch (e: Exception) {
            // A failing handler is only logged. This method does not call callBack for it.
            e.printStackTrace()
        }
    }

    companion object {
        /**
         * lazy creates one shared instance on first use, with synchronized initialisation.
         */
        val instance: JSApiManager by lazy { JSApiManager() }
    }
}
