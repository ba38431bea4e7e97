package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.CustomerReportRequest
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

// Customer reports come back as a file (PDF), so the raw body is returned.
interface CustomerReportApi {
    @POST
    suspend fun getCustomerReport(@Url url: String?, @Body request: CustomerReportRequest): Response<ResponseBody>
}
