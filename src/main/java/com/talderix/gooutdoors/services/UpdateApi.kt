/*
 * Retrofit contract for update checks; each call takes its full URL at run time, so callers supply
 * the endpoints.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.GetUpdatesListRequest
import com.talderix.gooutdoors.models.GetUpdateInformationResponse
import com.talderix.gooutdoors.models.GetUpdatesListResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Url

interface UpdateApi {
    /**
     * Version and platform go out as query parameters; Retrofit leaves out any that are null.
     */
    @GET
    suspend fun getUpdateInformation(
        @Url url: String?,
        @Query("Version") version: String?,
        @Query("Platform") platform: String?
    ): GetUpdateInformationResponse

    /**
     * Posts the request object as the body, encoded by the configured converter.
     */
    @POST
    suspend fun getUpdatesList(
        @Url url: String?,
        @Body request: GetUpdatesListRequest
    ): GetUpdatesListResponse
}
