/*
 * Observer callbacks for FormFragment, with mode selecting the behaviour. Mode 0 receives a URL:
 * it shows the progress bar, clears pendingValue and opens a cancelable web view dialog whose
 * client is Failure(owner). Other modes receive a question list and push only the differences into
 * the form adapter through DiffUtil.
 */
package app.galtezo

import android.app.AlertDialog
import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.DiffUtil
import app.config.DialogButtonListener
import app.galtezo.FormFragment
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.utilities.ListDiffCallback

/**
 * Observer callbacks of the form screen: mode 0 shows a URL in a web view dialog,
 * any other mode applies a new question list to the form adapter.
 */
class ObserverAdapter(
    private val owner: FormFragment,
    private val mode: Int
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                // A null URL is ignored, as is an empty one on the next check.
                val currentLocation = p1 as String? ?: return

                if (currentLocation == "") {
                    return
                }

                owner.binding.progressBar.visibility = View.VISIBLE
                owner.viewModel.pendingValue.value = null

                val builder = AlertDialog.Builder(owner.context, R.style.webViewDialog)

                val webView = WebView(owner.requireContext())
                webView.loadUrl(currentLocation)
                builder.setView(webView)

                // The custom title is set only for URLs containing "fwc"; other pages have no
                // title.
                if (currentLocation.contains("fwc")) {
                    builder.setTitle("FWC DMU's")
                }

                builder.setCancelable(true)
                builder.setNegativeButton("Close", DialogButtonListener(3))
                builder.show()
                // The client is attached after the dialog is shown and the page load has started.
                webView.webViewClient = Failure(owner)
            }
            else -> {
                val newList = p1 as List<FormQuestion>?
                if (!newList.isNullOrEmpty()) {
                    owner.viewModel.formAdapter?.apply {
                        val diff =
                            DiffUtil.calculateDiff(ListDiffCallback(questions, newList, 1))
                        // The list is replaced before the updates are dispatched, so rebinds
                        // triggered by the diff read the new items.
                        questions = newList.toMutableList()
                        diff.dispatchUpdatesTo(this)
                    }
                }
            }
        }
    }
}
