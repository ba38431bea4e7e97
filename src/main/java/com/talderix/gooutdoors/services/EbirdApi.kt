/*
 * Retrofit call fetching E_BirdResponse items for a latitude and longitude, sent as lat and lng
 * query strings, from a given URL with an x-eBirdApiToken header.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.E_BirdResponse
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Query
import retrofit2.http.Url

interface EbirdApi {
    @GET
    fun getEbirdData(
        @Url url: String,
        @Header("x-eBirdApiToken") token: String,
        @Query("lat") latitude: String,
        @Query("lng") longitude: String): Call<List<E_BirdResponse>>
}
