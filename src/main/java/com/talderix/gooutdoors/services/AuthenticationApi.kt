/*
 * Retrofit interface that posts an auth request to the relative path v2.0/tokens/ and suspends
 * until the response parses.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.GetRackspaceAuthRequest
import com.talderix.gooutdoors.models.GetRackspaceAuthResponse
import retrofit2.http.Body
import retrofit2.http.POST

interface AuthenticationApi {
    @POST("v2.0/tokens/")
    suspend fun getAuthentication(@Body request: GetRackspaceAuthRequest): GetRackspaceAuthResponse
}
