/*
 * Loads the regulation handbooks through the API and posts them to the view model. On any
 * exception it logs the message when logging is on, reports it to Crashlytics and leaves the list
 * as it was.
 */
package app.regulations

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.modules.other.viewmodels.HuntingRegulationsViewModel
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.HuntingRegulationsApi
import com.google.firebase.crashlytics.FirebaseCrashlytics

/**
 * Fetches the regulation handbooks from url into the view model's list; loading ends either way.
 */
class FetchRegulationsSuspendLambda(
    private val viewModel: HuntingRegulationsViewModel,
    private val url: String?,
    private val api: HuntingRegulationsApi,
) {
    suspend fun invoke() {
        try {
            viewModel.regulations.postValue(api.getRegulationHandbooks(url))
        } catch (e: Exception) {
            if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                Log.e("HuntingRegulations", "Error fetching regulation handbooks: " + e.message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        // This runs after both the success path and the failure path, so the loading flag is
        // always cleared.
        viewModel.loading.postValue(false)
    }
}
