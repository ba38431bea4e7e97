/*
 * Retrofit interface that loads an AppConfig from a caller-supplied URL, sending an optional
 * X-Auth-Token header.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.AppConfig
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface AppConfigApi {
    @GET
    suspend fun getUpdatedConfig(
        @Header("X-Auth-Token") authToken: String?,
        @Url url: String?): AppConfig
}
