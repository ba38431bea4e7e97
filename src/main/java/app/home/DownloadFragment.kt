/*
 * Displays one PDF and lets the user search it. The PDF is either downloaded from a URL into a
 * temporary cache file or opened from a local path. openPdf chooses the branch from isUrl. For a
 * URL, fetchPdf streams the body into tempFile, and the file is opened only after its type, its
 * length and the renderDpi status all pass. Search state is split in two: pdfResult holds all
 * matches and currentIndex, and searchResults holds the match shown. refreshPages redraws the
 * pages holding matches. onDestroy releases the native handles before deleting tempFile.
 */
package app.home

import android.graphics.pdf.PdfRenderer
import android.net.Uri
import com.braze.ui.support.getQueryParameters
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.util.Log
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView

import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView

import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.services.PdfService
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtils
import com.talderix.pdfium.PdfiumSDK
import com.google.android.material.button.MaterialButton
import com.google.firebase.crashlytics.FirebaseCrashlytics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl
import okhttp3.OkHttpClient

import retrofit2.Retrofit

import java.io.File
import java.io.IOException
import java.net.URI

import app.databinding.SliderPagerBinding
import app.form.ActionDispatcher
import app.search.DataItem
import app.search.SearchResult

class DownloadFragment : DownloadFragmentBase() {
    @JvmField
    var pdfiumSdk: PdfiumSDK? = null
    var path: String = ""
    /**
     * Starts at 200. openPdf opens a downloaded file only while this still equals 200; any other
     * value leads to the download error dialog.
     */
    var renderDpi: Int = 200
    @JvmField
    var tempFile: File? = null
    var isUrl = false
    /**
     * When true, onStart shows the activity's download button. onStop hides that button regardless
     * of this flag.
     */
    private var showDownload = false
    /**
     * Assigned in onCreateView. The search wiring and the progress helpers must not run before
     * that.
     */
    lateinit var binding: SliderPagerBinding

    val TAG = DownloadFragment::class.simpleName
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Bundle.getBoolean returns false for a missing key, so these lets guard only against a
        // null arguments bundle. Without arguments, path stays empty and both flags stay false.
        arguments?.getString("path")?.let {
            path = it
        }
        arguments?.getBoolean("is_url")?.let {
            isUrl = it
        }
        arguments?.getBoolean("show_download")?.let {
            showDownload = it
        }
        (activity as MainActivity).toggleBottombar(false)
    }

    override
    fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = SliderPagerBinding.inflate(inflater, container, false)
        return binding.root
    }

    override
    fun onDestroy() {
        super.onDestroy()
        // Page and text-page handles are closed and their maps cleared before nativeCloseDocument,
        // so no page outlives its document. Null entries are skipped.
        pdfiumSdk?.apply {
            for (index in pages.keys) {
                pages[index]?.let { nativeClosePage(it) }
            }
            pages.clear()
            for (index in textPages.keys) {
                textPages[index]?.let { nativeCloseTextPage(it) }
            }
            textPages.clear()

            nativeCloseDocument(documentPtr)
            // The descriptor is nulled in finally, so a failing close still leaves no stale
            // reference. The IOException is swallowed.
            fileDescriptor?.let { parcelFileDescriptor ->
                try {
                    parcelFileDescriptor.close()
                } catch (ignored: IOException) {
                } finally {
                    fileDescriptor = null
                }
            }
            renderer?.close()
        }
        try{
            // Runs even when pdfiumSdk is null. A failed delete is logged only when the app is
            // initialized and data logging is on, but it is always sent to Crashlytics.
            if (tempFile != null && tempFile?.exists() == true) tempFile?.delete()
        }catch (e : Exception){
            if (MainApplication.isInitialized() && DataManager(MainApplication.getInstance()).shouldLogData()) {
                Log.e(TAG, "Error deleting temp file", e)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }

    override fun onStart() {
        super.onStart()
        if(showDownload){
            (activity as MainActivity).apply {
                // download button in the activity toolbar
                val downloadButton = findViewById<ImageView>(2131428316)!!
                downloadButton.visibility = View.VISIBLE
                downloadButton.setOnClickListener { }
            }

        }
    }

    override fun onStop() {
        super.onStop()
        (activity as MainActivity).apply {
            val downloadButton = findViewById<ImageView>(2131428316)!!
            downloadButton.visibility = View.GONE
            downloadButton.setOnClickListener { }
        }
        (activity as MainActivity).toggleSearchLayout(View.GONE) {}
    }

    /**
     * Registered as a property initializer, so it exists before the fragment starts, as
     * registerForActivityResult requires. Its result callback ignores the result.
     */
    val activityLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Loads the PDF first. The search wiring below depends only on config.
        loadPdf()
        // A null or false canSearchPDF skips this whole block, including the fullscreen button's
        // listener.
        config.generalSettings?.canSearchPDF?.let { it1 ->
            if (it1){
                (activity as MainActivity).apply {
                    val searchLayout = toggleSearchLayout(View.VISIBLE) {}
                    searchLayout.findViewById<MaterialButton>(2131428327)!!.setOnClickListener {
                        searchLayout.visibility = View.GONE
                    }
                    val mainSearchTitle = searchLayout.findViewById<TextView>(R.id.tv_title)!!
                    val mainSearchUp = searchLayout.findViewById<MaterialButton>(R.id.btn_search_up)!!
                    val mainSearchDown = searchLayout.findViewById<MaterialButton>(R.id.btn_search_down)!!
                    val mainSearchView = searchLayout.findViewById<SearchView>(R.id.searchView)!!
                    mainSearchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener{
                        // A submit searches the PDF (SearchQueryListener) and is marked handled, so
                        // SearchView takes no default action.
                        override fun onQueryTextSubmit(query: String?): Boolean {
                            // The loader appears only for a non-blank query, but every query,
                            // blank ones included, is still handed to SearchQueryListener. A new
                            // SearchQueryListener is built on each submit.
                            if (!query.isNullOrBlank()) showPdfSearchLoader()
                            return SearchQueryListener(this@DownloadFragment, mainSearchView, mainSearchTitle, mainSearchUp, mainSearchDown).onQueryTextSubmit(query)
                        }

                        // Non-blank text shows the arrows and the hint, and blank text hides them.
                        // Returning false leaves SearchView's default handling in place.
                        override fun onQueryTextChange(newText: String): Boolean {
                            if (newText.trim().isNotEmpty()){
                                mainSearchUp.visibility = View.VISIBLE
                                mainSearchDown.visibility = View.VISIBLE
                                mainSearchTitle.visibility = View.VISIBLE
                                mainSearchTitle.text = "Press Enter to Search"
                            }else{
                                mainSearchUp.visibility = View.GONE
                                mainSearchDown.visibility = View.GONE
                                mainSearchTitle.visibility = View.GONE
                                mainSearchTitle.text = ""
                            }
                            return false
                        }

                    })
                    val root = mainSearchView.context
                    // The close button's id is looked up by its framework resource name at
                    // runtime. findViewById then fails with the !! if the id is not found.
                    val cancelButtonId = root.resources.getIdentifier("android:id/search_close_btn", null, null)
                    val cancelButton = mainSearchView.findViewById<ImageView>(cancelButtonId)!!

                    // Set a click listener for the close button
                    cancelButton.setOnClickListener {
                        // Clears the text without submitting, then highlightPosition(-1) leaves no
                        // match current.
                        mainSearchView.setQuery("", false) // Clear the query text
                        mainSearchView.clearFocus() // Clear focus from the view
                        highlightPosition(-1)
                    }

                    // Runs each time a new SearchResult is set. The up and down arrows are hidden
                    // when matches is null or empty.
                    pdfResult.observe(viewLifecycleOwner) { result ->
                        mainSearchTitle.visibility = View.VISIBLE
                        mainSearchTitle.text = "Press Enter to Search"
                        hidePdfSearchLoader()
                        refreshPages()
                        if ((result.matches?.size ?: 0) == 0) {
                            mainSearchUp.visibility = View.GONE
                            mainSearchDown.visibility = View.GONE
                        }
                    }
                    // Called for each match that changePosition publishes, and for the null posted
                    // by restartSearch.
                    searchResults.observe(viewLifecycleOwner) {
                        hidePdfSearchLoader()
                        mainSearchTitle.visibility = View.VISIBLE
                        ActionDispatcher(10, this@DownloadFragment, mainSearchTitle).invoke(it)
                        refreshPages()
                    }

                    // Each arrow moves one match. changePosition ignores steps that go past either
                    // end, and refreshPages redraws afterwards in every case.
                    mainSearchUp.setOnClickListener {
                        changePosition(-1)
                        refreshPages()
                    }
                    mainSearchDown.setOnClickListener {
                        changePosition(+1)
                        refreshPages()
                    }

                    binding.ivfullscreen.setOnClickListener {
                        val fragment = PdfFullScreenDialogFragment()
                        fragment.path = path
                        fragment.show(requireActivity().supportFragmentManager, "fullscreen")
                    }
                }
            }
        }

    }

    fun refreshPages() {
        // Reaches into the pager's first child only if it is a RecyclerView, and notifies the item
        // at each match's page index. A page holding several matches is notified once per match.
        pdfResult.value?.matches?.map { it.page }?.forEach { page ->
            (binding.pager.getChildAt(0) as? RecyclerView)?.adapter?.notifyItemChanged(page)
        }
    }

    /** Downloads the PDF at [path] into [file]. */
    suspend fun fetchPdf(file: File): Flow<File> {
        val clientBuilder = OkHttpClient.Builder()
            .cookieJar(object : CookieJar {
                override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {}

                override fun loadForRequest(url: HttpUrl): List<Cookie> = emptyList()
            })
            .addInterceptor(ResponseCaptureInterceptor(this))
        // Splits path at its last slash. For a path ending in /docs/guide.pdf, the base URL ends
        // in /docs/ and the request is for guide.pdf. A path with no slash is used whole as the
        // request.
        val service = Retrofit.Builder()
            .client(clientBuilder.build())
            .baseUrl(path.substringBeforeLast('/') + "/")
            .build().create(PdfService::class.java)
        // The request is awaited here, when fetchPdf is called. The body is only read once the
        // returned flow is collected.
        val responseBody = service.getPDF(path.substringAfterLast('/', path))
        // The copy runs on Dispatchers.IO through flowOn, and the flow emits the finished file
        // once.
        return flow {
            responseBody.byteStream().use { input ->
                file.outputStream().use { output -> input.copyTo(output) }
            }
            emit(file)
        }.flowOn(Dispatchers.IO).conflate()
    }


    fun showPdfSearchLoader() {
        binding.progressBar.visibility = View.VISIBLE
    }

    fun hidePdfSearchLoader() {
        binding.progressBar.visibility = View.GONE
    }

    /** Steps the current match by [step] and shows it; past either end nothing changes. */
    fun changePosition(step: Int) {
        // With three matches and currentIndex 2, a step of +1 gives 3, which is outside 0..2, so
        // nothing changes. A step of -1 gives 1, which sets currentIndex and publishes matches[1].
        val state = pdfResult.value ?: return
        val index = state.currentIndex + step
        if (index in state.matches.indices) {
            state.currentIndex = index
            searchResults.value = state.matches[index]
        }
    }

    /** Makes match [index] the current one (-1 for none) and redraws the pages holding matches. */
    fun highlightPosition(index: Int) {
        // currentIndex is changed inside the held value, so pdfResult observers are not notified.
        // Only refreshPages redraws.
        pdfResult.value?.currentIndex = index
        refreshPages()
    }

    /** Forgets the match shown, so the next search starts from none; safe off the main thread. */
    fun restartSearch() {
        // postValue lets this be called from a background thread. The null reaches the
        // searchResults observer on the main thread.
        searchResults.postValue(null)
    }

    fun setControlsVisible(visible: Boolean) {
        if (visible) {
            binding.progressBar.visibility = View.VISIBLE
            binding.progressLabel.visibility = View.VISIBLE
        } else {
            binding.progressBar.visibility = View.GONE
            binding.progressLabel.visibility = View.GONE
        }
    }

    /**
     * Read by refreshPages, changePosition and highlightPosition. Its currentIndex is changed in
     * place rather than by setting a new value.
     */
    val pdfResult = MutableLiveData<SearchResult>()
    val searchResults = MutableLiveData<DataItem?>()


    /**
     * Returns an opened PdfiumSDK, or null. It returns null when the URL branch ends without
     * opening a file, and also when isUrl is true but there is no network or the activity is not a
     * MainActivity.
     */
    suspend fun openPdf(): PdfiumSDK? {
            if (isUrl) {
                // if file is not downloaded download it and open pdf
                if (activity is MainActivity) {
                    if ((activity as MainActivity).isNetworkAvailable()) {
                        setControlsVisible(true)
                        withContext(Dispatchers.IO) {
                            // Each call creates a new uniquely named file in cacheDir and points
                            // tempFile at it. HttpException is caught so that the checks below
                            // still run.
                            val downloadTarget = File.createTempFile("download", ".pdf", requireContext().cacheDir)
                            tempFile = downloadTarget
                            // Collecting is what performs the copy, and it finishes before the
                            // checks below run. A refused download leaves the file empty and its
                            // status in renderDpi (ResponseCaptureInterceptor).
                            try {
                                fetchPdf(downloadTarget).collect()
                            } catch (e: retrofit2.HttpException) {
                            }
                        }
                        val downloaded = tempFile
                        if (downloaded != null && downloaded.exists()) {
                            // Any type other than these two, including a null one, returns null
                            // without showing a dialog.
                            if (tempFile?.let { AppUtils.getMimeType(it) } != "application/pdf" &&
                                tempFile?.let { AppUtils.getMimeType(it) } != "image/*") {
                                return null
                            }
                            // only open a non-empty file from a successful download
                            if ((tempFile?.length() ?: 0L) > 0L && renderDpi == 200) {
                                tempFile?.let { file ->
                                    var openedDescriptor: ParcelFileDescriptor? = null
                                    try {
                                        val context = requireContext()
                                        // Both PdfRenderer and PdfiumSDK open the same read-only
                                        // descriptor.
                                        val instance = PdfiumSDK()
                                        instance.dpi = context.resources.displayMetrics.densityDpi
                                        val parcelFileDescriptor =
                                            ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                                        openedDescriptor = parcelFileDescriptor
                                        instance.renderer = PdfRenderer(parcelFileDescriptor)
                                        instance.open(parcelFileDescriptor)
                                        return instance
                                    } catch (e: Exception) {
                                        // On any failure, the descriptor is closed if it was
                                        // opened, and the downloaded file is deleted. The user is
                                        // then offered a retry, which calls loadPdf.
                                        try {
                                            openedDescriptor?.close()
                                        } catch (ignored: IOException) {
                                        }
                                        tempFile?.deleteRecursively()
                                        if (MainApplication.isInitialized() &&
                                            DataManager(MainApplication.getInstance()).shouldLogData()) {
                                            Log.e(TAG, "Error loading PDF", e)
                                        }
                                        FirebaseCrashlytics.getInstance().recordException(e)
                                        (activity as MainActivity).showDialog(
                                            "Error Loading",
                                            "Press 'Okay' to try again. Error accessing file"
                                        ) { _, _ ->
                                            loadPdf()
                                        }
                                    }
                                }
                            } else {
                                // Reached when the file is empty or renderDpi is no longer 200.
                                DownloadErrorDialogLambda(this).invoke(lifecycleScope)
                            }
                        }
                        // Also reached after a failed open, because the catch block does not
                        // return.
                        return null
                    }
                }
            }
            // Runs only for a local path. This is also where a URL with no network falls through
            // and reaches return null.
            if (!isUrl) {
                AppUtils.logAnalyticsEvent("pdf_from_file", Pair("file_path", path))
                val context = requireContext()
                val fileName = path
                val instance = PdfiumSDK()
                context.resources.displayMetrics?.densityDpi?.let {
                    instance.dpi = it
                }
                val file = File(fileName)
                // If the path exists, it is opened directly. A bare name such as report.pdf is
                // looked for in cacheDir. Any other path goes through the content resolver as a
                // file URI.
                val parcelFileDescriptor: ParcelFileDescriptor? = when {
                    file.exists() -> ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY)
                    !fileName.contains("/") -> {
                        val cacheDir: File = context.cacheDir
                        ParcelFileDescriptor.open(File(cacheDir, fileName), ParcelFileDescriptor.MODE_READ_ONLY)
                    }
                    else -> {
                        val uri = URI.create(String.format("file://%s", fileName))
                        context.contentResolver?.openFileDescriptor(Uri.parse(uri.toString()), "r")
                    }
                }
                // A null descriptor returns an instance that was never opened.
                if (parcelFileDescriptor != null) {
                    instance.renderer = PdfRenderer(parcelFileDescriptor)
                    instance.open(parcelFileDescriptor)
                }
                return instance
            }
            return null
        }


    /** Opens the PDF and shows its pages in the pager and slider. */
    fun loadPdf() {
        setUpPdfViewer()
    }

    companion object {
        /**
         * A viewer for path, with the arguments onCreate reads. A URL path is replaced by the
         * first of its query values that starts with "http", if there is one.
         */
        @JvmStatic
        fun newInstance(path: String?, isUrl: Boolean, showDownload: Boolean): DownloadFragment {
            val fragment = DownloadFragment()
            val args = Bundle()
            val url = if (isUrl) {
                // Without a match, url is null and path is stored unchanged.
                Uri.parse(path).getQueryParameters().values.find { it.startsWith("http") }
            } else {
                null
            }
            args.putString("path", url ?: path)
            // is_url follows isUrl even when no http value was found.
            args.putBoolean("is_url", isUrl)
            args.putBoolean("show_download", showDownload)
            fragment.arguments = args
            return fragment
        }
    }
}
