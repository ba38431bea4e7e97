/*
 * Retrofit call that fetches an AppVersion from a run-time URL.
 */
package com.talderix.gooutdoors.services

import retrofit2.http.GET
import retrofit2.http.Url

internal interface VersionApi {
    @GET
    suspend fun getVersion(@Url url: String?): AppVersion
}
