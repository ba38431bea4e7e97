/*
 * Replaces the web view's file picker with a content chooser for any file type, launched through
 * the fragment, which keeps the callback for the chosen URIs.
 */
package app.webpage

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView

class FileChooserChromeClient(private val fragment: WebPageFragment) : WebChromeClient() {
        override fun onShowFileChooser(
            webView: WebView,
            filePathCallback: ValueCallback<Array<Uri>?>,
            fileChooserParams: FileChooserParams,
        ): Boolean {
            fragment.filePathCallback = filePathCallback
            val intent = Intent(Intent.ACTION_GET_CONTENT)
            intent.setType("*/*")
            fragment.loginLauncher.launch(intent)
            // Returning true claims the request, so the fragment must invoke filePathCallback
            // itself.
            return true
        }
    }
