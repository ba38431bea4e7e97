/*
 * Routes one untyped callback argument to one of several handlers, picked by the integer `action`
 * fixed at construction, all acting on the held `ENotchFragment`: its activity cast to
 * `MainActivity`, its view model, data manager and lifecycle scope. Each branch casts the argument
 * to the type it expects: `Boolean` for 0 and 1, `LoadState` for 2, a tag list for 5 and a
 * `HarvestTag` for every other value. An argument of the wrong type makes that cast throw.
 * Branches 3 and 4 ignore the argument and open the landscape harvest-limits page or the filter
 * bottom sheet.
 */
package app.harvest.filter

import android.app.AlertDialog
import android.content.pm.ActivityInfo
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.draronex.HardCardPageFragment
import app.draronex.HarvestMode
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.services.LoadState
import com.talderix.gooutdoors.utilities.AppUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Values 0 to 5 have their own branches; any other value, negative ones included, is handled as a
 * tag tap.
 */
class HarvestFilterActions(val fragment: ENotchFragment, val action: Int)
    : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val host = fragment
        when (action) {
            0 -> {
                // true shows the loading dialog. false dismisses it instead.
                val run1 = p1 as Boolean
                if (run1) {
                    (host.activity as MainActivity).startSecondarySync()
                } else {
                    (host.activity as MainActivity).launchSyncCoroutine()
                }
            }

            1 -> {
                // A null argument makes this cast throw; false does nothing.
                if(p1 as Boolean) {
                    AppUtils.logAnalyticsEvent("harvest_refresh_tapped")
                    // The sync runs on the IO dispatcher, while `isFiltered` is reset at once
                    // without waiting for it to finish.
                    host.lifecycleScope.launch(Dispatchers.IO) { host.syncEnotchData() }
                    host.viewModel.isFiltered.value = false
                }
            }

            2 -> {
                // A null state is ignored.
                val loadState = p1 as LoadState?
                when(loadState){
                    LoadState.Complete -> {
                        host.viewModel.isLoading.value = false
                        // Reloads every customer harvest tag after a completed load, then passes
                        // the current filter mode back to `updateFilterMode` so the list is
                        // rebuilt from the new tags; with no filter mode set, nothing is
                        // re-applied.
                        host.viewModel.allHarvestTags = host.dataManager.getCustomerHarvestTags()
                        host.viewModel.isLoading.value = false
                        host.viewModel.filterMode.value?.apply {
                            host.viewModel.updateFilterMode(this)
                        }
                    }

                    LoadState.IsLoading -> {
                        host.viewModel.isLoading.value = true
                    }

                    else -> {}
                }
            }

            3 -> {
                (host.activity as MainActivity).apply {
                    val page = Page().also {
                        it.title = "Harvest Limits"
                        it.pageClass = "HarvestLimitsEnlargedView"
                        it.type = 0
                    }
                    // The landscape orientation is requested before the page fragment is shown.
                    setRequestedOrientation(
                        ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    )
                    showFragment(
                        HardCardPageFragment().apply {
                            arguments = Bundle().apply {
                                // With no selected customer, neither `cid` nor `mode` is put and
                                // the page gets an empty bundle.
                                host.viewModel.selectedCustomerId?.run {
                                    putInt("cid", this)
                                    putInt("mode", HarvestMode.HARVEST_NUMBERS.ordinal)
                                }
                            }
                        },
                        page
                    )
                }
            }

            4 -> {
                // `showNow` commits the fragment transaction immediately, so the sheet is already
                // attached when the coroutine below starts.
                HarvestFilterBottomSheetDialog().also { dialog ->
                    dialog.showNow(host.childFragmentManager, "ENotchFilterBottomSheetDialog")
                    host.lifecycleScope.launch {
                        // Runs once, when the sheet is started; its observers follow the sheet's
                        // view, so they pause and resume with it and end when it is dismissed.
                        dialog.waitForLifecycleAndSync(host)
                    }
                }
            }

            5 -> {
                val list = p1 as List<HarvestTag>?
                val fragment2 = host
                fragment2.viewModel.getCurrentAdapter().apply {
                    // A null list makes `!!` throw here, before any scroll.
                    this.submitList(list!!)
                }
                fragment2.scrollToTop()
            }

            else -> {
                // A null tag is ignored entirely and `pendingTag` is left as it was.
                val it = p1 as HarvestTag?

                if (it != null) {
                    // A stacked tag whose stack has run out gets only an error dialog;
                    // `onTagClicked` is not called.
                    if(it.isStacked(host.config) && it.hasStackRanOut()) {
                        (host.activity as MainActivity).showErrorDialog(
                            title = host.config?.goOutdoorsGameCheckSettings?.stackTag?.stackNoAvailableTitle ?: "Oops",
                            message = host.config?.goOutdoorsGameCheckSettings?.stackTag?.stackNoAvailableNotice
                                ?: "The tag limit has been reached. No tags are available for this license or permit.",
                            false
                        )
                    } else {
                        // First inactive status of this tag, looked up only when harvest limits are enabled
                        val tagStatus = if (host.config?.goOutdoorsGameCheckSettings?.harvestLimits?.isEnabled == true) {
                            // Tag ids are matched after converting the tag's `id` with `toInt()`.
                            host.viewModel.tagStatuses?.find { tag -> tag.tagId == it.id.toInt() && !tag.isTagActive }
                        } else null
                        if (tagStatus != null) {
                            val alertDialog = AlertDialog.Builder(host.requireContext(), R.style.MyAlertDialogStyle)
                            alertDialog.setTitle(host.config?.goOutdoorsGameCheckSettings?.stackTag?.stackNoAvailableTitle ?: "Oops")
                            // Out-of-season wins over limit-reached; if neither flag is set, no
                            // message is set here.
                            if (tagStatus.isTagOutOfSeason) {
                                alertDialog.setMessage(host.config?.goOutdoorsGameCheckSettings?.harvestLimits?.outOfSeasonLabel)
                            } else if (tagStatus.isTagLimitReached) {
                                alertDialog.setMessage(host.config?.goOutdoorsGameCheckSettings?.harvestLimits?.seasonReachedLabel)
                            }
                            // If the limit type is not a restriction type and a non-empty season
                            // notice exists, the notice replaces the message and Continue still
                            // proceeds with the tap. Otherwise only OK is offered and the tap goes
                            // no further.
                            if (!tagStatus.limitType.isRestrictionType() &&
                                host.config?.goOutdoorsGameCheckSettings?.harvestLimits?.seasonReachedNotice.isNullOrEmpty().not()) {
                                alertDialog.setMessage(host.config?.goOutdoorsGameCheckSettings?.harvestLimits?.seasonReachedNotice)
                                alertDialog.setPositiveButton("Continue") { dialog, which ->
                                    host.onTagClicked(it)
                                }
                                alertDialog.setNegativeButton("Cancel") { dialog, which -> }
                            } else {
                                alertDialog.setPositiveButton("OK") { dialog, which -> }
                            }
                            alertDialog.show()
                        } else {
                            host.onTagClicked(it)
                        }
                    }

                    // Cleared for every non-null tag, including when a dialog is still waiting for
                    // the user's answer.
                    host.viewModel.pendingTag.value = null
                }
            }
        }
    }
}
