/*
 * Creates a new feature from a given feature and its attachments, in the feature table behind a
 * map layer, and reports whether the add took hold. addToLayer loads the layer and then its table,
 * and stamps two attributes onto the source feature's attribute map. It then builds a new feature
 * from those attributes and the source geometry, puts each fetched attachment on it, and only then
 * adds it to the table. A geodatabase table is done once the add succeeds, while a service table
 * must also apply its edits. Several failures are recorded to Crashlytics, and logcat output
 * appears only when the app instance exists and its data manager allows logging.
 */
package app.offline

import android.util.Log
import com.sytenix.data.ArcGISFeature
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Attachment
import com.sytenix.data.GeodatabaseFeatureTable
import com.sytenix.data.ServiceFeatureTable
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.Layer
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.talderix.gooutdoors.MainApplication

internal class FeatureAttachmentAdder(private val feature: ArcGISFeature, private val helper:OfflineArcGISMapHelper, private val attachments:List<Attachment>) {
    /**
     * Returns false for a layer that is not a FeatureLayer or has no table, and for a table that
     * is not an ArcGISFeatureTable, fails to load or refuses adds. A failed add also returns
     * false. True comes only from the two success paths below.
     */
    suspend fun addToLayer(layer:Layer):Boolean {
        if (layer is FeatureLayer) {
            val loadError = layer.load().exceptionOrNull()
            if (loadError != null) {
                FirebaseCrashlytics.getInstance().recordException(loadError)
                if (MainApplication.hasInstance() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                    Log.e("OfflineArcGISMapHelper", "Loading Feature Layer Failed", loadError)
                }
                return false
            }
            val attributes = feature.attributes
            val customerId = helper.getViewModel().selectionMode
            // CustomerID is set to the view model's selectionMode, and both attributes are written
            // into the source feature's own map before it is passed to createFeature.
            attributes["CustomerID"] = customerId
            val shared = listOf<String>()
            // Gson turns the empty list into the JSON text "[]", so Shared holds an empty array
            // string.
            attributes["Shared"] = Gson().toJson(shared)
            val tbl = layer.featureTable ?: return false
            if (tbl is ArcGISFeatureTable) {
                if (tbl.load().isFailure) return false
                if (!tbl.canAdd()) return false
                val newFeature = tbl.createFeature(attributes, feature.geometry)
                // An attachment whose data cannot be fetched is skipped, and a failed attachment
                // add is only recorded. Neither stops the feature itself from being added.
                attachments.forEach { attachment ->
                    val data = attachment.fetchData().getOrNull() ?: return@forEach
                    // Attachments can only be added to ArcGIS features
                    val arcGISFeature = newFeature as? ArcGISFeature
                    if (arcGISFeature != null) {
                        val result = arcGISFeature.addAttachment(attachment.name, attachment.contentType, data)
                        if (result.isSuccess) {
                            if (MainApplication.hasInstance() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                                Log.i("OfflineArcGISMapHelper", "Attachment ${attachment.name} added successfully")
                            }
                        }
                        val ex = result.exceptionOrNull()
                        if (ex != null) {
                            FirebaseCrashlytics.getInstance().recordException(ex)
                            if (MainApplication.hasInstance() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                                Log.e("OfflineArcGISMapHelper", "Attachment ${attachment.name} added failure", ex)
                            }
                        }
                    }
                }
                val addResult = tbl.addFeature(newFeature)
                if (addResult.isSuccess) {
                    if (MainApplication.hasInstance() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                        Log.i("OfflineArcGISMapHelper", "Feature Added Successfully")
                    }
                    // A successful add to a GeodatabaseFeatureTable ends here with true, and no
                    // applyEdits call is made for it.
                    if (tbl is GeodatabaseFeatureTable) return true
                }
                if (addResult.exceptionOrNull() != null) {
                    if (MainApplication.hasInstance() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                        Log.i("OfflineArcGISMapHelper", "Feature Addition failed")
                    }
                    return false
                }
                // Any other table type also reaches this point. Only a service table pushes its
                // edits; every other type ends as false.
                if (tbl is ServiceFeatureTable) {
                    val editsResult = tbl.applyEdits()
                    // An edit the service rejected is told in its own result.
                    if (editsResult.getOrNull()?.none { it.completedWithErrors } == true) {
                        if (MainApplication.hasInstance() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                            Log.i("OfflineArcGISMapHelper", "Waypoint Addition Successful")
                        }
                        return true
                    }
                    // If applyEdits succeeded but some result has errors, ex is null and the
                    // method falls through to false with nothing recorded.
                    val ex = editsResult.exceptionOrNull()
                    if (ex != null) {
                        FirebaseCrashlytics.getInstance().recordException(ex)
                        if (MainApplication.hasInstance() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                            Log.e("OfflineArcGISMapHelper", "Waypoint Addition Failed", ex)
                        }
                    }
                }
            }
        }
        return false
    }
}
