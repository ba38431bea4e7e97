package com.talderix.gooutdoors.services

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

// The PDF viewer downloads the file named by the last part of its path, against the rest as base URL.
interface PdfService {
    @Streaming
    @GET
    suspend fun getPDF(@Url fileName: String): ResponseBody
}
