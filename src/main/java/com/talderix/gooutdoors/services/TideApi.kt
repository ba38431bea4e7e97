/*
 * Retrofit interface that fetches tide data from a complete URL supplied by the caller.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.GetTideDataResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface TideApi {
    @GET
    suspend fun getTideData(@Url fullUrl: String): GetTideDataResponse?
}
