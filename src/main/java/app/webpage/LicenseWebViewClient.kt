/*
 * Customizes web view handling for two hosts selected by the type code: 1 for a PopUpFragment, 0
 * for a WebPageFragment, with any other value falling back to default WebViewClient behavior. For
 * type 1, link navigation is handed to PdfTypeDetector on a background coroutine. For type 0, the
 * client tracks loading on the fragment's view model, probes sub-resources for PDF content while
 * allowLoad is false, reacts to checkout-complete and customer-lookup pages once loaded, and
 * redirects the license home page when it starts. Fragment fields such as chaEnabled, showCha,
 * performRedirect, loginRedirectUrl and lastLoadedUrl carry state between these callbacks, so
 * their order matters: onPageStarted resets flags that onReceivedError and onPageFinished later
 * read.
 */
package app.webpage

import android.app.AlertDialog
import android.graphics.Bitmap
import android.net.Uri
import android.util.Log
import android.webkit.CookieManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.lifecycle.lifecycleScope
import app.arcgis.offline.PdfTypeDetector
import app.config.DialogButtonListener
import app.harvest.filter.DialogActionListener
import app.home.BaseFragment
import app.search2.StringUtils
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.gooutdoors.views.ObservableWebView
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.HttpURLConnection
import java.net.URL
import java.util.Locale

/**
 * The fragment is cast according to type, so pairing a type with the wrong fragment class throws
 * ClassCastException at the first callback that casts; type 1 also requires webView to be an
 * ObservableWebView.
 */
class LicenseWebViewClient(
    private val fragment: BaseFragment,
    private val webView: WebView,
    private val type: Int
) : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        return when (type) {
            1 -> {
                val fragment = this.fragment as PopUpFragment
                // Detection runs asynchronously on IO and receives the raw request, which may be
                // null, so it can finish after this method has returned.
                fragment.lifecycleScope.launch(Dispatchers.IO) {
                    PdfTypeDetector(request, fragment).detect()
                }
                val webView = webView as ObservableWebView
                webView.stopLoading()
                false
            }
            else -> {
                super.shouldOverrideUrlLoading(view, request)
            }
        }
    }

    override fun onLoadResource(view: WebView?, url: String?) {
        when (type) {
            0 -> {
                if (url != null) {
                    val fragment = fragment as WebPageFragment
                    // Sub-resources are probed only while allowLoad is false; each probe opens its
                    // own connection, separate from the WebView's own load of that resource.
                    if (!fragment.allowLoad) {
                        fragment.lifecycleScope.launch(Dispatchers.IO) {
                            try {
                                val connection = URL(url).openConnection()
                                // Cookies from the WebView's CookieManager are attached so the
                                // probe carries the same session as the page.
                                val cookie = CookieManager.getInstance().getCookie(url)
                                cookie?.let {
                                    connection.setRequestProperty("Cookie", it)
                                }
                                connection.connect()
                                // Only the Content-Type header is used and the body is never read;
                                // disconnect runs only for HTTP and HTTPS connections.
                                val contentType = connection.contentType
                                (connection as? HttpURLConnection)?.disconnect()
                                contentType?.let {
                                    val pdf =
                                        StringUtils.contains(it, "pdf", true)
                                    if (pdf) {
                                        // The PDF hand-off is posted back to the main dispatcher,
                                        // where WebView work belongs.
                                        withContext(Dispatchers.Main) {
                                            loadPdfInWebView(view, url, fragment)
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                val errorMessage = "Exception Caught : $e"
                                if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
                                    Log.e("WebPageFragment", errorMessage)
                                }
                            }
                        }
                    }
                }

                super.onLoadResource(view, url)
            }
            else -> super.onLoadResource(view, url)
        }
    }

    override fun onPageFinished(view: WebView, url: String) {
        return when (type) {
            0 -> {
                // Requires a non-empty URL, an attached context and progress of 100, so finish
                // callbacks reported at lower progress are ignored.
                if (url.run { length > 0 } && webView.context != null && view.progress == 100) {
                    val fragment = fragment as WebPageFragment
                    // chaEnabled is cleared on every page start and set by onReceivedError for
                    // main-frame errors, so all post-load handling is skipped for a page whose
                    // main frame failed.
                    if (!fragment.chaEnabled) {
                        fragment.viewModel.isLoading.value = false
                        if (StringUtils.contains(url.lowercase(Locale.getDefault()),
                                webView.context.getString(R.string.licenseBaseUrl), false) &&
                            StringUtils.contains(url.lowercase(Locale.getDefault()),
                                "oid=",
                                false) && StringUtils.contains(
                                url.lowercase(Locale.getDefault()),
                                "checkoutcomplete",
                                false
                            )
                        ) {
                            try {
                                // For a URL such as .../checkoutcomplete?oid=123 this yields
                                // "123"; with no oid parameter the value is null and nothing is
                                // launched.
                                val oid = Uri.parse(url).getQueryParameter("oid")
                                if (oid != null) {
                                    // The surrounding try covers only URL parsing and launching;
                                    // exceptions thrown inside this coroutine are not caught by
                                    // it.
                                    fragment.lifecycleScope.launch(Dispatchers.Main) {
                                        val jobResult =
                                            fragment.licenseService.getCidFromOrderIdAsync(oid).await() as Int? ?: return@launch
                                        // The guest customer id is ignored; a customer already
                                        // stored locally is re-synced, while an unknown one
                                        // triggers a prompt to add the account.
                                        if (jobResult != fragment.config?.generalSettings?.guestCustomerId) {
                                            fragment.customerId = jobResult
                                            val customer = fragment.dataManager.getCustomerByID(jobResult)
                                            if (customer != null) {
                                                fragment.dataSyncService.syncCustomerIds(
                                                    listOf(jobResult),
                                                    tag = "APIWorker_WebPageTag"
                                                )
                                            } else {
                                                // The dialog appears only while the fragment is
                                                // attached to an activity; the Yes listener receives
                                                // the customer id, the No listener does not.
                                                fragment.activity?.let {
                                                    val builder = AlertDialog.Builder(it, R.style.Theme_AlertDialog)
                                                    builder.setTitle("New License")
                                                    builder.setMessage("Would you like to add your account to this device?")
                                                    builder.setPositiveButton("Yes",
                                                        DialogActionListener(4, fragment, jobResult))
                                                    builder.setNegativeButton("No", DialogButtonListener(5))
                                                    builder.show()
                                                }
                                            }
                                        }
                                    }
                                }
                            } catch (e: Exception) {
                                FirebaseCrashlytics.getInstance().recordException(e)
                                val errorMessage = "Exception Caught on onPageFinished: $e"
                                if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
                                    Log.e("WebPageFragment", errorMessage)
                                }
                            }
                        } else if (StringUtils.contains(url.lowercase(Locale.getDefault()),
                                webView.context.getString(R.string.licenseBaseUrl),
                                false) && StringUtils.contains(
                                url.lowercase(Locale.getDefault()),
                                "licensing/customerlookup.aspx",
                                false
                            ) || StringUtils.contains(url.lowercase(Locale.getDefault()),
                                "vessel/customerlookup.aspx",
                                false)
                        ) {
                            val primaryUser = fragment.dataManager.primaryUser
                            // The login prompt is offered only when a primary user with a token
                            // exists, biometrics are supported and the view is not yet
                            // initialized.
                            if (primaryUser?.token != null && fragment.biometricService.isBiometricSupported() && !fragment.viewInitialized) {
                                if (StringUtils.contains(url.lowercase(Locale.getDefault()),
                                        "vessel/customerlookup.aspx",
                                        false)
                                ) {
                                    // A licensing lookup not reached from "Online Game Check" sets
                                    // neither field here, leaving performRedirect and
                                    // loginRedirectUrl as they already were.
                                    fragment.performRedirect = true
                                    fragment.loginRedirectUrl = fragment.config?.urls?.vesselRenewPage
                                }
                                if (StringUtils.contains(url.lowercase(Locale.getDefault()),
                                        "licensing/customerlookup.aspx",
                                        false) && fragment.whereFrom == "Online Game Check"
                                ) {
                                    fragment.performRedirect = true
                                    fragment.loginRedirectUrl =
                                        fragment.config?.pages?.find { it: Page -> it.name == "OnlineGameCheckPage" }?.url
                                }
                                WebPageFragment.showLoginPrompt(fragment, primaryUser)
                            }
                        } else if (url.lowercase(Locale.getDefault()) == fragment.config?.urls?.onlineLicenseLoginUrl.toString()) {
                            val primaryUser = fragment.dataManager.primaryUser
                            if (primaryUser?.token != null && fragment.biometricService.isBiometricSupported() && !fragment.viewInitialized) {
                                fragment.performRedirect = true
                                fragment.loginRedirectUrl =
                                    fragment.config?.pages?.find { it.name == "OnlineGameCheckPage" }?.url
                                WebPageFragment.showLoginPrompt(fragment, primaryUser)
                            }
                        }
                    }
                }

                super.onPageFinished(view, url)
            }
            else -> super.onPageFinished(view, url)
        }
    }

    override fun onPageStarted(view: WebView?, url: String?, bitmap: Bitmap?) {
        return when (type) {
            0 -> {
                val fragment = fragment as WebPageFragment
                // Marking the page as loading and clearing chaEnabled at every start stops an
                // error flag from an earlier page from suppressing the next onPageFinished.
                fragment.viewModel.isLoading.value = true
                fragment.chaEnabled = false

                val cUrl = url?.lowercase(Locale.ROOT)
                try {
                    // Runs for every started URL, with its original case, before the redirect
                    // checks below.
                    WebPageFragment.handleUrlLoading(fragment, url, view)

                    // License home page is reloaded once with the dual login suffix
                    if (cUrl != null && webView.context != null && StringUtils.contains(cUrl, webView.context.getString(R.string.licenseBaseUrl), false) && StringUtils.contains(cUrl,"licensing/licensehome.aspx",false) && fragment.showCha) {
                        view?.stopLoading()
                        view?.loadUrl(url + fragment.getString(R.string.dualLogin))
                        fragment.showCha = false
                        fragment.viewModel.isLoading.value = false
                        // Returning here skips super.onPageStarted and the button updates for the
                        // abandoned load.
                        return
                    }

                    // performRedirect is set by onPageFinished before the login prompt; if showCha
                    // is also set, the dual-login reload above runs first and this redirect fires
                    // when the reload starts.
                    if (fragment.loginRedirectUrl != null && fragment.performRedirect) {
                        if (cUrl != null && StringUtils.contains(cUrl,
                                "licensing/licensehome.aspx",
                                false)
                        ) {
                            view?.stopLoading()
                            fragment.loginRedirectUrl?.let { view?.loadUrl(it) }
                            // Clearing performRedirect makes the redirect one-shot, so a later
                            // visit to the home page is not redirected again.
                            fragment.performRedirect = false
                            fragment.viewModel.isLoading.value = false
                            return
                        }
                    }
                } catch (e: Exception) {
                    val errorMessage = "Exception Caught : $e"
                    if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
                        Log.e("WebPageFragment", errorMessage)
                    }
                    FirebaseCrashlytics.getInstance().recordException(e)
                }
                // super receives the lowercased URL, not the original.
                super.onPageStarted(view, cUrl, bitmap)
                // Negative follows canGoForward and positive follows canGoBack, but the positive
                // state is then overwritten by the check below.
                fragment.setNegativeButtonEnabled(webView.canGoForward())
                fragment.setPositiveButtonEnabled(webView.canGoBack())

                // With lastLoadedUrl A, starting B enables positive and keeps A; starting A again
                // disables it. An invalid lastLoadedUrl is replaced by the current URL.
                if (AppUtils.isValidUrl(fragment.lastLoadedUrl) && fragment.lastLoadedUrl != url) {
                    fragment.setPositiveButtonEnabled(true)
                }else{
                    fragment.lastLoadedUrl = url
                    fragment.setPositiveButtonEnabled(false)
                }
            }
            else -> {
                super.onPageStarted(view, url, bitmap)
            }
        }
    }

    override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        resourceError: WebResourceError
    ) {
        return when (type) {
            0 -> {
                val fragment = fragment as WebPageFragment
                // This is an assignment, not an OR: a main-frame error sets the flag, but a later
                // sub-resource error on the same page sets it back to false.
                fragment.chaEnabled = request.isForMainFrame
                super.onReceivedError(view, request, resourceError)
            }
            else -> super.onReceivedError(view, request, resourceError)
        }
    }
}
