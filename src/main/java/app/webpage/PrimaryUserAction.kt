package app.webpage

/**
 * What runs once the primary-user choice is over (kind 0 failed from the dialog, 1 declined, 2
 * failed when set directly); each reloads the page so it shows the customer's current state.
 */
fun primaryUserAction(fragment: WebPageFragment, kind: Int): () -> Unit = {
    fragment.binding?.webView?.reload()
}

/** Stores the customer's encrypted biometric token and makes the customer primary user. */
suspend fun saveTokenToDb(fragment: WebPageFragment, encryptedToken: com.talderix.gooutdoors.models.Token) {
    fragment.biometricService.getBiometricCustomer()?.let {
        fragment.dataManager.setPrimaryUser(it.id!!, encryptedToken)
    }
}

/** Opens a PDF resource through the document viewer link, which handleUrlLoading sends to the in-app PDF viewer. */
fun loadPdfInWebView(view: android.webkit.WebView?, url: String, fragment: WebPageFragment) {
    view?.loadUrl("https://docs.google.com/viewer?url=" + android.net.Uri.encode(url))
}
