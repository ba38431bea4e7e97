/*
 * Declares the Retrofit endpoints for WMA events: all events, an event's daily participant limit,
 * a customer's events and saving a customer event. Each call is a POST whose full URL comes
 * through @Url, and the request object is sent as the body.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.GetCustomerWmaEventsRequest
import com.talderix.gooutdoors.models.GetCustomerWMAEventsResponse
import com.talderix.gooutdoors.models.GetParticipantLimitForWMAEventResponse
import com.talderix.gooutdoors.models.GetWMAEventsResponse
import com.talderix.gooutdoors.models.GetWMAEventsRequest
import com.talderix.gooutdoors.models.SaveWMAEventRequest
import com.talderix.gooutdoors.models.SaveWMAEventResponse
import com.talderix.gooutdoors.models.WmaEventParticipantLimitRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface WmaApiService {

    /**
     * Each default URL is read from the global config on every call that omits it, so it follows
     * the current config. Three endpoints return nullable responses, while saveWMAEvent declares a
     * non-null one.
     */
    @POST
    suspend fun getAllWMAEvents(@Url url: String? = ConfigStore.globalConfig?.urls?.getAllWMAEvents, @Body request: GetWMAEventsRequest): GetWMAEventsResponse?

    @POST
    suspend fun getWMADailyParticipantLimit(@Url url: String? = ConfigStore.globalConfig?.urls?.getParticipantLimitForWMAEvent, @Body request: WmaEventParticipantLimitRequest): GetParticipantLimitForWMAEventResponse?

    @POST
    suspend fun getCustomerWMAEvents(@Url url: String? = ConfigStore.globalConfig?.urls?.getCustomerWMAEvents, @Body request: GetCustomerWmaEventsRequest): GetCustomerWMAEventsResponse?

    @POST
    suspend fun saveWMAEvent(@Url url: String? = ConfigStore.globalConfig?.urls?.saveCustomerWMAEvent, @Body request: SaveWMAEventRequest): SaveWMAEventResponse
}
