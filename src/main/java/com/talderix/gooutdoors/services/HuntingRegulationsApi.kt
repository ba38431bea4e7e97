package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.HuntingRegulationsResponseItem
import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface HuntingRegulationsApi {
    @GET
    suspend fun getRegulationHandbooks(@Url url: String?): List<HuntingRegulationsResponseItem>

    /** A handbook or cover image file, read as it arrives. */
    @Streaming
    @GET
    suspend fun downloadFileWithDynamicUrlSync(@Url url: String?): ResponseBody
}
