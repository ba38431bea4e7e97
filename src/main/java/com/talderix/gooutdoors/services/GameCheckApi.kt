/*
 * Declares Retrofit calls whose whole address comes from the @Url argument, so any base URL is
 * overridden. A default URL is read from ConfigStore each time a Kotlin caller leaves it out, so a
 * config change applies to the next call. getFormConfiguration has no default, and its caller must
 * build the URL.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.CustomerIdRequest
import com.talderix.gooutdoors.models.GetBusinessTagsResponse
import com.talderix.gooutdoors.models.GetCustomerHarvestTagsResponse
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.GetFormIDsRequest
import com.talderix.gooutdoors.models.GetFormIDsResponse
import com.talderix.gooutdoors.models.GetHarvestRulesResponse
import com.talderix.gooutdoors.models.GetJalroRenResponse
import com.talderix.gooutdoors.models.SaveHarvestRecordBody
import com.talderix.gooutdoors.models.SaveHarvestRecordResponse
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

// Harvest tags, harvest records, forms and limits; URLs default to the global config's entries.
interface GameCheckApi {

    /**
     * Returns a Call rather than suspending, so nothing is sent until the caller executes or
     * enqueues it.
     */
    @POST
    fun getCustomerHarvestTags(
        @Body request: CustomerIdRequest,
        @Url url: String? = ConfigStore.globalConfig?.urls?.getHarvestTags
    ): Call<GetCustomerHarvestTagsResponse>

    /**
     * Like the harvest tag lookup, this stays idle until the returned Call is run.
     */
    @POST
    fun getCustomerJalroRen(
        @Body request: CustomerIdRequest,
        @Url url: String? = ConfigStore.globalConfig?.urls?.getCustomerJalroRen
    ): Call<GetJalroRenResponse>

    /**
     * Wrapping the body in Response lets the caller read the status code and error body instead of
     * getting an exception on an HTTP error.
     */
    @POST
    suspend fun saveHarvestRecord(
        @Body request: SaveHarvestRecordBody,
        @Url url: String? = ConfigStore.globalConfig?.urls?.saveHarvestRecord
    ): Response<SaveHarvestRecordResponse>

    /**
     * The nullable result type lets a caller treat an absent body as no data.
     */
    @GET
    suspend fun getBusinessTags(
        @Url url: String? = ConfigStore.globalConfig?.urls?.getBusinessTags
    ): GetBusinessTagsResponse?

    @GET
    suspend fun getHarvestLimits(
        @Url url: String? = ConfigStore.globalConfig?.urls?.getHarvestLimits
    ): GetHarvestRulesResponse?

    @GET
    suspend fun getFormConfiguration(@Url url: String): GetFormConfigurationResponse?

    @POST
    suspend fun getFormIDs(
        @Url url: String? = ConfigStore.globalConfig?.urls?.getFormIds,
        @Body request: GetFormIDsRequest
    ): GetFormIDsResponse?
}
