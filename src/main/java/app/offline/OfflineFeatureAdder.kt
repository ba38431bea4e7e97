/*
 * Adds one new feature, built from the constructor's attributes and geometry, to the table behind
 * a feature layer and reports the outcome as one boolean through the callback. addFeature loads
 * the layer, then branches on the table kind. A service table is loaded, checked for add
 * permission and edited, and its edits are then applied to the service. A geodatabase table is
 * loaded and edited inside a transaction that is then committed. Failures to load the layer or
 * service table, and failures to apply edits, go to Crashlytics and to the error log when logging
 * is enabled; each one gives the callback false.
 */
package app.offline

import android.util.Log
import com.sytenix.data.GeodatabaseFeatureTable
import com.sytenix.data.ServiceFeatureTable
import com.sytenix.geometry.Geometry
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.Layer
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.DebugLog
import com.google.firebase.crashlytics.FirebaseCrashlytics
import app.form.QuestionCallback

class OfflineFeatureAdder(
    private val attributes: HashMap<String, Any?>,
    private val geometry: Geometry,
    private val callback: QuestionCallback
) {
    /**
     * Returns null, without ever calling the callback, when the layer is not a FeatureLayer.
     * Otherwise it returns the layer's own load result, so a success only means the layer loaded.
     * Whether the feature was added is reported only through the callback.
     */
    suspend fun addFeature(layer: Layer): Result<Unit>? {
        return (layer as? FeatureLayer)?.let { featureLayer ->
            featureLayer.load().onFailure { e ->
                FirebaseCrashlytics.getInstance().recordException(e)
                // The guard keeps anything from being logged before the application object exists,
                // or while the stored setting turns data logging off.
                if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                    Log.e("OfflineArcGISMapHelper", "Loading Feature Layer Failed", e)
                }
                callback.invoke(false)
            }.onSuccess {
                val featureTable = featureLayer.featureTable
                // A table of any other type falls through both branches, and the callback is then
                // never called.
                if (featureTable is ServiceFeatureTable) {
                    featureTable.load().onFailure { exception ->
                        FirebaseCrashlytics.getInstance().recordException(exception)
                        if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                            Log.e("OfflineArcGISMapHelper", "Loading Feature Table Failed", exception)
                        }
                        callback.invoke(false)
                    }.onSuccess {
                        if (featureTable.canAdd()) {
                            val feature = featureTable.createFeature(attributes, geometry)
                            // A failed local add does not stop the flow. applyEdits still runs,
                            // and added is folded into the value the callback receives.
                            val added = featureTable.addFeature(feature).isSuccess
                            featureTable.applyEdits()
                                .onSuccess {
                                    if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                                        Log.i("OfflineArcGISMapHelper", "Waypoint Addition Successful")
                                    }
                                    // An edit the service rejected is told in its own result.
                                    callback.invoke(added && it.none { result -> result.completedWithErrors })
                                }.onFailure { exception ->
                                    FirebaseCrashlytics.getInstance().recordException(exception)
                                    if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                                        Log.e("OfflineArcGISMapHelper", "Waypoint Addition Failed", exception)
                                    }
                                    callback.invoke(false)
                                }
                        } else {
                            // Without add permission, no feature is created and nothing is sent to
                            // the service.
                            callback.invoke(false)
                        }
                    }
                } else if (featureTable is GeodatabaseFeatureTable) {
                    // Unlike the service branch, this failure is neither recorded nor logged.
                    featureTable.load().onFailure { exception ->
                        // Failed to load GeodatabaseFeatureTable
                        callback.invoke(false)
                    }.onSuccess {
                        val geodatabase = featureTable.geodatabase
                        // The add runs inside a geodatabase transaction, and the callback reports
                        // whether the add succeeded and the commit went through.
                        geodatabase?.beginTransaction()
                        // This stays false when the table disallows adds. The empty transaction is
                        // still committed, and the callback then gets false.
                        var added = false
                        if (featureTable.canAdd()) {
                            val feature = featureTable.createFeature(attributes, geometry)
                            added = featureTable.addFeature(feature).isSuccess
                            // The logged count shows null if reading the added-feature count
                            // fails.
                            DebugLog.logInfo("OfflineArcGISMapHelper","Loaded Features : ${featureTable.getAddedFeaturesCount().getOrNull()}")
                        }
                        // When the table has no geodatabase, both transaction calls are skipped by
                        // the null-safe chain, and the callback is never called.
                        geodatabase?.commitTransaction()?.onSuccess {
                            // Committed the transactions successfully
                            callback.invoke(added)
                        }?.onFailure { exception ->
                            // Failed to commit the transactions
                            callback.invoke(false)
                        }
                    }
                }
            }
        }
    }
}
