/*
 * A zero-argument action whose type code, set at construction, picks one deferred step: setting a
 * background, saving a harvest record offline, opening a form or page, setting a primary user,
 * renaming a customer, or opening a Realm. Receiver and value are cast per branch, so each type
 * expects its own pair of objects. Type 8 gives a Boolean result and type 9 gives a realm
 * reference.
 */
package app.form

import android.graphics.drawable.Drawable
import android.util.Log
import android.util.Pair
import android.widget.EditText
import androidx.lifecycle.lifecycleScope
import app.galtezo.MelbeNoFragment
import app.databinding.GalteZoBaseBinding
import app.jalroren.JalroRenFragment
import app.home.HomePageFragment
import app.license.CustomerViewBottomSheetDialogFragment
import app.license.UpdateCustomerNameAction
import app.license.SetPrimaryUserAction
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.models.TabItem
import com.talderix.gooutdoors.models.Tile
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtils
import io.realm.kotlin.internal.InternalConfiguration
import io.realm.kotlin.internal.LiveRealm
import io.realm.kotlin.internal.LiveRealmReference
import io.realm.kotlin.internal.interop.RealmInterop
import io.realm.kotlin.internal.util.LiveRealmContext
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.launch
import com.talderix.gooutdoors.MainApplication

/**
 * A receiver or value that does not match the type's casts throws ClassCastException when invoked.
 */
class DeferredAction(
    private val type: Int,
    private val receiver: Any?,
    private val value: Any?
) : Function0<Any?> {
    /**
     * Most codes return Unit. Type 8 returns whether the name was accepted, and type 9 returns
     * the LiveRealmReference it opens.
     */
    override fun invoke(): Any? {
        return when (type) {
            0 -> {
                val binding = receiver as GalteZoBaseBinding
                // The value must be a Drawable, and it replaces the whole background of the root
                // view.
                binding.root.background = value as Drawable
                Unit
            }
            1 -> {
                val vh = receiver as FormViewHolder
                vh.binding.root.background = value as Drawable
                Unit
            }
            2 -> {
                val fragment = receiver as MelbeNoFragment
                val body = value as SaveHarvestRecordRequest
                // The record is queued in the data manager's offline store, and then the offline
                // message is shown on the hosting MainActivity.
                fragment.dataManager.addOfflineMelbeNo(body)
                fragment.submissionUtilities
                    .showOfflineMessage(fragment.activity as MainActivity, false, fragment.isFeedback)
                Unit
            }
            3 -> {
                val fragment = receiver as JalroRenFragment
                val record = value as SaveHarvestRecordRequest
                // Same offline store as type 2, but no message is shown.
                fragment.viewModel.dataManager.addOfflineMelbeNo(record)
                Unit
            }
            4 -> {
                val fragment = receiver as app.melbeno.MelbeNoFragment
                val config = value as GetFormConfigurationResponse
                fragment.openReportForm(config)
                Unit
            }
            5 -> {
                val tile = value as Tile
                // The tile's redirect is used as the page name to open.
                val page = tile.redirect
                HomePageFragment.openPageByName(receiver as HomePageFragment, page)
                Unit
            }
            6 -> {
                // A null page makes this a no-op that still returns Unit.
                val preselectedPage = receiver as Page?
                preselectedPage?.let {
                    (value as MainActivity).changeFragmentByPage(it)
                }
                Unit
            }
            7 -> {
                val sheet = receiver as CustomerViewBottomSheetDialogFragment
                val customer = value as Customer
                (sheet.activity as MainActivity)
                    .showErrorDialog("Primary User", "${customer.fullName()} has been set as the primary user.", false)
                // The update runs in the sheet's lifecycle scope, and the sheet is dismissed once
                // it has finished.
                sheet.lifecycleScope.launch {
                    SetPrimaryUserAction(sheet, customer)()
                    sheet.dismiss()
                }
                // Runs without waiting for the coroutine, and throws if the customer id is null.
                FirebaseCrashlytics.getInstance().setUserId(customer.id!!.toString())
                Unit
            }
            8 -> {
                val edit = receiver as EditText
                val sheet = value as CustomerViewBottomSheetDialogFragment
                // The entered text is logged only in debug builds, and only when shouldLogData
                // allows it.
                val logMessage = "Setting name to {" + edit.text + "}"
                if (MainApplication.isDebug()) {
                    val mgr = DataManager(MainApplication.getInstance())
                    if (mgr.shouldLogData()) {
                        Log.i("CustomerBottomSheet", logMessage)
                    }
                }
                // Only an exactly empty string is rejected, since there is no trimming, so a name
                // of spaces passes. The rename is launched in the background, and the success
                // dialog and analytics event follow without waiting for it.
                return if (edit.text.toString() != "") {
                    sheet.lifecycleScope.launch { UpdateCustomerNameAction(sheet, edit)() }
                    sheet.showAlertDialog("Success",
                        "You have successfully changed the display name for this customer.")
                    AppUtils.logAnalyticsEvent(
                        "user_changed_name",
                        Pair("Success", "Success"))
                    true
                } else {
                    sheet.showAlertDialog("Error",
                        "You must enter a non-empty name to change the display name.")
                    false
                }
            }
            9 -> {
                // The block of LiveRealm's realmReference: opens the realm on the live realm's
                // scheduler. The scheduler field has no getter.
                val liveRealm = value as LiveRealm
                // Reflection is used because the field has no getter; getDeclaredField throws
                // NoSuchFieldException if LiveRealm has no field with this name.
                val scheduler = LiveRealm::class.java.getDeclaredField("scheduler")
                    .apply { isAccessible = true }.get(liveRealm) as LiveRealmContext
                // Only the first element of the returned pair, the realm pointer, is kept.
                val dbPointer = RealmInterop.realm_open(
                    (receiver as InternalConfiguration).createNativeConfiguration(),
                    scheduler.scheduler
                ).first
                return LiveRealmReference(liveRealm, dbPointer)
            }
            else -> {
                // Every other type code, including negative ones, ends here and navigates to the
                // tab item's page.
                val activity = receiver as MainActivity
                val item = value as TabItem
                val page = item.page
                activity.navigateToPageByName(page)
                Unit
            }
        }
    }
}
