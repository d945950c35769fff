package app.sdk

import android.app.Application
import com.liulishuo.filedownloader.FileDownloader

/**
 * Starts the SDKs the app needs once the user has agreed to the privacy terms.
 */
object SdkHelper {
    /**
     * This must run before any download through FileDownloader.getImpl(), or those calls have no
     * application context.
     */
    fun initSdk(application: Application) {
        // HomeViewModel downloads the open-screen ad image through FileDownloader.getImpl()
        FileDownloader.setup(application)
    }
}
