/*
 * Each factory call builds a new OkHttpClient and Retrofit instance; only the Gson is shared.
 * Agency factories need dataManager set and return null while no global config or base URL exists.
 */
package com.talderix.gooutdoors.services

import android.content.Context
import com.google.gson.Gson
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.utilities.AppUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

/**
 * Builds the Retrofit interfaces the services call. The agency API's base URL comes from the
 * global config (urls.base); the config itself is read from the api_url resource.
 */
class ApiService(context: Context) : BaseService(context) {

    /**
     * Read only once the global config has urls; if it is unset then, the lateinit access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dataManager: DataManager

    /**
     * Defaults to Authorization; setAuthHeaderName replaces it. The interceptor made in client
     * receives this service, not the name itself.
     */
    private var headerName: String = "Authorization"

    val authHeaderName: String
        get() = headerName

    fun setAuthHeaderName(name: String) {
        headerName = name
    }

    /**
     * One timeout in seconds covers connect, read and write; only a non-null token adds
     * AuthHeaderInterceptor.
     */
    private fun client(timeout: Long, token: String? = null): OkHttpClient {
        val builder = OkHttpClient.Builder()
            .connectTimeout(timeout, TimeUnit.SECONDS)
            .readTimeout(timeout, TimeUnit.SECONDS)
            .writeTimeout(timeout, TimeUnit.SECONDS)
        if (token != null) builder.addInterceptor(AuthHeaderInterceptor(this, token))
        return builder.build()
    }

    private fun <T> create(baseUrl: String?, service: Class<T>, timeout: Long = DEFAULT_TIMEOUT, token: String? = null): T? {
        // A null or blank base gives null instead of a Retrofit error, so callers must handle a
        // null interface.
        if (baseUrl.isNullOrBlank()) return null
        // Retrofit needs a base ending in a slash, so ".../api" becomes ".../api/".
        val url = if (baseUrl.endsWith("/")) baseUrl else "$baseUrl/"
        return Retrofit.Builder()
            .baseUrl(url)
            .client(client(timeout, token))
            .addConverterFactory(GsonConverterFactory.create(gson))
            .build()
            .create(service)
    }

    // The agency API: every call carries its own URL from the config, so the base is only a root.
    private fun agencyBaseUrl(): String? = ConfigStore.globalConfig?.urls?.getBaseUrl(dataManager)

    fun createLicenseInterface(timeout: Long = DEFAULT_TIMEOUT): GooOutdoorsApi? =
        create(agencyBaseUrl(), GooOutdoorsApi::class.java, timeout)

    fun createGamecheckInterface(timeout: Long = DEFAULT_TIMEOUT): GameCheckApi? =
        create(agencyBaseUrl(), GameCheckApi::class.java, timeout)

    fun createWMAInterface(timeout: Long = DEFAULT_TIMEOUT): WmaApiService? =
        create(agencyBaseUrl(), WmaApiService::class.java, timeout)

    fun createUpdatesInterface(): UpdateApi? =
        create(agencyBaseUrl(), UpdateApi::class.java)

    fun getCustomerReportClient(baseUrl: String?): CustomerReportApi? =
        create(baseUrl, CustomerReportApi::class.java)

    fun createRackspaceAuthInterface(): AuthenticationApi? =
        create(context.getString(R.string.api_url), AuthenticationApi::class.java)

    fun createRackspaceConfigInterface(): AppConfigApi? =
        create(context.getString(R.string.api_url), AppConfigApi::class.java)

    /**
     * The API key goes in as the token, making this the only factory here whose client adds the
     * interceptor.
     */
    fun createSolarLunarInterface(baseUrl: String, apiKey: String): SolarLunarApi? =
        create(baseUrl, SolarLunarApi::class.java, token = apiKey)

    fun createTideInterface(baseUrl: String): TideApi? =
        create(baseUrl, TideApi::class.java)

    fun createEbirdConfigInterface(baseUrl: String): EbirdApi? =
        create(baseUrl, EbirdApi::class.java)

    fun createHuntingRegulationInterface(baseUrl: String): HuntingRegulationsApi? =
        create(baseUrl, HuntingRegulationsApi::class.java)

    /**
     * This asserts non-null, so a blank baseUrl throws NullPointerException instead of returning
     * null.
     */
    fun createImageInterface(baseUrl: String): ImageApi =
        create(baseUrl, ImageApi::class.java)!!

    fun createKeyDateInterface(baseUrl: String): KeyDateApi? =
        create(baseUrl, KeyDateApi::class.java)

    companion object {
        private const val DEFAULT_TIMEOUT = 30L

        // Made once on first use and shared; JvmName renames the getter so it does not clash with
        // getGson on the JVM.
        @get:JvmName("sharedGson")
        val gson: Gson by lazy { AppUtils.createGson() }

        @JvmStatic
        fun getGson(): Gson = gson
    }
}
