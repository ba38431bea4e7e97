/*
 * Duplicates the identified shared feature. It returns early when there is no identify result or
 * when the first element is not an ArcGISFeature. Otherwise it unshares the popup and passes the
 * feature and the result of fetchFeatureList to applyFeatureToMap. When that returns true, it logs
 * and shows a toast.
 */
package app.arcgis.offline

import android.app.AlertDialog
import android.util.Log
import android.widget.Toast
import com.sytenix.data.ArcGISFeature
import com.talderix.gooutdoors.modules.arcGIS.maps.fragment.PopUpFragment
import com.talderix.gooutdoors.services.DataManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.offline.OfflineArcGISMapHelper
import com.talderix.gooutdoors.MainApplication

suspend fun PopUpFragment.duplicateSharedWaypoint(builder: AlertDialog.Builder) {
    val identifyResult = viewModel.identifyResult ?: return
    // fetchFeatureList runs before the feature check, so it is called even when the function then
    // returns without a feature.
    val serviceGeodatabase = fetchFeatureList()
    val feature = identifyResult.geoElements.firstOrNull() as? ArcGISFeature ?: return
    unsharePopUp(identifyResult, feature)
    val copy = arcGISFragmentViewModel.fragment.servicesLazy.value.applyFeatureToMap(feature, serviceGeodatabase)
    if (copy) {
        // The log line needs both the global logging switch and the data manager's consent.
        if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
            Log.i(tag, "Feature duplicated")
        }
    }
    // The toast shows only when copy is true. Toast must be shown on the main thread.
    if (copy) {
        withContext(Dispatchers.Main) {
            Toast.makeText(builder.context, "Waypoint added", Toast.LENGTH_SHORT).show()
        }
    }
}
