/*
 * Runs one-time startup setup: it records map privacy consent, caches device details in
 * CacheDataUtil, configures crash reporting, starts SdkHelper and installs a global RxJava error
 * handler. The class is a lazily created singleton, so callers obtain it through getInstance() and
 * then call initSdks().
 */
package app.uniapp

import android.os.Build
import app.channel.ChannelUtil
import app.sdk.SdkHelper
import com.amap.api.maps.MapsInitializer
import com.amap.api.services.core.ServiceSettings
import com.blankj.utilcode.util.DeviceUtils
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.utils.CacheDataUtil
import com.tencent.bugly.crashreport.CrashReport
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.plugins.RxJavaPlugins

class AppInitializer private constructor() {
    /**
     * Installed as RxJava's global handler, so errors RxJava cannot deliver are printed here
     * instead of being passed to the thread's uncaught-exception handler.
     */
    object ErrorLogger : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            throwable?.printStackTrace()
        }
    }

    /**
     * Privacy consent is recorded before crash reporting and the other SDK setup run.
     * BaseApp.baseApp must already be set, or the !! below throws.
     */
    fun initSdks() {
        ServiceSettings.updatePrivacyAgree(BaseApp.appContext, true)
        MapsInitializer.updatePrivacyAgree(BaseApp.appContext, true)
        MapsInitializer.updatePrivacyShow(BaseApp.appContext, true, true)
        ServiceSettings.updatePrivacyShow(BaseApp.appContext, true, true)
        CacheDataUtil.deviceID = DeviceUtils.getUniqueDeviceId()
        CacheDataUtil.phoneVersion = Build.VERSION.RELEASE
        CacheDataUtil.phoneModel = Build.MODEL
        CacheDataUtil.phoneManufacturer = Build.MANUFACTURER
        initCrashReport()
        SdkHelper.initSdk(BaseApp.baseApp!!)
        RxJavaPlugins.setErrorHandler(ErrorLogger)
    }

    fun initCrashReport() {
        val userStrategy = CrashReport.UserStrategy(BaseApp.appContext)
        // Refills the device fields itself, so the strategy's model and ID below are set even when
        // this method is called without initSdks.
        CacheDataUtil.deviceID = DeviceUtils.getUniqueDeviceId()
        CacheDataUtil.phoneVersion = Build.VERSION.RELEASE
        CacheDataUtil.phoneModel = Build.MODEL
        CacheDataUtil.phoneManufacturer = Build.MANUFACTURER
        userStrategy.setAppChannel(ChannelUtil.getChannel(BaseApp.appContext))
        userStrategy.setAppPackageName("com.example.transit")
        userStrategy.setAppVersion("1.1.1")
        userStrategy.setDeviceModel(CacheDataUtil.phoneModel)
        userStrategy.setDeviceID(CacheDataUtil.deviceID)
        CrashReport.initCrashReport(BaseApp.appContext, "YOUR_BUGLY_APP_ID", true, userStrategy)
    }


    companion object {
        @Volatile
        private var instance: AppInitializer? = null
        /**
         * Double-checked locking: the volatile field and the second null test inside the lock keep
         * two threads from each creating an instance.
         */
        fun getInstance(): AppInitializer {
            if (instance == null) {
                synchronized(AppInitializer::class.java) {
                    if (instance == null) instance = AppInitializer()
                }
            }
            return instance as AppInitializer
        }


    }
}
