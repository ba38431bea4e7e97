package app.galtezo

import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient

/**
 * Web view client of the form's link dialog: hides the form's loading indicator once the page has
 * loaded.
 */
class Failure(private val owner: FormFragment) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        owner.binding.progressBar.visibility = View.GONE
    }
}
