/*
 * Fetches the key date list from a full URL the caller assembles.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.KeyDateResponse
import retrofit2.http.GET
import retrofit2.http.Url

interface KeyDateApi {
    @GET
    suspend fun getKeyDates(@Url url: String): List<KeyDateResponse>
}
