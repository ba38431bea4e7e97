/*
 * A click handler for the PDF search controls, where action picks the behaviour. Action 0 opens
 * the results bottom sheet with the current matches. Action 1 steps to the previous match, and any
 * other value steps to the next. Stepping changes currentIndex on the current pdfResult state in
 * place, then pushes the chosen match, or null at either end, into searchResults.
 */
package app.home

import android.os.Bundle
import android.view.View
import app.form.ActionDispatcher

class SearchNavigationListener(private val action: Int, private val owner: PdfViewerFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                val state = owner.pdfResult.value
                val list = state?.matches
                // With no state, the click does nothing and no sheet is shown.
                if (list != null) {
                    val sheet = PdfSearchResultsBottomSheet()

                    val bundle = Bundle()
                    // The matches are copied into a java.util.ArrayList because
                    // putParcelableArrayList requires one; the "data" key matches what
                    // PdfSearchResultsBottomSheet reads.
                    bundle.putParcelableArrayList("data", java.util.ArrayList(list))
                    sheet.arguments = bundle

                    sheet.resultCallback = ActionDispatcher(9, owner, list)
                    sheet.show(owner.childFragmentManager, "search_results")
                }
            }
            1 -> {
                val results = owner.searchResults
                val state = owner.pdfResult.value
                // Step back to the previous match, if there is one
                val match = state?.takeIf { it.currentIndex - 1 >= 0 }?.let {
                    val index = it.currentIndex - 1
                    it.currentIndex = index
                    it.matches[index]
                }
                // For example, at currentIndex 0 the check tests -1 >= 0 and fails, so
                // searchResults is set to null and currentIndex stays 0.
                results.setValue(match)
            }
            else -> {
                val results = owner.searchResults
                val state = owner.pdfResult.value
                // Step forward to the next match, if there is one
                val match = state?.takeIf { it.currentIndex + 1 < it.matches.size }?.let {
                    val index = it.currentIndex + 1
                    it.currentIndex = index
                    it.matches[index]
                }
                // For example, with 3 matches at currentIndex 2 the check tests 3 < 3 and fails,
                // so null is posted and the index stays at 2.
                results.setValue(match)
            }
        }
    }
}
