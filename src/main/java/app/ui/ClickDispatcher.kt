/*
 * Turns a click into one of many actions chosen by an integer code, so one listener class can
 * serve list rows, dialogs, fragments and menu items. Each branch first casts target and data to
 * the types that code expects, then acts on them: it opens a URL, shows a fragment, sets or posts
 * a view model value, launches work in a lifecycle scope, or dismisses a dialog. Whoever creates
 * the listener must pair each code with matching argument types, because a mismatch only fails
 * with a ClassCastException when the view is clicked.
 */
package app.ui

import android.app.AlertDialog
import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.text.method.LinkMovementMethod
import android.util.Pair
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.SearchView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.sytenix.data.Attachment
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.BirdRecord
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.HuntApplication
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.Tile
import com.talderix.gooutdoors.models.WMAEvent
import com.talderix.gooutdoors.models.WMAParentEvent
import com.talderix.gooutdoors.modules.other.viewmodels.PDFSearchResultsBottomSheetViewModel
import com.talderix.gooutdoors.utilities.AppUtils

import app.galtezo.MelbeNoFragment
import app.config.DialogButtonListener
import app.jalroren.JalroRenFragment
import app.home.HomePageFragment
import app.home.DownloadFragment
import app.home.redirectTile
import app.home.UpdateFragment
import app.home.UpdateMode
import app.intro2.IntroFragment
import app.intro2.SlideFragment
import app.license.CustomerQrCodeLauncher
import app.license.PageEventData
import app.license.adapter.LicenseListAdapter
import app.pages.CodeTableValueAdapter
import app.search.DataItem
import app.ui2.PopUpAdapter
import app.wma.WmaDetailHolder
import app.wma.WmaEventHolder
import app.wma.WmaParentHolder
import app.offline.OfflineArcGISMapHelper

import java.net.URLDecoder

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.launch

/**
 * Click listener shared by several views: [kind] selects the action,
 * [target] and [data] are the values that action works on.
 */
class ClickDispatcher(val kind: Int, val target: Any?, val data: Any?) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Codes that have no branch of their own, such as 3, 12 or 16 to 19, reach the else branch
        // and are handled as attachment clicks.
        when (kind) {
            0 -> {
                // A bare "as" cast checks the type and smart-casts the name for the rest of the
                // branch, so later lines can use adapter and holder members directly.
                target as MultiModeAdapter
                data as PlaceholderHolder
                val intent = Intent(Intent.ACTION_VIEW)
                // In this mode the adapter's items field must hold a URL string; the holder only
                // supplies a context to start the activity from.
                intent.data = Uri.parse(target.items as String)
                // FLAG_ACTIVITY_NEW_TASK lets startActivity work from a context that may not be an
                // Activity.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data.binding.root.context.startActivity(intent)
            }

            1 -> {
                target as BirdRecord
                data as CheckListAdapter
                val intent = Intent(Intent.ACTION_VIEW)
                // The record's own link wins; only a null or empty audubonLink falls back to the
                // adapter's ebird value.
                if (!target.audubonLink.isNullOrEmpty()) {
                    intent.data = Uri.parse(target.audubonLink)
                } else {
                    intent.data = Uri.parse(data.ebird as String?)
                }
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data.context.startActivity(intent)
            }

            2 -> {
                target as MelbeNoFragment
                data as CodeTableValueAdapter
                val parentActivity = target.activity as MainActivity
                // The adapter's selected position becomes the "cid" argument with the hog-history
                // flag set, whereas code 4 opens the same fragment with cid 0, the flag cleared
                // and the page passed along.
                val cid = data.selectedPosition
                val fragment = JalroRenFragment()
                val bundle = Bundle()
                bundle.putInt("cid", cid)
                bundle.putBoolean("isHogHistory", true)
                fragment.arguments = bundle
                parentActivity.showFragment(fragment)
            }

            4 -> {
                // This is the MelbeNoFragment from the app.melbeno package, not the app.galtezo
                // one imported above.
                target as app.melbeno.MelbeNoFragment
                data as Page
                val parentActivity = target.activity as MainActivity
                val fragment = JalroRenFragment()
                val bundle = Bundle()
                bundle.putInt("cid", 0)
                bundle.putBoolean("isHogHistory", false)
                fragment.arguments = bundle
                parentActivity.showFragment(fragment, data)
            }

            5 -> {
                target as MultiModeAdapter
                // The item may be null, and a null is posted like any other value; postValue
                // delivers it to observers on the main thread later.
                val item = data as DataItem?
                val model = target.viewModel as PDFSearchResultsBottomSheetViewModel
                model.searchState.postValue(item)
            }

            6 -> {
                target as HomePageFragment
                data as Tile
                // The redirect runs in the fragment's lifecycle scope, so it is cancelled if that
                // lifecycle ends first.
                target.lifecycleScope.launch { target.redirectTile(data) }
            }

            7 -> {
                target as ConstraintLayout
                data as DownloadFragment
                // The !! throws if the layout holds no view with this id.
                val searchView = target.findViewById<SearchView>(R.id.searchviewPDF)!!
                // Passing false clears the query without submitting it, so no search runs.
                searchView.setQuery("", false)
                data.pdfResult.value = null
                val parentActivity = data.activity
                // Onboarding is hidden only when the fragment is attached to MainActivity; with no
                // activity this step is skipped.
                if (parentActivity is MainActivity) {
                    val mainActivity = parentActivity as MainActivity
                    mainActivity.setOnboardingVisible(false)
                }
            }

            8 -> {
                data as DownloadFragment
                (target as SearchView).setQuery("", false)
                // The refresh runs in the fragment's lifecycle scope, and pdfResult is cleared
                // right after it is launched, without waiting for it to end.
                data.lifecycleScope.launch { data.refreshPages() }
                data.pdfResult.value = null
            }

            9 -> {
                target as UpdateFragment
                data as Button
                AppUtils.logAnalyticsEvent("user_selects_update")
                // The store is only tried when a network is available; if nothing handles the
                // market URI, the catch opens the same listing over https.
                if ((target.activity as MainActivity).isNetworkAvailable()) {
                    try {
                        target.startActivity(
                            Intent(
                                "android.intent.action.VIEW",
                                android.net.Uri.parse("market://details?id=" + data.context?.packageName)
                            )
                        )
                    } catch (anfe: ActivityNotFoundException) {
                        target.startActivity(
                            Intent(
                                android.content.Intent.ACTION_VIEW,
                                Uri.parse(
                                    "https://play.google.com/store/apps/details?id=" + data.context?.packageName
                                )
                            )
                        )
                    }
                } else {
                    (target.activity as MainActivity).showErrorDialog(
                        "No Internet Connection",
                        "Updating the app can only be done when you are connected to the internet. Please connect to the internet and try again.",
                        false
                    )
                }

                // The dialog is dismissed on every path, including the offline one.
                target.dismiss()
            }

            10 -> {
                target as LicenseListAdapter
                data as HuntApplication?
                target.viewModel.pendingApplication.value = data
            }

            11 -> {
                target as PageEventData
                @Suppress("UNCHECKED_CAST")
                data as Ref.ObjectRef<String?>
                // The launcher gets the ref holder itself, not its current string, so it sees
                // whatever the holder contains when it runs.
                target.lifecycleScope.launch { CustomerQrCodeLauncher(target, data).launch() }
            }

            13 -> {
                target as WmaEventHolder
                data as WMAEvent
                // The selection is set on the owner first, then the analytics event logs the event
                // id under the key eventId.
                target.owner.selectedEvent.value = data
                AppUtils.logAnalyticsEvent(
                    "user_wma_started",
                    Pair("eventId", data.id)
                )
            }

            14 -> {
                target as WmaDetailHolder
                data as WMAEvent
                // The container is given as parent only for layout params; the view is not
                // attached because the dialog attaches it.
                val view = LayoutInflater.from(target.binding.root.context).inflate(R.layout.dialog_wma_event_detail, target.container, false)
                val summary = view.findViewById<TextView>(R.id.wma_event_summary)!!
                summary.movementMethod = LinkMovementMethod.getInstance()
                // The summary is URL-decoded as UTF-8 before HTML parsing, so %3Cb%3E reaches the
                // parser as <b>, and LinkMovementMethod makes any links in the result tappable.
                val s = Html.fromHtml(URLDecoder.decode(data.eventSummary, "UTF-8"), 0)
                summary.text = (s)
                AlertDialog.Builder(target.binding.root.context)
                    .setNegativeButton("Close", DialogButtonListener(23))
                    .setView(view).show()
            }

            15 -> {
                target as WmaParentHolder
                data as WMAParentEvent
                target.owner.openParent(data)
            }

            20 -> {
                data as MainActivity
                // A null user id falls back to the data manager's default hard-card user ID;
                // either value is passed on as a string.
                val userId = target as Int?
                MainActivity.openHardCardPage(data, (userId ?: data.dataManager.getDefaultHardCardUserID()).toString(), 1)
            }

            21 -> {
                target as UpdateMode
                data as MainActivity
                AppUtils.logAnalyticsEvent("update_hamburger_menu_selected")
                var f = UpdateFragment()
                var bundle = Bundle()
                // The mode travels as its enum ordinal, so the fragment must read it back with the
                // same constant order; reordering UpdateMode changes what is sent.
                bundle.putInt("mode", target.ordinal)
                f.arguments = bundle
                f.show(data.supportFragmentManager, "UpdateAlertDialog")
            }

            22 -> {
                target as SlideFragment
                data as IntroFragment
                // A null binding or missing pager makes the click do nothing.
                val pager = data.binding?.pager?.overScrollView
                if (pager != null) {
                    // moves to the next page with a smooth scroll
                    val nextItem = pager.currentItem + 1
                    pager.setCurrentItem(nextItem, true)
                }
            }

            23 -> {
                target as Dialog
                data as OfflineArcGISMapHelper
                target.dismiss()
                // Closing the dialog also clears the helper view model's loading flag, so both
                // happen together on this click.
                data.getViewModel().isLoading.value = false
                return
            }

            else -> {
                // Any unmatched code must come with a PopUpAdapter and an Attachment, or these
                // casts throw.
                target as PopUpAdapter
                data as Attachment
                target.viewModel.attachments.value = data
            }
        }
    }
}
