package com.talderix.gooutdoors.services

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

// Regulation handbooks, their cover images and hunting data are fetched as raw files from full URLs.
interface DownloadApi {
    @GET
    suspend fun getHuntingData(@Url url: String?): ResponseBody

    @Streaming
    @GET
    suspend fun downloadFileWithDynamicUrlSync(@Url url: String?): ResponseBody
}
