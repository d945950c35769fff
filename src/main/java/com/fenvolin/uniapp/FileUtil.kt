package com.fenvolin.uniapp

import android.content.Context
import java.io.File
import java.io.IOException

/**
 * Copies a mini-program package packed in the app's assets to a file.
 */
object FileUtil {

    /**
     * Tells callBack when the copy is done; an asset that the app does not pack is skipped.
     */
    fun copyAssets(context: Context, assetName: String, newPath: String, callBack: CodeFileCallBack) {
        try {
            // A directory at newPath is deleted first so that a file can be written there. The
            // delete only succeeds for an empty directory.
            context.assets.open(assetName).use { input ->
                File(newPath).apply { if (isDirectory) delete() }.outputStream().use { input.copyTo(it) }
            }
        } catch (e: IOException) {
            // A missing asset or a failed write returns here without calling back.
            return
        }
        callBack.finish()
    }
}
