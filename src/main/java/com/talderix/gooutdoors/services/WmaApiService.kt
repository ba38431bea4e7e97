package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.GetCustomerWmaEventsRequest
import com.talderix.gooutdoors.models.GetCustomerWmaEventsResponse
import com.talderix.gooutdoors.models.GetParticipantLimitForWMAEventResponse
import com.talderix.gooutdoors.models.GetWMAEventsResponse
import com.talderix.gooutdoors.models.GetWmaEventsRequest
import com.talderix.gooutdoors.models.SaveWMAEventRequest
import com.talderix.gooutdoors.models.SaveWMAEventResponse
import com.talderix.gooutdoors.models.WmaEventParticipantLimitRequest
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface WmaApiService {

    /**
     * The three lookups may yield a null body; saveWMAEvent is declared non-null.
     */
    @POST
    suspend fun getAllWMAEvents(@Url url: String, @Body request: GetWmaEventsRequest): GetWMAEventsResponse?

    @POST
    suspend fun getWMADailyParticipantLimit(@Url url: String, @Body request: WmaEventParticipantLimitRequest): GetParticipantLimitForWMAEventResponse?

    @POST
    suspend fun getCustomerWMAEvents(@Url url: String, @Body request: GetCustomerWmaEventsRequest): GetCustomerWmaEventsResponse?

    @POST
    suspend fun saveWMAEvent(@Url url: String, @Body request: SaveWMAEventRequest): SaveWMAEventResponse
}
