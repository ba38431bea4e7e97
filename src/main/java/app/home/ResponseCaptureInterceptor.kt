package app.home

class ResponseCaptureInterceptor(private val owner: PdfViewerFragment) : t9.x_2 {
    /**
     * Passes the request on unchanged and stores a response value in renderDpi.
     */
    override fun intercept(chain: t9.w_2): t9.K_2 {
        val realChain = chain as y9.f_2
        val response = realChain.b(realChain.e)
        owner.renderDpi = response.e
        return response
    }
}
