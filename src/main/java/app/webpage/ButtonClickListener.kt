package app.webpage

import android.view.View

/**
 * The page's two action texts: kind 1 (titleText) goes back in the web view's history, kind 0
 * (messageText) goes forward.
 */
class ButtonClickListener(
    private val fragment: WebPageFragment,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val webView = fragment.binding?.webView ?: return
        if (kind == 1) {
            if (webView.canGoBack()) webView.goBack()
        } else {
            if (webView.canGoForward()) webView.goForward()
        }
    }
}
