/*
 * Retrofit interface for solar and lunar data: the caller supplies the path through @Url, and
 * every parameter is sent as a string query value.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.SolarLunarResponse
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

interface SolarLunarApi {
    @GET
    suspend fun getSolarLunarData(
        @Url urlEnding: String,
        @Query("year") year: String,
        @Query("month") month: String,
        @Query("day") day: String,
        @Query("lat") latitude: String,
        @Query("lng") longitude: String,
        @Query("multidays") multidays: String
    ): SolarLunarResponse?
}
