/*
 * Fetches an image as a raw response body from a full URL.
 */
package com.talderix.gooutdoors.services

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Url

interface ImageApi {
    @GET
    suspend fun getImage(@Url uri: String): ResponseBody
}
