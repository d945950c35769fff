/*
 * Builds one shared OkHttpClient and hands out Retrofit service proxies that use it. The client is
 * made once, in the constructor of the lazily created singleton, with fixed timeouts, the token
 * and common-parameter interceptors, and, in debug builds, body logging plus an HTTP inspector.
 * Each createRetrofit call builds a new Retrofit for the default or a given base URL, with RxJava3
 * call adapters and Moshi conversion. get caches the resulting proxy per interface name, so repeat
 * lookups reuse it.
 */
package com.fenvolin.common.network

import com.fenvolin.common.api.ICommonApi
import com.fenvolin.common.base.BaseApp
import com.fenvolin.common.constants.AppConfig
import androidx.collection.ArrayMap
import com.ashokvarma.gander.GanderInterceptor
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

class ApiClient private constructor() {

    /**
     * Set once in init and read by every createRetrofit call, so all services share one client and
     * its interceptors.
     */
    private var client: OkHttpClient?
    private val services = ArrayMap<String, Any>()

    companion object {
        /**
         * The backend's address: the code's own, unless the "shaoxing.api.baseUrl" setting (a system
         * property) names another.
         */
        private val BASE_URL: String = System.getProperty("shaoxing.api.baseUrl", "https://api.transit.example:28123")

        @Volatile
        private var sInstance: ApiClient? = null

        private fun setInstance(client: ApiClient) {
            sInstance = client
        }

        val instance: ApiClient?
            @JvmName("instance") get() = getInstance()

        // Double-checked locking: the unlocked check skips the lock once the instance exists, and
        // the second check inside the lock stops two racing threads from each constructing a
        // client. @Volatile makes the finished instance visible to other threads.
        fun getInstance(): ApiClient? {
            if (sInstance == null) {
                synchronized(ApiClient::class.java) {
                    if (sInstance == null) {
                        sInstance = ApiClient()
                    }
                }
            }
            return sInstance
        }
    }

    init {
        client = initOKHttpClient()
    }

    private fun initOKHttpClient(): OkHttpClient {
        val logging = HttpLoggingInterceptor()

        // Interceptors run in the order added: TokenInterceptor, then ParameterInterceptor, then
        // in debug the logger and inspector, so logging sees the request after parameters were
        // merged in.
        val builder = OkHttpClient().newBuilder()
            .readTimeout(15, TimeUnit.SECONDS)
            .connectTimeout(5, TimeUnit.SECONDS)
            .writeTimeout(15, TimeUnit.SECONDS)
            .addInterceptor(TokenInterceptor())
            .addInterceptor(ParameterInterceptor())
        // Only in debug builds are full request and response bodies logged and the inspector
        // attached.
        if (AppConfig.IS_DEBUG) {
            logging.level = HttpLoggingInterceptor.Level.BODY
            builder.addInterceptor(logging)
            //添加光笄抓包工具
            val ganderInterceptor =
                GanderInterceptor(BaseApp.appContext)
                    .showNotification(true)
            builder.addInterceptor(ganderInterceptor)
        }
        return builder.build()
    }

    /**
     * Each call builds a fresh Retrofit against BASE_URL; callers that want reuse go through get,
     * which caches the result.
     */
    fun <T : Any> createRetrofit(apiInterface: KClass<T>): T {

        val builder = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.create()
            )
            .addConverterFactory(MoshiConverterFactory.create())

        val retrofit = builder.client(client!!).build()
        return retrofit.create(apiInterface.java)
    }

    /**
     * Same as the KClass overload but against the given host; Retrofit rejects a base URL with a
     * path that does not end in a slash.
     */
    fun <T : Any> createRetrofit(apiInterface: KClass<T>, host: String): T {

        val builder = Retrofit.Builder()
            .baseUrl(host)
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.create()
            )
            .addConverterFactory(MoshiConverterFactory.create())

        val retrofit = builder.client(client!!).build()
        return retrofit.create(apiInterface.java)
    }

    /**
     * Overload taking a Java Class; like the others, its result is not cached.
     */
    fun <T> createRetrofit(apiInterface: Class<T>): T {
        val builder = Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addCallAdapterFactory(
                RxJava3CallAdapterFactory.create()
            )
            .addConverterFactory(MoshiConverterFactory.create())

        val retrofit = builder.client(client!!).build()
        return retrofit.create(apiInterface)
    }

    /**
     * Looks up by qualified name and builds on a miss; the unchecked cast holds because only
     * createRetrofit(apiService) fills that key. qualifiedName is null for local or anonymous
     * classes, where the !! throws.
     */
    operator fun <T : ICommonApi> get(apiService: KClass<T>): T {
        if (!services.containsKey(apiService.qualifiedName!!)) {
            services[apiService.qualifiedName!!] = createRetrofit(apiService)
        }
        return services[apiService.qualifiedName!!] as T
    }
}
