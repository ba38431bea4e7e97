/*
 * Reacts to observed popup state with one branch per kind. Each branch casts the incoming value to
 * the type that kind expects, so a value of the wrong type throws. Kinds 0 and 1 and the final
 * branch toggle views from Booleans. Kind 2 renders HTML with its image tags removed, kind 3
 * deletes an attachment and sends the edit, and kind 4 switches the price hint and, on false,
 * starts a job that builds review summary lines from the latest identify results. The final branch
 * reads pendingFlag, which PopupClickListener kinds 3 and 4 set.
 */
package app.arcgis.offline

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.sytenix.data.ArcGISFeature
import com.sytenix.data.Attachment
import com.sytenix.data.ServiceFeatureTable
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import com.talderix.gooutdoors.utilities.AppUtilities
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PopupStateObserver(val popupFragment: PopUpFragment, val kind: Int): (Any?) -> Unit {

    /**
     * Holds the review collector, so that a later false value for kind 4 cancels it before a new
     * one starts. It lives on this instance, so only jobs started by this observer get cancelled.
     */
    private var reviewJob: Job? = null

    override fun invoke(value: Any?) {
        with(popupFragment) {
        when (kind) {
            0 -> {
                // A null value throws here because the cast is to a non-null Boolean.
                val isPublic = value as Boolean
                if (isPublic) {
                    binding.button.visibility = View.GONE
                    binding.logoImage.visibility = View.VISIBLE
                    // For public popups the logo replaces the edit button, and tapping the logo
                    // opens the add-waypoint dialog of PopupClickListener kind 5.
                    binding.logoImage.setOnClickListener(
                        PopupClickListener(
                            popupFragment,
                            5
                        )
                    )
                } else {
                    binding.button.visibility = View.VISIBLE
                    binding.logoImage.visibility = View.GONE
                }
            }

            1 -> {
                val isFuture = value as Boolean
                binding.arrowImage.visibility = if (isFuture) View.VISIBLE else View.GONE
            }

            2 -> {
                val event = value as String?
                if (event != null) {
                    binding.apply {
                        webView.visibility = View.VISIBLE
                    }
                    // Strip every <img ...> tag before loading the HTML
                    var updatedEvent: String = event
                    // Example: "a<img src=x>b<img y>c" loses "<img src=x>" and then "<img y>",
                    // giving "abc". Each new search starts at the same index, so a tag that slides
                    // into that position is caught as well.
                    var start = updatedEvent.indexOf("<img")
                    while (start != -1) {
                        var end = updatedEvent.indexOf(">", start)
                        // An "<img" with no later ">" ends the loop and stays in the text.
                        if (end == -1) {
                            break
                        }
                        // Makes end exclusive, so removeRange also drops the closing ">".
                        end++
                        updatedEvent = updatedEvent.removeRange(start, end)
                        start = updatedEvent.indexOf("<img", start)
                    }
                    binding.webView.apply {
                        loadDataWithBaseURL(
                            "",
                            updatedEvent,
                            "text/html",
                            "UTF-8",
                            ""
                        )
                    }
                } else {
                    binding.webView.apply {
                        visibility = View.GONE
                    }
                }
            }

            3 -> {
                val attachment = value as Attachment?
                if (attachment != null) {
                    // Runs on Dispatchers.IO in the view model scope. Nothing happens without an
                    // identify result whose first element is an ArcGISFeature, and the upload also
                    // needs a ServiceFeatureTable.
                    viewModel.viewModelScope.launch(Dispatchers.IO) {
                        viewModel.identifyResult?.let { identifyResult ->
                            (identifyResult.geoElements.firstOrNull() as? ArcGISFeature)?.let { feature ->
                                feature.deleteAttachment(attachment)
                                (feature.featureTable as? ServiceFeatureTable)?.let { featureTable ->
                                    featureTable.updateFeature(feature)
                                    // updateFeature writes the changed feature into the table, and
                                    // then applyEdits sends the table's pending edits to the
                                    // service.
                                    featureTable.applyEdits()
                                }
                            }
                        }
                    }
                }
            }

            4 -> {
                binding.apply {
                    val isHot = value as Boolean
                    if (isHot) {
                        priceText.text =
                            getString(R.string.price_visibility_hint)
                    } else {
                        priceText.text =
                            getString(R.string.price_visibility_hint_app)
                        resetReviewPopupShown()
                        AppUtilities.hideKeyboardInActivity(activity as MainActivity)
                        reviewJob?.cancel()
                        // collectLatest cancels the running block whenever a newer identify result
                        // arrives, and the filter drops null results and results with no popups.
                        reviewJob = lifecycleScope.launch {
                            arcGISFragmentViewModel.lastIdentifyResults.filter { it?.popups?.isNotEmpty() == true }
                                .collectLatest { identifyResults ->
                                    var containsReview = false
                                    // Only feature types whose names start with "Review" count,
                                    // and each of their templates yields at most one line.
                                    val elements = (identifyResults?.popups
                                        ?.first()?.geoElement as? ArcGISFeature)?.featureTable?.featureTypes
                                        ?.filter { it.name
                                            .startsWith("Review") }
                                        ?.flatMap { it.templates }
                                        ?.mapNotNull {
                                            // Example: template "TrailValues" with Rating 4.0 and
                                            // Noise 0.0 first gives "Trail - Rating: 4.0 | " and
                                            // is trimmed to "Trail - Rating: 4.0". Noise is left
                                            // out because its value truncates to 0.
                                            var line = it.name.replace("Values", "").plus(" - ")
                                            val features = it.prototypeAttributes
                                                .filter { attribute -> attribute.key != "Notes" && attribute.key != "Subtype" }
                                            features.forEach { feature ->
                                                if (feature.value is Double) {
                                                    if ((feature.value as Double).toInt() != 0) {
                                                        line = line.plus("${feature.key}: ${feature.value} | ")
                                                    }
                                                    // containsReview becomes true for any Double
                                                    // attribute, even a zero one. So when every value is
                                                    // zero, the adapter can be given an empty list.
                                                    containsReview = true
                                                }
                                            }
                                            // When no " | " is present, the whole string is
                                            // returned, so a template without nonzero values keeps
                                            // its trailing " - ".
                                            line = line.substringBeforeLast(" | ")
                                            // Every "Friendli" is removed, so a key named
                                            // Friendliness appears as "ness".
                                            if (line.contains("Friendliness")) {
                                                line = line.replace("Friendli", "")
                                            }
                                            // Templates that produced no values return null here
                                            // and are dropped by mapNotNull.
                                            if (line.endsWith(" - ")) null else line
                                        }?.let { ArrayList(it) }
                                    // The adapter is replaced on the main thread, and only when
                                    // lines were built and some Double attribute was seen.
                                    // Otherwise the previous list stays.
                                    withContext(Dispatchers.Main) {
                                        if (elements != null && containsReview) {
                                            binding.reviewsList.apply {
                                                adapter = ListAdapterAny(elements as MutableList<Any>)
                                                adapter?.notifyDataSetChanged()
                                            }
                                        }
                                    }
                                }
                        }
                    }
                    // Runs for both true and false values and refreshes whatever adapter is
                    // currently set.
                    binding.reviewsList.adapter?.notifyDataSetChanged()
                }
            }

            else -> {
                val isAvailable = value as Boolean
                binding.apply {
                    if (isAvailable) {
                        priceText.visibility = View.VISIBLE
                        titleText.visibility =
                            if (viewModel.hasPopupState.value == true || isAvailable)
                                View.VISIBLE
                            else
                                View.GONE
                        badgeImage.visibility = View.VISIBLE
                    } else {
                        priceText.visibility = View.GONE
                        titleText.visibility =
                            if (viewModel.hasPopupState.value == true || isAvailable)
                                View.VISIBLE
                            else
                                View.GONE
                        badgeImage.visibility = View.GONE
                    }
                }
                // The edit button needs the item panel flagged (click kind 3), availability, and
                // hasPopupState (another customer's feature) exactly false. A null hides it.
                if (pendingFlag && isAvailable && viewModel.hasPopupState.value == false) {
                    binding.button.visibility = View.VISIBLE
                } else {
                    binding.button.visibility = View.GONE
                }
            }
        }
        }
    }
}
