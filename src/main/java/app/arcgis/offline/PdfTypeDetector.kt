/*
 * Builds a Page for a web request, checks its content type over the network to flag PDFs, and then
 * opens the page on the main thread. Any network failure still opens the page, with isPDF left
 * unchanged.
 */
package app.arcgis.offline

import android.webkit.WebResourceRequest
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class PdfTypeDetector(private val request: WebResourceRequest?, private val fragment: PopUpFragment) {
    suspend fun detect() {
        val page = Page()
        page.url = request?.url.toString()
        page.type = 2
        try {
            // The content type tells whether the page is a PDF
            val urlConnection = URL(request?.url.toString()).openConnection()
            try {
                urlConnection.connect()
                urlConnection.contentType?.let {
                    // The check ignores case, so "application/PDF" or "application/pdf" set true
                    // and "text/html" sets false. A null content type leaves the flag unchanged.
                    page.isPDF = it.contains("pdf", true)
                }
            } finally {
                (urlConnection as? HttpURLConnection)?.disconnect()
            }
        } catch (e: Exception) {
            // Ignore
        }

        // Only this step switches to Main; the connection above runs on the caller's dispatcher.
        withContext(Dispatchers.Main) {
            OpenPageContinuation(fragment, page, null).invokeSuspend(Unit)
        }
    }

}
