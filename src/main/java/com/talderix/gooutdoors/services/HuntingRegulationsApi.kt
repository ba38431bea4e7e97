package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.HuntingRegulationsResponseItem
import retrofit2.http.GET
import retrofit2.http.Url

interface HuntingRegulationsApi {
    @GET
    suspend fun getRegulationHandbooks(@Url url: String?): List<HuntingRegulationsResponseItem>
}
