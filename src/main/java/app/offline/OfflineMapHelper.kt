/*
 * Opens, loads, licenses and syncs ArcGIS maps for offline use through one stateless object.
 * Mobile map package files go through openMobileMapPackage, which loads the package and hands its
 * first map to a caller block; checkMapPackage and syncOfflineMap build on it. loadWebMap loads an
 * authenticated portal and applies any fetched license. It then loads the web map and, for a
 * nonzero customer, adds the filtered layer built by loadWaypointLayer. Failures go to Crashlytics
 * and are logged only in debug builds that also enable data logging.
 */
package app.offline

import android.util.Log
import androidx.lifecycle.lifecycleScope
import app.offline.sync.SyncProgressCollector
import com.sytenix.ArcGISEnvironment
import com.sytenix.Color
import com.sytenix.LicenseKey
import com.sytenix.LicenseLevel
import com.sytenix.LicenseResult
import com.sytenix.mapping.ArcGISMap
import com.sytenix.mapping.MobileMapPackage
import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.layers.FeatureLayer
import com.sytenix.mapping.layers.Layer
import com.sytenix.mapping.symbology.SimpleLineSymbol
import com.sytenix.mapping.symbology.SimpleLineSymbolStyle
import com.sytenix.mapping.symbology.SimpleMarkerSymbol
import com.sytenix.mapping.symbology.SimpleMarkerSymbolStyle
import com.sytenix.mapping.symbology.UniqueValue
import com.sytenix.mapping.symbology.UniqueValueRenderer
import com.sytenix.portal.Portal
import com.sytenix.tasks.offlinemaptask.OfflineMapSyncTask
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import com.talderix.gooutdoors.MainApplication
import java.io.File

object OfflineMapHelper {

    /**
     * Runs block on the first operational layer that matches, in layer order. A layer matches when
     * its portal item id equals itemId, or when its name contains "Waypoints" in any case. With a
     * null itemId only the name test applies. A null map or no match returns null without running
     * block.
     */
    suspend fun <T> withWaypointLayer(
        map: ArcGISMap?,
        itemId: String?,
        block: suspend (Layer) -> T
    ): T? {
        val waypointLayer = map?.operationalLayers?.firstOrNull { layer ->
            (itemId != null && layer.item?.itemId == itemId) ||
                layer.name.contains("Waypoints", ignoreCase = true)
        } ?: return null

        return block(waypointLayer)
    }

    suspend fun checkMapPackage(mapFile: File): Boolean {
        // Returns false when the package fails to load, recording the error; otherwise the result
        // is whether the first map itself loads.
        return openMobileMapPackage(
            mapFile = mapFile,
            onError = { FirebaseCrashlytics.getInstance().recordException(it) },
            block = { it.load().isSuccess }
        ) ?: false
    }

    suspend fun <T> openMobileMapPackage(
        mapFile: File,
        onError: (Throwable) -> Unit,
        block: suspend (ArcGISMap) -> T
    ): T? {
        // The map passed to block is not loaded here; checkMapPackage loads it inside its own
        // block.
        val mobileMapPackage = MobileMapPackage(mapFile.path)
        val result = mobileMapPackage.load()
        if (result.isFailure) {
            result.exceptionOrNull()?.let { onError(it) }
            return null
        }

        // first() throws if a loaded package holds no maps, and nothing in this method catches
        // that.
        val map = mobileMapPackage.maps.first()
        return block(map)
    }

    suspend fun loadWebMap(
        webMapId: String,
        waypointsId: String,
        customerId: Int,
        customer: DataManager
    ): ArcGISMap {
        // This string is matched against the environment field in loadWaypointLayer's filter.
        val environment = if (customer.isTestMode()) "Test" else "Prod"

        val serverUrl = "https://www.arcgis.com"
        val portal = Portal(serverUrl, Portal.Connection.Authenticated)

        val portalItem = PortalItem(portal, webMapId)
        // The portal must be loaded before its license info is fetched. If fetching fails,
        // getOrNull gives null and the license step is skipped.
        portal.load()
        val licenseInformation = portal.fetchLicenseInfo().getOrNull()
        if (licenseInformation != null) {
            customer.setGisLicense(licenseInformation)
            // Applies whatever customer.gisLicense returns after storing, not licenseInformation
            // directly.
            customer.gisLicense?.let { ArcGISEnvironment.setLicense(it) }
        }

        val map = ArcGISMap(portalItem)
        val mapLoadResult = map.load()
        // The waypoint layer is skipped when the map failed to load or when customerId is 0.
        if (mapLoadResult.isSuccess && customerId != 0) {
            coroutineScope {
                // Waypoints ArcGIS Layer
                loadWaypointLayer(portal, waypointsId, customerId, environment)?.let {
                    map.operationalLayers.add(it)
                }
            }
        }
        // The map is returned even on failure, which is only recorded and logged, so callers must
        // check its load status.
        mapLoadResult.exceptionOrNull()?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
            if (MainApplication.isDebug() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("OfflineArcGISMapHelper", "Map Failed to Load", it)
            }
        }
        return map
    }

    suspend fun syncOfflineMap(
        mapFile: File,
        activity: MainActivity,
        syncProgressCollector: SyncProgressCollector
    ) {
        // With no network the sync returns silently, and nothing is recorded.
        if (!activity.isNetworkAvailable()) {
            return
        }
        // Null here covers a package that fails to load, default sync parameters that cannot be
        // created, or no job; each case returns without starting a sync.
        val syncJob = openMobileMapPackage(
            mapFile = mapFile,
            onError = { FirebaseCrashlytics.getInstance().recordException(it) },
            block = { map ->
                val syncTask = OfflineMapSyncTask(map)
                syncTask.createDefaultOfflineMapSyncParameters().getOrNull()
                    ?.let { syncTask.createOfflineMapSyncJob(it) }
            }
        ) ?: return

        syncJob.start()
        // Progress is collected in the activity's lifecycle scope, so collection ends with the
        // activity; this coroutine is not joined.
        activity.lifecycleScope.launch {
            syncJob.progress.collect(syncProgressCollector)
        }
        // join makes syncOfflineMap suspend until the job's result arrives or the lifecycle scope
        // is cancelled.
        activity.lifecycleScope.launch {
            syncJob.result().exceptionOrNull()?.let {
                FirebaseCrashlytics.getInstance().recordException(it)
            }
        }.join()
    }

    @JvmStatic
    fun setArcGisLicense(customer: DataManager) {
        try {
            // A missing key at any level leaves the current license untouched.
            val arcGisKey = customer.remoteAppKeys?.globals?.arcGisKey
            if (arcGisKey != null) {
                val licenseGourmet =
                    LicenseKey.create(arcGisKey)
                // Only a Developer-level license is replaced, so a license already applied, for
                // example by loadWebMap, is kept.
                if (ArcGISEnvironment.license.level == LicenseLevel.Developer) {
                    if (licenseGourmet != null) {
                        val licenseResult: LicenseResult? =
                            ArcGISEnvironment.setLicense(licenseGourmet)
                        val outputString = "ArcGIS LicenseStatus = " + licenseResult?.licenseStatus
                        if (MainApplication.isDebug() && DataManager(MainApplication.appContext()).shouldLogData()) {
                            Log.i("OfflineArcGISMapHelper", outputString)
                        }
                    }
                }
            }
        } catch (error: Error) {
            val outputString = error.stackTraceToString()
            if (MainApplication.isDebug() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("OfflineArcGISMapHelper", outputString)
            }
            FirebaseCrashlytics.getInstance().recordException(error)
        }
    }

    /**
     * Creates the waypoints feature layer, filtered to the customer and environment.
     * Returns null when the waypoints item fails to load.
     */
    private suspend fun loadWaypointLayer(
        portal: Portal,
        waypointItemId: String,
        customerId: Int,
        environment: String
    ): FeatureLayer? {
        val waypointsItem = PortalItem(portal, waypointItemId)

        val resultWaypointItem = waypointsItem.load()
        val ops = resultWaypointItem.exceptionOrNull()
        if (ops != null) {
            FirebaseCrashlytics.getInstance().recordException(ops)
            if (MainApplication.isDebug() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("OfflineArcGISMapHelper", "Waypoint Feature Failed to Load", ops)
            }
            return null
        }
        // Built only after the item loaded, since a load failure returned null above.
        val waypointsLayer = FeatureLayer.createWithItem(waypointsItem)
        // Obtain a Symbol and Apply a Unique Value Renderer on Items
        val incidentSymbol = SimpleMarkerSymbol(
            SimpleMarkerSymbolStyle.Circle, Color.red, 10f
        )
        incidentSymbol.outline = SimpleLineSymbol(
            SimpleLineSymbolStyle.Solid, Color.black, 1.5f
        )
        val otherWaypointSymbol = SimpleMarkerSymbol(
            SimpleMarkerSymbolStyle.Circle, Color.fromRgba(
                android.graphics.Color.red(android.graphics.Color.YELLOW),
                android.graphics.Color.green(android.graphics.Color.YELLOW),
                android.graphics.Color.blue(android.graphics.Color.YELLOW),
                android.graphics.Color.alpha(android.graphics.Color.YELLOW)
            ), 10f
        )
        otherWaypointSymbol.outline = SimpleLineSymbol(
            SimpleLineSymbolStyle.Solid, Color.black, 1.5f
        )
        // Production rows may be tagged either 'Prod' or 'Production', so both are accepted; test
        // mode matches only 'Test'. Shared is a JSON list such as "[12,40]", so the customer must be a
        // whole element; '_' stands for a bracket, which SQL Server's LIKE would read as a class.
        val ownedOrShared = "(CustomerID=$customerId OR Shared LIKE '_${customerId}_' OR Shared LIKE '_$customerId,%' OR Shared LIKE '%,$customerId,%' OR Shared LIKE '%,${customerId}_')"
        // In Prod the filter reads environment='Prod' OR environment='Production'; otherwise it
        // matches environment='Test' only.
        if (environment == "Prod") {
            waypointsLayer.definitionExpression = "$ownedOrShared AND (environment='$environment' OR environment='Production')"
        } else {
            waypointsLayer.definitionExpression = "$ownedOrShared AND environment='$environment'"
        }
        // Rows whose CustomerID equals the customer draw as red circles; every other visible row,
        // meaning the shared ones, falls to the yellow default symbol.
        val waypointUniqueValue = UniqueValue(
            "Customer Waypoints", "Waypoint", incidentSymbol,
            listOf(customerId)
        )
        // The renderer keys on the CustomerID field alone, matching the single value listed in
        // waypointUniqueValue.
        val waypointUniqueRenderer = UniqueValueRenderer(
            listOf("CustomerID"),
            listOf(waypointUniqueValue),
            "Shared Waypoint", otherWaypointSymbol
        )
        waypointsLayer.renderer = waypointUniqueRenderer

        return waypointsLayer
    }
}
