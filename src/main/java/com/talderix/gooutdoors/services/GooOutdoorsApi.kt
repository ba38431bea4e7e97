/*
 * Retrofit interface declaring POST calls to the customer backend, each sending a body model to an
 * absolute URL read from ConfigStore at call time. Suspend methods wait without blocking a thread
 * and return the parsed body, while methods returning Call give back an unsent request the caller
 * must execute or enqueue. Kotlin evaluates default arguments on every call, so a changed global
 * config applies to the next call; while the config or its urls is still null, the default URL is
 * null as well.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.AddBiometricTokenResponse
import com.talderix.gooutdoors.models.AddBiometricTokenRequest
import com.talderix.gooutdoors.models.CustomerAwardPermitResponse
import com.talderix.gooutdoors.models.CustomerDemographicResponse
import com.talderix.gooutdoors.models.CustomerIdRequest
import com.talderix.gooutdoors.models.GetCustomerWaterfowlBlindsRequest
import com.talderix.gooutdoors.models.CustomerIdResponse
import com.talderix.gooutdoors.models.CustomerLookupRequest
import com.talderix.gooutdoors.models.GetCustomerReservationResponse
import com.talderix.gooutdoors.models.CustomerVesselsResponse
import com.talderix.gooutdoors.models.GenerateAwardPDFRequest
import com.talderix.gooutdoors.models.GetCustomerAwardPermitRequest
import com.talderix.gooutdoors.models.GetCustomerHardCardRequest
import com.talderix.gooutdoors.models.GetCustomerDraroNexResponse
import com.talderix.gooutdoors.models.GetCustomerLicenseRequest
import com.talderix.gooutdoors.models.GetCustomerLicenseResponse
import com.talderix.gooutdoors.models.GetCustomerReservationRequest
import com.talderix.gooutdoors.models.GetCustomerVesselsRequest
import com.talderix.gooutdoors.models.GetIdFromOidRequest
import com.talderix.gooutdoors.models.GetIdFromOidResponse
import com.talderix.gooutdoors.models.GetLoginTokenRequest
import com.talderix.gooutdoors.models.GetLoginTokenResponse
import com.talderix.gooutdoors.models.WaterfowlBlind
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

// URLs default to the matching entry of the global config.
interface GooOutdoorsApi {

    /**
     * Throws on a non-2xx status instead of returning a body, as do the other suspend methods
     * whose return type is not Response.
     */
    @POST
    suspend fun getCustomerDemographics(
        @Body request: CustomerIdRequest,
        @Url url: String? = ConfigStore.globalConfig?.urls?.getCustomerDemographics
    ): CustomerDemographicResponse

    /**
     * Nothing is sent until the caller runs execute or enqueue on the returned Call.
     */
    @POST
    fun getCustomerId(
        @Body request: CustomerLookupRequest,
        @Url url: String? = ConfigStore.globalConfig?.urls?.getCustomerId
    ): Call<CustomerIdResponse>

    /**
     * The URL comes first here, so a caller keeping the default URL must pass the body by name, as
     * in getCustomerAwardPermits(request = r).
     */
    @POST
    suspend fun getCustomerAwardPermits(
        @Url url: String? = ConfigStore.globalConfig?.urls?.getCustomerAwardPermits,
        @Body request: GetCustomerAwardPermitRequest
    ): CustomerAwardPermitResponse

    /**
     * Unlike the body-returning suspend methods, an HTTP error status does not throw here; it
     * arrives in the Response the Call yields.
     */
    @POST
    fun addBiometricToken(
        @Body request: AddBiometricTokenRequest,
        @Url url: String? = ConfigStore.globalConfig?.urls?.addBiometricToken
    ): Call<AddBiometricTokenResponse>

    /**
     * The response body is parsed as a list of WaterfowlBlind, and the default URL is the
     * getWaterFowlBlinds entry.
     */
    @POST
    fun getCustomerWaterfowlBlind(
        @Body request: GetCustomerWaterfowlBlindsRequest,
        @Url url: String? = ConfigStore.globalConfig?.urls?.getWaterFowlBlinds
    ): Call<List<WaterfowlBlind>>

    /**
     * Returns the raw Response so the caller can check the status and read the body bytes; an
     * error status does not throw here.
     */
    @POST
    suspend fun generateAwardPDF(
        @Url url: String? = ConfigStore.globalConfig?.urls?.generateCustomerAwardPermit,
        @Body request: GenerateAwardPDFRequest
    ): Response<ResponseBody>

    /**
     * The default URL is the myReservations entry.
     */
    @POST
    fun getCustomerReservation(
        @Body request: GetCustomerReservationRequest,
        @Url url: String? = ConfigStore.globalConfig?.urls?.myReservations
    ): Call<GetCustomerReservationResponse>

    /**
     * The default URL is the getCustomerVehicles entry; the body must again be passed by name when
     * the URL is left out.
     */
    @POST
    suspend fun getCustomerVessels(
        @Url url: String? = ConfigStore.globalConfig?.urls?.getCustomerVehicles,
        @Body request: GetCustomerVesselsRequest
    ): CustomerVesselsResponse

    @POST
    fun getLoginToken(
        @Body request: GetLoginTokenRequest,
        @Url url: String? = ConfigStore.globalConfig?.urls?.getLoginToken
    ): Call<GetLoginTokenResponse>

    @POST
    fun getCustomerLicenses(
        @Body request: GetCustomerLicenseRequest,
        @Url url: String? = ConfigStore.globalConfig?.urls?.getCustomerLicense
    ): Call<GetCustomerLicenseResponse>

    /**
     * Sends a GetCustomerHardCardRequest as its body, and the default URL is the
     * getCustomerDraroNex entry.
     */
    @POST
    suspend fun getCustomerDraroNex(
        @Url url: String? = ConfigStore.globalConfig?.urls?.getCustomerDraroNex,
        @Body request: GetCustomerHardCardRequest
    ): GetCustomerDraroNexResponse

    @POST
    fun getCustomerIdFromOrderId(
        @Body request: GetIdFromOidRequest,
        @Url url: String? = ConfigStore.globalConfig?.urls?.getCustomerIdFromOid
    ): Call<GetIdFromOidResponse>
}
