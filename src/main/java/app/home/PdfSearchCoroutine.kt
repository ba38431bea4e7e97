package app.home

import android.util.Pair
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.TextView
import app.search.SearchResult
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.android.material.button.MaterialButton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Search PDF asset with keywords
 *
 * @param searchTerm Key words to search
 * @param searchExampleText Shown only when the search has results
 * @param openSearchBtn Shown only when the search has results
 * @param reloadBtn Shown only when the search has results
 */
internal fun DownloadFragment.searchPdf(
    searchTerm: String,
    searchExampleText: TextView,
    openSearchBtn: MaterialButton,
    reloadBtn: MaterialButton
) = CoroutineScope(Dispatchers.Main).launch {
    // The search runs off the main thread; a null result skips every view change and the analytics
    // event.
    withContext(Dispatchers.IO) {
        // Search for term
        PdfTextSearch(this@searchPdf, searchTerm, null).invokeSuspend(Unit) as SearchResult?
    }?.let {
        // Set pdfResult with result
        pdfResult.setValue(it)

        // The controls and title appear only when at least one image matched.
        if (it.matches.size > 0) {
            // Set visibility on populated contents
            searchExampleText.visibility = VISIBLE
            openSearchBtn.visibility = VISIBLE
            reloadBtn.visibility = VISIBLE
            binding.titleText.visibility = VISIBLE
        } else {
            // Hide on invalid results
            searchExampleText.visibility = GONE
            openSearchBtn.visibility = GONE
            reloadBtn.visibility = GONE
            binding.titleText.visibility = GONE

            // Runs on IO, and the alert below waits until it returns; pdfResult still holds the
            // empty result.
            withContext(Dispatchers.IO) { restartSearch() }

            // Tell the user nothing was found
            (activity as MainActivity).showMessageDialog("No Results", "No results found", false)
        }

        // Log event to analytics
        AppUtils.logAnalyticsEvent("pdf_search", Pair("term", searchTerm.toString()))
    }
}
