package app.offline

import android.app.AlertDialog
import android.util.Log
import androidx.work.BackoffPolicy
import androidx.work.ExistingWorkPolicy
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.OutOfQuotaPolicy
import androidx.work.WorkManager
import androidx.work.workDataOf
import app.arcgis.offline.OfflineMapFragment
import app.databinding.MapsFragmentBindingBase
import android.content.DialogInterface
import app.offlinemap.OfflineMaps
import com.sytenix.data.ArcGISFeature
import com.sytenix.data.ArcGISFeatureTable
import com.sytenix.data.Attachment
import com.sytenix.data.GeodatabaseFeatureTable
import com.sytenix.data.QueryParameters
import com.sytenix.data.ServiceFeatureTable
import com.sytenix.geometry.Polygon
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.portal.Portal
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.Config
import com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.SyteNixViewModel
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineJobWorker
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtilities
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File
import java.util.concurrent.TimeUnit
import javax.inject.Inject

/**
 * Helper bound to one fragment and its binding. Injected fields stay unset until something injects
 * them, and reading one before that throws.
 */
class OfflineArcGISMapHelper(val binding: MapsFragmentBindingBase, val fragment: OfflineMapFragment) {

    companion object {
        /**
         * Companion value, so every helper instance shares this one OfflineMapHelper.
         */
        private val offlineMapHelper = OfflineMapHelper

        /**
         * Creates a feature layer named [layerName] over layer [layerId] of the feature service at
         * [serviceUrl]. Returns null when the layer fails to load.
         */
        suspend fun loadWaypointLayer(serviceUrl: String, portal: Portal, layerId: Int, layerName: String): FeatureLayer? {
            val table = ServiceFeatureTable("$serviceUrl/$layerId")
            val layer = FeatureLayer.createWithFeatureTable(table)
            layer.name = layerName
            return if (layer.load().isSuccess) layer else null
        }
    }

    @Inject
    lateinit var utils: AppUtilities
    @Inject
    lateinit var workManager: WorkManager
    @Inject
    lateinit var dataManager: DataManager

    /**
     * Read on first access only, so dataManager must already be injected by then. Later config
     * changes are not seen.
     */
    val masterConfig: Config? by lazy {
        dataManager.configFromOnline.config
    }
    val myViewModelProvider by lazy {
        fragment.viewModel
    }

    /**
     * Throws ClassCastException when the fragment's view model is not an SyteNixViewModel.
     */
    fun getViewModel(): SyteNixViewModel = (myViewModelProvider as SyteNixViewModel)

    //region Add to Shared
    /**
     * Adds a customer to the shared list for a specified feature.
     * @param featureTable layer whose feature table is queried for the feature.
     * @param objectId the objectId of the feature where the customer should be added
     * @return status of the operation
     */
    suspend fun addCustomerToShared(
        featureTable:FeatureLayer,
        objectId: Long
    ): WaypointShareOutcome {
        // Feature tables of any other type cannot be queried here, so the call fails at once.
        val table = featureTable.featureTable as? ArcGISFeatureTable ?: return WaypointShareOutcome.Failure
        table.load().onSuccess {
            val query = QueryParameters().apply{ objectIds.add(objectId) }
            table.queryFeatures(query).onSuccess { result ->
                val feature = result.firstOrNull() as? ArcGISFeature ?: return@onSuccess
                feature.load().onSuccess {
                    val listType = object : TypeToken<MutableList<Int>>() {}.type
                    val gson = Gson()
                    val shared = feature.attributes["Shared"] as? String
                    // A missing "Shared" value counts as an empty list. For example, "[12,40]"
                    // parses to [12, 40].
                    val sharedList = gson.fromJson<MutableList<Int>>(shared?: "[]", listType)
                    // onSuccess is inline, so this return leaves addCustomerToShared itself, not
                    // just the lambda.
                    if (sharedList.contains(getViewModel().selectionMode)) return  WaypointShareOutcome.AlreadyAdded
                    // The customer that owns the feature also counts as already added.
                    if (feature.attributes["CustomerID"] == getViewModel().selectionMode) return WaypointShareOutcome.AlreadyAdded

                    sharedList.add(getViewModel().selectionMode)
                    // For example, a stored "[12]" with selectionMode 40 is written back as
                    // "[12,40]".
                    val updatedSharedValue = Gson().toJson(sharedList)
                    feature.attributes["Shared"] = updatedSharedValue
                    // Geodatabase tables finish here. Service tables go on to applyEdits below.
                    table.updateFeature(feature).onSuccess {
                        // The isInitialized check keeps the application context from being read
                        // before the application is set up.
                        if(MainApplication.isInitialized() && DataManager(MainApplication.applicationContext()).shouldLogData()){ Log.i("OfflineArcGISMapHelper", "Feature Updated Successfully") }

                        // local edits are complete once the geodatabase is updated
                        if (table is GeodatabaseFeatureTable) return WaypointShareOutcome.Success
                    }.onFailure {
                        // This failure is logged and the call ends, so no edits are applied.
                        if(MainApplication.isInitialized() && DataManager(MainApplication.applicationContext()).shouldLogData()){ Log.i("OfflineArcGISMapHelper", "Feature Update Failed", it) }
                        return WaypointShareOutcome.Failure
                    }

                    // service tables still need their edits pushed to the service
                    if (table is ServiceFeatureTable) {
                        table.applyEdits().onSuccess {
                            if(MainApplication.isInitialized() && DataManager(MainApplication.applicationContext()).shouldLogData()){ Log.i("OfflineArcGISMapHelper", "Feature Edits Applied") }

                            // An edit the service rejected is told in its own result and ends as Failure below.
                            if (it.none { result -> result.completedWithErrors }) return WaypointShareOutcome.Success
                        }.onFailure {
                            if(MainApplication.isInitialized() && DataManager(MainApplication.applicationContext()).shouldLogData()){ Log.i("OfflineArcGISMapHelper", "Feature Edits Failed", it) }
                        }
                    }
                }.onFailure {
                    if(MainApplication.isInitialized() && DataManager(MainApplication.applicationContext()).shouldLogData()){ Log.i("OfflineArcGISMapHelper", "Error Loading Feature") }
                }
            }.onFailure {
                if(MainApplication.isInitialized() && DataManager(MainApplication.applicationContext()).shouldLogData()){ Log.i("OfflineArcGISMapHelper", "Error Querying Feature Table", it) }
            }
        }.onFailure {
            if(MainApplication.isInitialized() && DataManager(MainApplication.applicationContext()).shouldLogData()){ Log.i("OfflineArcGISMapHelper", "Error Loading Feature Table", it) }
        }

        // Every path that did not return earlier ends here, including every load, query and edit
        // failure.
        return WaypointShareOutcome.Failure
    }
    //endregion

    // region Run offline job
    /**
     * Enqueue an offline map creation job by serializing the request to a WorkerManager job. A dialog will be shown which
     * will allow users to check the job status.
     * @param geometry the extent for which the offline map should be created.
     * @param minScale the min scale of the offline job
     * @param maxScale the max scale of the offline job
     * @param offlineMap the map metadata info used to serialize the job
     * @param localCacheDirectory the directory where the offline map will be created.
     */
    suspend fun enqueueOfflineJob(
        geometry: Polygon,
        minScale: Double,
        maxScale: Double,
        offlineMap: OfflineMaps,
        localCacheDirectory: File
    ) {
        getViewModel().editEnabled.setValue(false)
        val context = binding.root.context
        // Throws if the fragment is detached or hosted by another activity type.
        var activity = fragment.activity as MainActivity

        // prompt to allow user to check job status
        val alertDialog = AlertDialog.Builder(context, R.style.AlertDialogCustom)
        alertDialog.setTitle("Generating Offline Map")
        alertDialog.setMessage("You can check the status and open the downloaded map in the Downloaded Map section.")
        alertDialog.setPositiveButton("Open Downloaded Maps", DialogInterface.OnClickListener { _, _ ->
            activity.jumpToSyteNixBackStackAt(4)
            activity.bottomAppBar.performShow()
            activity.fab.show()
        })
        alertDialog.setNegativeButton("Dismiss", CancelClickListener())
        // The dialog does not block. The job is enqueued whatever the user picks.
        alertDialog.create()?.show()

        val mapKey = fragment.mapKey

        // Serialize the job geometry as a .json file
        val geometryFile = File(localCacheDirectory.parentFile?.path + File.separator + localCacheDirectory.name + "GeometryJSON.json")
        geometryFile.writeText(geometry.toJson())

        withContext(Dispatchers.IO) {
            // The download record is saved before the work is enqueued.
            SaveDownloadRecord(this@OfflineArcGISMapHelper, offlineMap).save()
        }
        // serialize the job as work request
        val offlineMapBuilder = OneTimeWorkRequestBuilder<OfflineJobWorker>()
        // If the expedited quota is used up, the job runs as ordinary work instead of being
        // rejected.
        offlineMapBuilder.setExpedited(OutOfQuotaPolicy.RUN_AS_NON_EXPEDITED_WORK_REQUEST)
        offlineMapBuilder.setBackoffCriteria(BackoffPolicy.LINEAR, 10, TimeUnit.SECONDS)

        // add the job parameters
        val additionalParameters = workDataOf(
            "CID_PARAM" to getViewModel().selectionMode,
            "ITEM_ID_PARAM" to offlineMap.mapId,
            "MAX_SCALE_PARAM" to maxScale,
            "MIN_SCALE_PARAM" to minScale,
            "WAYPOINT_ID_PARAM" to mapKey,
            "DIRECTORY_PATH" to localCacheDirectory.path,
            "MAP_GEOMETRY" to geometryFile.path
        )

        offlineMapBuilder.setInputData(additionalParameters)
        // The directory name as tag lets this job's status be looked up with getWorkInfosByTag.
        offlineMapBuilder.addTag(localCacheDirectory.name)
        val offlineMapRequest = offlineMapBuilder.build()
        // All offline jobs share one unique name, so APPEND runs them one after another in order.
        // If an earlier job fails or is cancelled, the jobs appended after it end the same way,
        // but a finished chain is replaced, so a new request starts a fresh chain.
        workManager.enqueueUniqueWork("OfflineJobWorker", ExistingWorkPolicy.APPEND_OR_REPLACE, offlineMapRequest)
    }
    //endregion

    //region Utilities
    suspend fun applyFeatureToMap(arcGISFeature: ArcGISFeature, waypointsPndlyInfo: List<Attachment>): Boolean {
        var success = false
        val arcGISMap = binding.mapView.map
        offlineMapHelper.withWaypointLayer(arcGISMap, fragment.mapKey, FeatureAttachmentAdder(arcGISFeature, this, waypointsPndlyInfo)::addToLayer).let {
            // A null result counts as false. A non-null value that is not a Boolean throws.
            success = (it as Boolean?) ?: false
        }
        return success
    }
    //endregion
}
