/*
 * Starts a secondary sync, fetches the configuration of every form id to sync in parallel, saves
 * the results and looks for the form matching the harvest tag. The lookup tries form id first and
 * species id second, and stores its result in the caller's shared Ref. A match opens a new form
 * page. No match records an error and shows a toast. Both paths end by launching the sync
 * coroutine.
 */
package app.harvest.filter

import android.util.Log
import android.widget.Toast
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.GetFormConfigurationResponse
import com.talderix.gooutdoors.models.HarvestTag
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import app.forms.newFormFragment
import app.galtezo.MelbeNoFragment

/**
 * Loads the form configurations from [config], finds the harvest report form matching [harvestTag],
 * and opens it in [MainActivity]. Shows an error toast if the form cannot be found.
 */
suspend fun ENotchFragment.loadMelbeNo(scope: CoroutineScope, harvestTag: HarvestTag, response: Ref.ObjectRef<GetFormConfigurationResponse?>) {
    (activity as MainActivity).startSecondarySync()
    // This list is passed to every fetch and then saved, counted and searched; it stays empty when
    // there are no ids.
    val forms = arrayListOf<GetFormConfigurationResponse>()
    // Fetch every form to sync in parallel; a missing config or id list skips straight to saving.
    config?.getAllFormIdsToSync(dataManager)?.let { formIds ->
        formIds
            .map { it.toInt() }
            .map { formId -> scope.async { fetchFormConfig(formId, forms) } }
            .awaitAll()
    }
    // This runs after awaitAll has resumed, so no fetch is still pending when the forms are saved.
    dataManager.addOrUpdateGameCheckForms(forms)
    val sizeMessage = "formsList.size == ${forms.size}"
    // Because && short-circuits, appContext is only read once the application is initialized.
    if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
        Log.i("ENotch", sizeMessage)
    }
    // The species-id search runs only when the form-id search returns null, so a form-id match
    // always takes priority.
    response.element = findFormResponse(harvestTag, forms, IdKind.FormID)
    if(response.element == null) {
        response.element = findFormResponse(harvestTag, forms, IdKind.SpeciesID)
    }
    if (response.element != null) {
        MelbeNoFragment.selectedCustomerId = viewModel.selectedCustomerId.toString()
        (activity as MainActivity).changeFragmentByPage(
            Page().apply {
                pageClass = "MelbeNoPageFragment"
                name = "MelbeNoPageFragment"
                type = 0
                // The title falls back to an empty string if formInformation, formType or name is
                // null.
                title = response.element!!.formInformation?.formType?.name.orEmpty()
            },
            newFormFragment(response.element!!, harvestTag = harvestTag),
        )
    } else {
        // This records a non-fatal report, but the user only sees a generic toast without the form
        // id.
        FirebaseCrashlytics.getInstance().recordException(Exception("FormID Not Found"))
        val errorMessage = "Error: Form ${harvestTag.formId} Cannot Be Found"
        if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
            Log.e("ENotchPageFragment", errorMessage)
        }
        (activity as MainActivity).showToast(Toast.LENGTH_SHORT, "Error: Form Cannot Be Found")
    }
    (activity as MainActivity).launchSyncCoroutine()
}
