/*
 * An OkHttp interceptor that passes each request through unchanged and stores the response's HTTP
 * status code in the owner's renderDpi field.
 */
package app.home

class ResponseCaptureInterceptor(private val owner: PdfViewerFragment) : okhttp3.Interceptor {
    override fun intercept(chain: okhttp3.Interceptor.Chain): okhttp3.Response {
        val response = chain.proceed(chain.request())
        owner.renderDpi = response.code
        return response
    }
}
