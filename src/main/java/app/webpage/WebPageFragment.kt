/*
 * Shows a web page inside a fragment. onCreate reads the URL override, extra headers and flags
 * from the arguments. onViewCreated picks the URL (the override, the current page, or the first
 * configured page whose URL contains "CustomerLookup.aspx"), may rewrite it for a test
 * environment, and hands it to loadUrl, which resets the WebView and installs custom clients
 * before loading. Observers on the view model's loading, error and sync state react through
 * WebPageObserver. A view-scoped coroutine feeds the sync state from the data sync service under
 * the same tag that syncCustomerId uses. Companion helpers send PDF links to a PDF viewer, open a
 * license page and offer a login dialog for a customer.
 */
package app.webpage

import android.app.AlertDialog
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.viewModels
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.lifecycleScope
import app.harvest.filter.DialogActionListener
import app.home.BaseFragment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.modules.web.WebPageViewModel
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.databinding.WebContentBinding
import app.config.DialogButtonListener
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.talderix.gooutdoors.services.BiometricPromptHelper
import app.license.PageEventData
import app.pages2.FunctionObserver
import app.home.PdfViewerFragment
import results.ActivityResultHandler
import java.util.HashMap

open class WebPageFragment : BaseFragment() {

    val viewModel: WebPageViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView, so every use goes through a null check and
     * does nothing while no view exists.
     */
    var binding: WebContentBinding? = null

    var customer: Customer? = null
    /**
     * Stays 0 until syncCustomerId receives a non-null id.
     */
    var customerId = 0
    var viewInitialized = false
    /**
     * When set from "url_override", it takes precedence over the current page's URL in
     * onViewCreated.
     */
    var urlOverride: String? = null
    /**
     * Comes from the "headers" argument and is sent with the load only when it holds at least one
     * entry.
     */
    var headers: HashMap<String?, String?>? = null
    /**
     * Cleared by handleUrlLoading whenever a link is diverted to the PDF viewer.
     */
    var allowLoad = false
    var lastLoadedUrl: String? = null
    var filePathCallback: ValueCallback<Array<Uri>?>? = null
    var showCha = false
    /**
     * onResume reloads the page only while this is false.
     */
    var reloadPending = false
    var chaEnabled = false
    var loginRedirectUrl: String? = null
    var performRedirect = false
    var whereFrom: String? = null

    /**
     * Registered as a property initializer, before the fragment is created, as the activity result
     * API requires; results go to ActivityResultHandler with 29 and this fragment.
     */
    val loginLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(29, this))

    val positiveClickListener = ClickListener(this, 1)

    val negativeClickListener = ClickListener(this, 0)

    // The prompt and the callback that a biometric login from this page uses.
    val biometricHelper: BiometricPromptHelper
        get() = biometricService

    /**
     * Returns the same negativeClickListener instance rather than a new one.
     */
    val biometricHost: ClickListener
        get() = negativeClickListener

    /** Remembers the customer id and syncs that customer, in the caller's coroutine. */
    suspend fun syncCustomerId(customerId: Int?) = coroutineScope {
        // Invoking the lambda inside coroutineScope means the sync call finishes before
        // syncCustomerId returns; a null id changes nothing.
        customerIdSyncTask(this@WebPageFragment, customerId).invoke(this)
    }

    /**
     * Acts only while the binding exists. The current page's cacheOption becomes the cache mode
     * only when it parses as an integer (for example "2" gives mode 2, while "abc" keeps the
     * default). Cache, form data, history and SSL choices are wiped so that each load starts
     * fresh.
     */
    fun loadUrl(url: String) {
        val webView = binding?.webView
        if (webView != null) {
            webView.settings.javaScriptEnabled = true
            webView.settings.domStorageEnabled = true

            val page = (activity as MainActivity).currentPage
            page?.cacheOption?.toIntOrNull()?.let {
                webView.settings.cacheMode = it
            }

            webView.clearCache(true)
            webView.clearFormData()
            webView.clearHistory()
            webView.clearSslPreferences()

            // Logs the URL only in debuggable builds where data logging is switched on.
            if (MainApplication.isDebuggable() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.d("WebPageFragment", "Url = $url")
            }

            // Both clients are installed before loading, so the first navigation already goes
            // through them.
            webView.webViewClient = LicenseWebViewClient(this, webView, 0)
            webView.webChromeClient = FileChooserChromeClient(this)

            if (!headers.isNullOrEmpty()) {
                // The null-or-empty check above guarantees that the !! holds here.
                webView.loadUrl(url, headers!!)
            } else {
                webView.loadUrl(url)
            }
        }
    }

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        urlOverride = args?.getString("url_override")
        // API 33 and later use the typed getSerializable, while older versions use the untyped
        // one; both results are cast unchecked to a string map.
        headers = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            args?.getSerializable("headers", HashMap::class.java) as HashMap<String?, String?>?
        } else {
            args?.getSerializable("headers") as HashMap<String?, String?>?
        }
        // A missing boolean argument reads as false.
        showCha = args?.getBoolean("show_cha") ?: false
        loginRedirectUrl = args?.getString("login_redirect_url")
        performRedirect = args?.getBoolean("perform_redirect") ?: false
        whereFrom = args?.getString("where_from")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding: WebContentBinding = WebContentBinding.inflate(inflater, container, false)
        this.binding = binding
        // The view model starts with hasError set to true, and the observer added in onViewCreated
        // receives this value first.
        viewModel.hasError.value = true
        (activity as MainActivity).setCustomBallVisible(false)
        // Both buttons start disabled and grey until something enables them.
        setPositiveButtonEnabled(false)
        setNegativeButtonEnabled(false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onPause() {
        super.onPause()
        val webView = binding?.webView
        // Any load still in progress is halted while the fragment is paused.
        webView?.stopLoading()
    }

    override fun onResume() {
        super.onResume()
        // No reload happens when reloadPending is set or there is no context. A page whose URL
        // contains "ForgotPasswordExchange" is also kept, while a missing view or URL still passes
        // the check.
        if (context != null && !reloadPending) {
            reloadPending = false
            val webView = binding?.webView
            val url = webView?.url
            if (webView == null || url == null || !url.contains("ForgotPasswordExchange")) {
                binding?.webView?.reload()
            }
        }

        val messageTextView = binding?.messageText
        // Listeners are reattached on every resume: 0 for the message text and 1 for the title
        // text.
        messageTextView?.setOnClickListener(ButtonClickListener(this, 0))

        val titleTextView = binding?.titleText
        titleTextView?.setOnClickListener(ButtonClickListener(this, 1))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        viewModel.isLoading.observe(viewLifecycleOwner, FunctionObserver(1, WebPageObserver(this, 0)))
        viewModel.hasError.observe(viewLifecycleOwner, FunctionObserver(1, WebPageObserver(this, 1)))

        viewInitialized = false
        // If reading the current page throws, the error is logged in debug builds, recorded to
        // Crashlytics, and treated as having no page.
        var currentPage: Page? = try {
            (activity as MainActivity).currentPage
        } catch (e: Exception) {
            if (MainApplication.isDebuggable() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e(tag, "Exception caught on getting current page")
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            null
        }

        // Without a page URL, the first configured page containing "CustomerLookup.aspx" is used
        // instead.
        if (currentPage?.url == null) {
            currentPage = config?.pages?.firstOrNull {
                it.url?.contains("CustomerLookup.aspx") == true
            }
        }

        val generalSettings = config?.generalSettings
        // Only when identifyRequests converts to true and the page type is 2 is the app's
        // identifier appended to the WebView's existing user agent after " - ".
        if (generalSettings?.identifyRequests.toBoolean() &&
            currentPage != null &&
            currentPage.type == 2
        ) {
            binding?.webView?.settings?.let { settings ->
                val userAgent = "Android/${Build.BRAND} ${Build.MODEL}/com.example.app/2024.228.0/357"
                settings.userAgentString += " - $userAgent"
            }
        }

        val initialUrl = urlOverride ?: currentPage?.url.toString()

        if (dataManager.isTestMode() &&
            initialUrl.contains(getString(R.string.api_url).split(".")[0])
        ) {
            val testEnv = dataManager.getTestEnvironment()
            val environments = config?.generalSettings?.environments
            val prefixList = environments?.mapNotNull { it.urlPrefix }
            val fullUrl = testEnv.constructWebPageUrl(initialUrl, prefixList)
            loadUrl(fullUrl)
        } else {
            loadUrl(initialUrl)
        }

        // The sync-state observer fires only when the state actually changes.
        viewModel.loadingState.distinctUntilChanged()
            .observe(viewLifecycleOwner, FunctionObserver(1, WebPageObserver(this, 2)))

        // Feeds the view model from the data sync service for as long as the fragment's view lives
        viewLifecycleOwner.lifecycleScope.launch {
            // Runs in the view's lifecycle scope and is cancelled when the view is destroyed; it
            // uses the same tag as syncCustomerId.
            dataSyncService.getFlow(viewModel.loadingState, "APIWorker_WebPageTag")
        }
    }

    /**
     * titleText serves as the positive button: it is white when enabled and grey when disabled.
     */
    fun setPositiveButtonEnabled(enabled: Boolean) {
        binding?.titleText?.apply {
            isEnabled = enabled
            if (enabled) {
                setTextColor(Color.WHITE)
            } else {
                setTextColor(Color.GRAY)
            }
        }
    }

    /**
     * messageText serves as the negative button, with the same white and grey scheme.
     */
    fun setNegativeButtonEnabled(enabled: Boolean) {
        binding?.messageText?.apply {
            isEnabled = enabled
            if (enabled) {
                setTextColor(Color.WHITE)
            } else {
                setTextColor(Color.GRAY)
            }
        }
    }

    companion object {
        @JvmStatic
        fun openLicensePage(fragment: WebPageFragment) {
            val eventData = PageEventData()
            AppUtils.setCustomerArguments(eventData)
            val customPage = Page()
            customPage.title = "My License"
            customPage.pageClass = "GoOutdoorsLicenseViewPage"
            customPage.name = "GoOutdoorsLicenseViewPage"
            customPage.type = 0
            // The value is used only to check that the parameter is present.
            val url = Uri.parse(fragment.binding?.webView?.url).getQueryParameter("oid")
            if (url != null) {
                (fragment.activity as MainActivity).showFragment(eventData, customPage)
            }
        }

        /** Opens PDF links in the in-app PDF viewer instead of the web view. */
        @JvmStatic
        fun handleUrlLoading(fragment: WebPageFragment, url: String?, view: WebView?) {
            // Checks three cases in order: a Google Docs viewer link shows its "url" parameter; an
            // api_url link to pdfviewer.html or ViewHuntAward.aspx is rebuilt from "file"; any
            // other URL containing "pdf" but not "/search" is shown as it is. All other URLs are
            // left alone.
            val link = Uri.parse(url)

            val page = Page()
            page.pageClass = "PDFViewFromWebPage"
            page.title = ""
            page.type = 0

            // Stops the WebView, clears allowLoad, logs the PDF URL with the page it came from,
            // and replaces the fragment with PdfViewerFragment.
            fun displayUrl(pdfUrl: String?) {
                view?.stopLoading()
                fragment.allowLoad = false
                AppUtils.logAnalyticsEvent(
                    "pdf_from_webpage",
                    Pair("url", pdfUrl),
                    Pair("referer_url", view?.url.toString())
                )
                // The PDF is named by its file, and back returns to the web page.
                page.title = Uri.parse(pdfUrl).lastPathSegment.orEmpty()
                (fragment.activity as MainActivity).changeFragmentByPage(page, PdfViewerFragment.newInstance(pdfUrl, true, true))
            }

            if (url != null && url.startsWith("https://docs.google.com/viewer")) {
                val pdfUrl = link.getQueryParameter("url")

                displayUrl(pdfUrl)

            } else if (url != null && url.contains(fragment.getString(R.string.api_url)) &&
                (url.contains("pdfviewer.html") ||
                        url.contains("ViewHuntAward.aspx"))
            ) {
                val pdfFileId = link.getQueryParameter("file")
                if (pdfFileId != null) {
                    val pdfCommand = link.getQueryParameter("cmd")
                    val constructedUrl = "https://" + pdfFileId + (if (pdfCommand != null) "&cmd=$pdfCommand" else "")
                    displayUrl(constructedUrl)
                }
                if (link.getQueryParameter("file") == null) {
                    // Without a file parameter, the link itself is opened as the PDF.
                    displayUrl(url)
                }
            } else if (url != null && url.contains("pdf", ignoreCase = true) &&
                !url.contains("/search")
            ) {
                displayUrl(url)
            }
        }

        @JvmStatic
        fun showLoginPrompt(fragment: WebPageFragment, customer: Customer) {
            // The dialog appears only while the fragment is visible and has a context; otherwise
            // nothing is shown.
            if (fragment.isVisible) {
                val message = "Would you like to log in as Primary User: " + customer.fullName() + "?"
                val context = fragment.context
                val builder = if (context != null) {
                    AlertDialog.Builder(context, R.style.AlertDialogCustom)
                } else {
                    null
                }
                builder?.setMessage(message)
                    ?.setCancelable(true)
                    ?.setTitle("Login Using Touch ID or Face ID")
                    ?.setPositiveButton("Yes", DialogActionListener(3, fragment, customer))
                    ?.setNegativeButton("No", DialogButtonListener(6))
                val alert = builder?.create()
                alert?.show()
            }
        }
    }
}
