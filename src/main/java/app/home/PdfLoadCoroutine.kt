/*
 * Opens the PDF on the main thread. If openPdf returns an SDK, it is stored in pdfiumSdk and
 * shared with the pager adapter, the page-change listener and the page slider; if openPdf returns
 * null, nothing is set up.
 */
package app.home

import android.view.View
import androidx.viewpager2.widget.MarginPageTransformer
import app.ui.MultiTypeListAdapter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Set up the PDF viewer
 */
internal fun DownloadFragment.setUpPdfViewer() = CoroutineScope(Dispatchers.Main).launch {
    // Create PdfiumSDK
    openPdf()?.let { sdk ->
        pdfiumSdk = sdk

        // Set up pager
        with(binding.pager) {
            adapter = MultiTypeListAdapter(5, sdk)
            setPageTransformer(MarginPageTransformer(28))
            // Keeps one page prepared on each side of the current page.
            offscreenPageLimit = 1
            registerOnPageChangeCallback(PdfPageChangeListener(this@setUpPdfViewer, this, sdk))
        }

        // Set up slider
        with(binding.valueSlider) {
            // The slider works in 1-based page numbers, one step per page. For a single-page
            // document it is made INVISIBLE, so it keeps its layout space.
            if (sdk.nativeGetPageCount(sdk.documentPtr) > 1) {
                visibility = View.VISIBLE
                valueFrom = 1f
                valueTo = sdk.nativeGetPageCount(sdk.documentPtr).toFloat()
                stepSize = 1f
                addOnSliderTouchListener(PdfSliderListener(this@setUpPdfViewer))
            } else {
                visibility = View.INVISIBLE
            }
        }
    }
}
