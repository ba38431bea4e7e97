/*
 * Runs the harvest record save on the IO dispatcher and returns whatever it stored in the shared
 * reference, turning any non-cancellation failure into a null result plus a Crashlytics report.
 */
package com.talderix.gooutdoors.utilities

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

suspend fun saveHarvestRecordSafe(
    owner: HarvestSubmissionHelper,
    confirmationNumber: String,
    harvestRecord: SaveHarvestRecordRequest,
    isSubmit: Boolean,
): String? {
    val confirmationNumberRef: Ref.ObjectRef<String?> = Ref.ObjectRef<String?>()
    try {
        withContext(Dispatchers.IO) {
            saveHarvestRecord(owner, confirmationNumber, harvestRecord, isSubmit, confirmationNumberRef)
        }
    } catch (ex: Exception) {
        // Cancellation is rethrown so coroutine cancellation still reaches the caller.
        if (ex is CancellationException) throw ex
        val tag: String = owner.tag
        val errorMessage = ex.message.toString()
        // Local logging happens only once the application is initialized and the data manager
        // allows it; the Crashlytics report below is recorded regardless.
        if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
            Log.e(tag, errorMessage)
        }
        FirebaseCrashlytics.getInstance().recordException(ex)
    }
    // Null when the service gave no response or the save threw before setting the reference.
    return confirmationNumberRef.element
}
