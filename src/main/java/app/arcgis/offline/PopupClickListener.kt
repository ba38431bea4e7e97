/*
 * Routes clicks from the popup's views to an action chosen by the kind given at construction,
 * always working on the given PopUpFragment's binding, view model and fields. Kinds 2 and 5 only
 * open confirmation dialogs whose buttons hand off to DialogActionListener and
 * CancelClickListener, and kind 2 prepares deletion through PopupDeferredAction kind 0. Kinds 3
 * and 4 swap the popup between an item panel and a detail panel and store the choice in
 * pendingFlag, which PopupStateObserver reads later when it decides whether to show the edit
 * button. Any kind not matched from 0 to 6 unshares the identified feature, applies edits and adds
 * the feature back to its table in a coroutine.
 */
package app.arcgis.offline

import android.app.AlertDialog
import android.content.res.ColorStateList
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.sytenix.data.ArcGISFeature
import com.sytenix.mapping.popup.FieldsPopupElement
import com.sytenix.mapping.popup.TextPopupElement
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import app.harvest.filter.DialogActionListener
import androidx.core.graphics.ColorUtils
import com.sytenix.data.ServiceFeatureTable
import kotlinx.coroutines.launch
import app.offline.CancelClickListener

/**
 * kind picks the branch in onClick. Values 0 to 6 each have their own branch, and every other
 * value, including negatives, goes to the unshare-and-re-add branch.
 */
class PopupClickListener(val popupFragment: PopUpFragment, val kind: Int): View.OnClickListener {


    override fun onClick(view: View?) {
        with(popupFragment) {
                        when (kind) {
                            0 -> {
                                // Closing asks first only while editMode is exactly true and
                                // attributeMap holds at least one pending change. A null editMode
                                // or an empty map closes straight away.
                                if (viewModel.editMode.value == true && viewModel.attributeMap.isNotEmpty()) {
                                    showUnsavedChangesDialog()
                                } else {
                                    closePopUp()
                                }
                            }
                            // Flips edit mode. A null editMode stays null, because the safe
                            // call yields null.
                            1 -> viewModel.editMode.value = viewModel.editMode.value?.not()
                            2 -> {
                                // The delete action is built here but runs only if the user
                                // confirms. It is handed to DialogActionListener with code 10.
                                val deleteAction = PopupDeferredAction(popupFragment, 0)
                                AlertDialog.Builder(context, 2131952893)
                                    .setPositiveButton("Yes", DialogActionListener(10, popupFragment, deleteAction))
                                    .setNegativeButton("Keep Waypoint", CancelClickListener(3))
                                    .setTitle("Warning")
                                    .setMessage("You are about to delete this waypoint.  Are you sure you want to delete this?")
                                    .setCancelable(true)
                                    .create().show()
                            }
                            3 -> {
                                binding.apply {
                                    // Falls back to a fixed colour when the fragment has no
                                    // context, so the tint calls below always get a value.
                                    val color = context?.getColor(2131099712) ?:
                                        -16777216
                                    // Marks the item panel as shown. The state observer's
                                    // availability branch needs this flag to be true before it
                                    // shows the edit button.
                                    pendingFlag = true
                                    titleText.backgroundTintList = ColorStateList.valueOf(color)
                                    // The title is tinted solid and the subtitle gets the same
                                    // colour at alpha 128 of 255. Kind 4 swaps the two tints back.
                                    subtitleText.backgroundTintList = ColorStateList.valueOf(
                                        ColorUtils.setAlphaComponent(color, 128)
                                    )
                                    reviewsList.visibility = View.GONE
                                    webView.visibility = View.GONE
                                    descText.visibility = View.GONE
                                    // The edit button shows only when the feature is exactly not
                                    // another customer's (hasPopupState false) and editing is
                                    // exactly allowed (visibleState true). A null in either hides it.
                                    button.visibility = if (viewModel.hasPopupState.value == false && viewModel.visibleState.value == true) View.VISIBLE else View.GONE
                                    itemList.visibility = View.VISIBLE
                                }
                            }

                            4 -> {
                                binding.apply {
                                    val color = context?.getColor(2131099712) ?:
                                    -16777216
                                    pendingFlag = false
                                    subtitleText.backgroundTintList = ColorStateList.valueOf(color)
                                    titleText.backgroundTintList = ColorStateList.valueOf(
                                        ColorUtils.setAlphaComponent(color, 128)
                                    )
                                    // Which detail view comes back depends on the element type:
                                    // field popups use reviewsList and text popups use webView.
                                    // Any other type leaves both views as they were.
                                    when(viewModel.popupElement) {
                                        is FieldsPopupElement -> {
                                            reviewsList.visibility = View.VISIBLE
                                            webView.visibility = View.GONE
                                        }
                                        is TextPopupElement -> {
                                            reviewsList.visibility = View.GONE
                                            webView.visibility = View.VISIBLE
                                        }
                                        else -> {}
                                    }

                                    button.visibility = View.GONE
                                    itemList.visibility = View.GONE
                                }
                            }
                            5 -> {
                                AlertDialog.Builder(context, 2131952893).apply {
                                    setTitle("Add Waypoint")
                                    setMessage("You are about to create a personal copy of this shared waypoint. This action will remove your access to updates on the original shared waypoint. Are you sure you want to proceed?")
                                    // On confirm, DialogActionListener receives code 11 and this
                                    // builder itself.
                                    setPositiveButton("Continue", DialogActionListener(11, popupFragment, this))
                                    setNegativeButton("Cancel", CancelClickListener(4))
                                    create().show()
                                }
                            }

                            6 -> {
                                imagePicker.launchPicker()
                            }
                            else -> {
                                // Runs in the fragment's lifecycle scope, so the work is cancelled
                                // when that lifecycle is destroyed.
                                lifecycleScope.launch {
                                    val tempGeoElements = mutableListOf<ArcGISFeature>()
                                    viewModel.identifyResult?.let { identifyResult ->
                                        (identifyResult.geoElements.firstOrNull() as? ArcGISFeature)?.let { feature ->
                                            unsharePopUp(identifyResult, feature)
                                            // A feature is collected only if there is an identify
                                            // result whose first geo element is an ArcGISFeature.
                                            // If not, the list stays empty, so applyEdits and
                                            // addFeature are skipped, but the toast still shows.
                                            tempGeoElements.add(feature)
                                        }
                                    }
                                    (tempGeoElements.firstOrNull()?.featureTable as? ServiceFeatureTable)?.serviceGeodatabase?.applyEdits()
                                    (context as MainActivity).showWaypointAddedToastOnUIThread()
                                    tempGeoElements.firstOrNull()?.let { feature ->
                                        feature.featureTable?.addFeature(feature)
                                    }
                                }
                            }
                        }
        }
    }
}
