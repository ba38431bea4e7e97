/*
 * Routes a dialog button click to one of eleven numbered actions or a default one, casting target
 * and payload to the types each action expects. The casts are unchecked, so pairing a kind with
 * the wrong target or payload fails with an exception at click time, not when the listener is
 * built. Some branches dismiss or cancel the dialog themselves and others leave it open. Several
 * hand slower work to the receiving fragment's or activity's lifecycleScope, so that work is
 * cancelled when that lifecycle is destroyed.
 */
package app.harvest.filter

import android.app.AlertDialog
import app.arcgis.offline.duplicateSharedWaypoint
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.util.Pair
import android.widget.EditText
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.NotificationRule
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.SaveWMAEventResponse
import com.talderix.gooutdoors.models.WmaCheckInError
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.Analytics
import com.talderix.gooutdoors.utilities.HarvestSubmissionHelper
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.Calendar
import dispatch.PageUpdateRunner
import app.galtezo.MelbeNoFragment
import app.groupcheckin.GroupCheckInCustomer
import app.wma.GroupWMACheckInFragment
import app.webpage.WebPageFragment
import app.maps2.MapCategoryFragment
import app.offline.OfflineArcGISMapHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/** Dialog button listener shared by several screens; [kind] selects the action to run. */
class DialogActionListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (kind) {
            // The dialog is closed before the tag handler runs, so anything that handler shows is
            // not stacked under it.
            0 -> { val t = target as ENotchFragment; val tag = payload as HarvestTag; dialog.dismiss(); t.onTagClicked(tag) }
            // Passes the pressed button index on, so NotificationRule decides what each button
            // means.
            1 -> { val rule = target as NotificationRule; val action = payload as () -> Unit; NotificationRule.handleDialogOption(rule, action, dialog, which) }
            2 -> { val r = target as SaveWMAEventResponse?; val a = payload as MainActivity
                // A null response has no error code and so takes the offline branch below.
                when (r?.errorCode) {
                    WmaCheckInError.UserAlreadySignedOut -> {
                        dialog.dismiss()
                        // Only the first MelbeNoFragment is used. If none is found, or its
                        // questions are not loaded, the return below leaves onClick without
                        // scrolling.
                        val f = a.supportFragmentManager.fragments.firstOrNull { it is MelbeNoFragment }
                        ((f as? MelbeNoFragment)?.formFragment)?.let { ff ->
                            val questions = ff.viewModel.questions.value ?: return
                            val pos = questions.indexOfFirst { it.alias == "Event / Sign In Check In Date" }
                            val rv = ff.binding.list
                            rv.scrollToPosition(pos)
                            // post queues the runner on the list's UI thread, so it runs after the
                            // scroll request has been handled.
                            rv.post(PageUpdateRunner(pos, 2, rv))
                        }
                    }
                    else -> {
                        // Sets the shared offline flag before leaving for the home screen.
                        HarvestSubmissionHelper.offlineMode = true
                        a.showFragment(a.homeFragment)
                    }
                } }
            // The customer is stored on the fragment before the biometric dialog opens, because
            // the fragment itself is handed to that dialog.
            3 -> { val f = target as WebPageFragment; f.customer = payload as Customer
                f.biometricHelper.displayBiometricDialog(f.biometricHost, "", f) }
            // A null id is passed through unchanged.
            4 -> { val f = target as WebPageFragment; val i = payload as Int?
                f.lifecycleScope.launch { f.syncCustomerId(i) } }
            5 -> { val f = target as GroupWMACheckInFragment; val a = payload as GroupCheckInCustomer
                // The sync runs in the background, while the lookup event is logged at once with a
                // fixed success value, before the sync has finished.
                f.lifecycleScope.launch { f.syncNewCustomer(a) }; val prof = f.encryptionService.encryptCid(a.customerId)
                Analytics.logAnalyticsEvent("user_wma_group_lookup",
                    Pair("lastname", prof), Pair("dob", a.dateOfBirth), Pair("number", a.number), Pair("success", "success"))
                dialog.dismiss() }
            6 -> { val act = target as EditText; val a = payload as MainActivity
                if (shouldLogData()) Log.i("MainActivity", "Attempting to switch to test mode")
                val input = act.text.toString(); val today = Calendar.getInstance()
                // For example, on 5 March the month gives 3*2 = 6, padded to 06, and the day gives
                // 10, so the expected input is 0610.
                val month = (today.get(Calendar.MONTH) + 1)*2; val day = today.get(Calendar.DAY_OF_MONTH)*2
                val answer = month.toString().padStart(2,'0') + day.toString().padStart(2,'0')
                // A wrong entry does nothing and gives no feedback.
                if (input == answer) {
                    // Each correct entry flips the current mode.
                    val enableTestMode = !a.dataManager.isTestMode()
                    // Launched on the activity's main scope: the switch posts its screen changes to the
                    // main thread, which blocking it here would hold up for good.
                    a.lifecycleScope.launch { a.switchTestMode(enableTestMode) }
                } }
            // cancel, unlike dismiss, also fires any cancel listener set on the dialog.
            7 -> { val f = target as MapCategoryFragment; val pos = payload as Int?
                dialog.cancel(); try {
                // A null position makes the !! throw, and an out-of-range one makes get throw; the
                // catch below handles both.
                f.viewModel.mapCategories.value?.get(pos!!).also { obj ->
                    val _dir = f.requireContext().externalCacheDir
                    val createMessage = "onCreateView: GoSdPortalItemsFragments ${_dir?.absolutePath}/${obj?.name}"
                    if (shouldLogData()) Log.d("TAG", createMessage)
                    // Each category's offline files live in a folder named after it under the
                    // external cache directory.
                    val filePath = (f.context?.externalCacheDir?.absolutePath)+ "/" + (obj?.name)
                    val file = File(filePath)
                    // When the folder is missing, nothing is deleted and deleteOfflineMap is not
                    // called.
                    if (file.exists()) {
                        val result = file.deleteRecursively()
                        val resultMessage = "onCreateView: GoSdPortalItemsFragment $result"
                        if (shouldLogData()) Log.d("TAG", resultMessage)
                        // deleteRecursively returns false if any file is left, and the stored map
                        // is dropped only after a full delete.
                        if (result) {
                            obj?.also { item -> f.lifecycleScope.launch(Dispatchers.IO) { f.deleteOfflineMap(item) } }
                        } else {
                            Toast.makeText(f.context, "Unable to delete this file.", Toast.LENGTH_SHORT).show()
                        }

                    }
                }
            } catch (e: Exception) {
                // Exceptions are reported to Crashlytics and not rethrown, so the click never
                // crashes the screen.
                FirebaseCrashlytics.getInstance().recordException(e)
            } }
            8 -> { val h = target as OfflineArcGISMapHelper; val a = payload as MainActivity
                // When the config, its categories or a category with id "download" (matched
                // ignoring case) is missing, no screen is shown.
                h.masterConfig?.goOutdoorsGISMapSettings?.mapCategories?.also { cats ->
                    cats.find { c2 -> c2.id.equals("download", true) }?.let { c2 ->
                        a.showFragment(MapCategoryFragment().apply {
                            // position is the matched category's index in that same list, which
                            // the opened fragment receives as an argument.
                            arguments = Bundle().apply { putInt("position", cats.indexOf(c2)); putString("title", c2.id) }
                        }, Page().apply { name = "GoSdPortalItems"; title = c2.id; pageClass = "GoSdPortalItems"; type = 2 })
                    }
                } }
            9 -> { val f = target as PopUpFragment; val url = payload as String
                val s = Intent(); s.action = Intent.ACTION_SEND; s.putExtra(Intent.EXTRA_TEXT, url); s.type = "text/plain"
                // Shares the URL as plain text through the system chooser, which is given an empty
                // title.
                f.startActivity(Intent.createChooser(s, "")) }
            10 -> { val f = target as PopUpFragment; val action = payload as () -> Unit
                // The pop-up is hidden before the dialog closes and the caller's action runs.
                f.viewModel.visibleState.setValue(false); dialog.dismiss(); action() }
            else -> { val f = target as PopUpFragment; val b = payload as AlertDialog.Builder
                f.lifecycleScope.launch(Dispatchers.IO) { f.duplicateSharedWaypoint(b) }
                // The pop-up closes and the dialog is dismissed without waiting for the background
                // duplication to finish.
                f.closePopUp(); dialog.dismiss() }
        }
    }
}

/** Debug logging is only done once the application is up and data logging is switched on. */
private fun shouldLogData(): Boolean =
    MainApplication.isInitialized() && DataManager(MainApplication.instance()).shouldLogData()
