/*
 * Tests the bridge that runs an interceptor written against the library's own Request and Response
 * types inside an OkHttp client. The interceptor sees the OkHttp call as a library Request, and
 * its library Response goes back to the OkHttp caller. An exception it throws reaches the caller
 * as an IOException whose cause is that exception. The last test covers the library Request
 * builder on its own.
 */
package com.sytenix.http.internal

import com.sytenix.httpcore.Interceptor
import com.sytenix.httpcore.Request
import com.sytenix.httpcore.Response
import java.io.IOException
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.fail
import org.junit.Test

class HttpInterceptorChainTest {

    private fun clientWith(interceptor: Interceptor): OkHttpClient =
        OkHttpClient.Builder().addInterceptor(OkHttpInterceptorImpl(interceptor)).build()

    @Test
    fun anInterceptorSeesTheRequestSplitIntoUrlAndParametersAndItsResponseReachesTheCaller() {
        var seen: Request? = null
        val client = clientWith { chain ->
            val request = chain.request()
            seen = request
            Response.builder()
                .request(request)
                .code(201)
                .addHeader("ETag", "\"v7\"")
                .body(Response.Body.builder().contentType("application/json").data("{\"ok\":true}".byteInputStream(), 11).build())
                .build()
        }

        // The query holds f=json and the encoded where=1%3D1. The assertions below expect the
        // query split off the URL and the where value decoded to 1=1.
        val okRequest = okhttp3.Request.Builder()
            .url("http://127.0.0.1:9/arcgis/rest/services/Parks/FeatureServer/0/query?f=json&where=1%3D1")
            .header("Referer", "gooutdoors")
            .build()
        client.newCall(okRequest).execute().use { response ->
            assertEquals(201, response.code)
            assertEquals("\"v7\"", response.header("ETag"))
            assertEquals("{\"ok\":true}", response.body!!.string())
        }

        val request = seen!!
        assertEquals("http://127.0.0.1:9/arcgis/rest/services/Parks/FeatureServer/0/query", request.url)
        assertEquals(
            listOf(Request.Parameter("f", "json"), Request.Parameter("where", "1=1")),
            request.parameters
        )
        assertEquals(Request.Method.Get, request.method)
        assertEquals(listOf(Request.Header("Referer", "gooutdoors")), request.headers)
    }

    @Test
    fun aFailingInterceptorReachesTheCallerAsAnIOExceptionCausedByIt() {
        val failure = IllegalStateException("no token")
        val client = clientWith { throw failure }

        // Only IOException is caught. The interceptor's IllegalStateException must arrive wrapped
        // as that exception's cause, or the test fails.
        try {
            client.newCall(okhttp3.Request.Builder().url("http://127.0.0.1:9/sharing/rest").build()).execute()
            fail("the call should fail")
        } catch (e: IOException) {
            assertSame(failure, e.cause)
        }
    }

    @Test
    fun theRequestBuilderKeepsUrlParametersHeadersAndMethod() {
        val request = Request.builder()
            .url("https://example.org/sharing/rest/generateToken")
            .addParameter("f", "json")
            .addParameters(listOf(Request.Parameter("username", "ranger"), Request.Parameter("expiration", "60")))
            .addHeader("Accept", "application/json")
            .post()
            .build()

        assertEquals("https://example.org/sharing/rest/generateToken", request.url)
        assertEquals(listOf("f", "username", "expiration"), request.parameters.map { it.name })
        assertEquals(listOf("json", "ranger", "60"), request.parameters.map { it.value })
        assertEquals(listOf(Request.Header("Accept", "application/json")), request.headers)
        assertEquals(Request.Method.Post, request.method)
    }
}
