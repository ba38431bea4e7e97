@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.map.tap

import androidx.work.WorkInfo
import com.sytenix.Color
import com.sytenix.geometry.CoordinateFormatter
import com.sytenix.geometry.GeometryEngine
import com.sytenix.geometry.Multipoint
import com.sytenix.geometry.SpatialReference
import com.sytenix.mapping.view.MapView
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import com.talderix.gooutdoors.modules.arcGIS.maps.viewmodels.SyteNixViewModel
import downloads.DownloadsFragment
import downloads.FailedDownloadBlock
import app.downloads.DownloadState
import featurequery.FeatureQueryHelper
import featurequery.QueryBlock
import keyvalue.PreferenceSnapshot
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.withContext
import mapcallbacks.TapResultCallback
import mapscreen.MapFragment
import mapscreen.TapFinishedBlock
import maptools.MapTool
import maptools.MeasureType
import offline.OfflineDownload
import prefs.PreferenceKeys
import prefs.StoredData
import util.ElementLists

/**
 * Collector whose behaviour is chosen by [tag]: forwarding with error capture, first-match abort,
 * indexing, download status updates, preference mapping and map tap handling.
 */
class MapTapCollector(
    val tag: Int,
    val target: Any?,
    val source: Any?,
) : FlowCollector<Any?> {

    /**
     * Each value is handled according to tag, and the casts of target and source depend on it, so
     * each tag expects its own pairing of the two.
     */
    override suspend fun emit(value: Any?) {
        when (tag) {
            0 -> {
                // Forwards downstream and remembers any failure raised there
                try {
                    (target as FlowCollector<Any?>).emit(value)
                } catch (e: Throwable) {
                    (source as Ref.ObjectRef<Throwable?>).element = e
                    // The failure is recorded for the caller and still rethrown, so downstream
                    // errors are never swallowed here.
                    throw e
                }
            }
            1 -> {
                // Stores the first value matching the predicate and stops the upstream
                val predicate = target as suspend (Any?) -> Boolean
                if (predicate(value)) {
                    (source as Ref.ObjectRef<Any?>).element = value
                    // The abort carries this collector as owner, so the catching side can tell its
                    // own stop apart from an abort raised by another collector.
                    throw AbortFlowException(this)
                }
            }
            2 -> {
                val cursor = source as Ref.IntRef
                // Post-increment hands out 0, 1, 2, and so on. After Int.MAX_VALUE the counter
                // wraps to a negative number, which is rejected below rather than emitted.
                val index = cursor.element++
                if (index < 0) throw ArithmeticException("Index overflow has happened")
                (target as FlowCollector<Any?>).emit(IndexedValue(index, value))
            }
            3 -> updateDownloads(value as List<WorkInfo>?)
            4 -> {
                val preferences = value as PreferenceSnapshot
                // A missing entry reads as null and is passed on inside StoredData unchanged.
                val storedValue = preferences.read(PreferenceKeys.STORED_VALUE) as String?
                (target as FlowCollector<Any?>).emit(StoredData(storedValue))
            }
            else -> onSingleTap(value as SingleTapConfirmedEvent)
        }
    }

    /**
     * Only Select, Measure and Identify react to a tap. Any other tool ignores it.
     */
    suspend fun onSingleTap(event: SingleTapConfirmedEvent) {
        val fragment = target as MapFragment
        when (fragment.mapsViewModel().selectedTool.value) {
            MapTool.Select -> MapFragment.onMapTapped(fragment, event.screenCoordinate)
            MapTool.Measure -> {
                val screenCoordinate = event.screenCoordinate
                val viewModel = fragment.mapsViewModel()
                val measureGraphic = viewModel.measureGraphic
                // The graphics are added only when absent, so repeated taps never stack duplicates
                // in the overlay.
                if (!viewModel.graphicsOverlay().graphics.contains(measureGraphic))
                    viewModel.graphicsOverlay().graphics.addAll(ElementLists.listOf(measureGraphic))
                val pointsGraphic = viewModel.pointsGraphic
                if (!viewModel.graphicsOverlay().graphics.contains(pointsGraphic))
                    viewModel.graphicsOverlay().graphics.addAll(ElementLists.listOf(pointsGraphic))
                val tappedLocation = fragment.binding.mapView.screenToLocation(screenCoordinate)
                val pointsList = viewModel.measurePoints
                // A tap that maps to no location leaves the points unchanged, but the multipoint
                // below is still rebuilt.
                if (tappedLocation != null) {
                    // Point mode keeps only the latest tap
                    if (fragment.mapsViewModel().measureType.value == MeasureType.Point) pointsList.clear()
                    pointsList.add(tappedLocation)
                }
                // The geometry is rebuilt from the whole list on every tap, so it always mirrors
                // measurePoints.
                pointsGraphic.geometry = Multipoint(pointsList)
                when (fragment.mapsViewModel().measureType.value) {
                    MeasureType.Polyline -> {
                        val syteNixViewModel = SyteNixViewModel()
                        syteNixViewModel.binding = fragment.binding
                        viewModel.binding = fragment.binding
                        viewModel.updateLineMeasurement()
                    }
                    MeasureType.Polygon -> {
                        val syteNixViewModel = SyteNixViewModel()
                        syteNixViewModel.binding = fragment.binding
                        viewModel.binding = fragment.binding
                        viewModel.updateAreaMeasurement()
                    }
                    MeasureType.Point -> {
                        val syteNixViewModel = SyteNixViewModel()
                        syteNixViewModel.binding = fragment.binding
                        val dataBinding = fragment.binding
                        // In Point mode the list holds at most the single latest point.
                        if (pointsList.isNotEmpty()) {
                            // The coordinate is formatted to 4 decimal places.
                            val latLong = CoordinateFormatter.toLatitudeLongitudeOrNull(
                                pointsList.first(),
                                viewModel.coordinateFormat,
                                4,
                            )
                            val coordinatesText = dataBinding.infoPanel.binding.coordinatesText
                            coordinatesText.text = latLong
                            coordinatesText.setTextColor(Color.black.value)
                            pointsGraphic.symbol = viewModel.pointSymbol
                        }
                    }
                    // With no measure type the tap is still recorded, but nothing is measured.
                    null -> {}
                }
            }
            MapTool.Identify -> {
                val queryHelper = fragment.featureQueryHelper
                val tappedPoint = event.screenCoordinate
                val callback = TapResultCallback(fragment, source as MapView, event, 6)
                val bindingOuter = queryHelper.binding
                val tappedLocation = bindingOuter.mapView.screenToLocation(tappedPoint)
                if (tappedLocation != null) {
                    // The tap is normalized into the central meridian range before being used as
                    // the query geometry.
                    val normalized = GeometryEngine.normalizeCentralMeridian(tappedLocation)
                    if (normalized != null) {
                        val withZ = GeometryEngine.createWithZ(normalized, 0.0)
                        // Projecting to WGS84 makes x the longitude and y the latitude, in
                        // degrees.
                        val projected = GeometryEngine.projectOrNull(tappedLocation, SpatialReference.wgs84())
                        if (projected != null) {
                            val inputsMap = hashMapOf<String, Any?>(
                                "CustomerID" to queryHelper.currentUser().customerId,
                                "Longitude" to projected.x,
                                "Latitude" to projected.y,
                                "Environment" to queryHelper.fragment.environment,
                            )
                            FeatureQueryHelper.runQuery(
                                bindingOuter.mapView.map,
                                queryHelper.fragment.featureLayer(),
                                QueryBlock(inputsMap, withZ, callback, null),
                            )
                        }
                    }
                }
                // This runs on Main whether or not a query was started, including when the tap had
                // no location.
                withContext(Dispatchers.Main, TapFinishedBlock(fragment, null))
            }
            else -> {}
        }
    }

    suspend fun updateDownloads(list: List<WorkInfo>?) {
        // A null download list means there is nothing to update.
        val downloads = target as List<OfflineDownload>? ?: return
        val downloadsFragment = source as DownloadsFragment
        for (download in downloads) {
            // A download is matched to work by its tag. Downloads with no matching work are
            // skipped.
            val info = list!!.firstOrNull { it.tags.contains(download.workTag) } ?: continue
            when (info.state) {
                WorkInfo.State.RUNNING -> {
                    downloadsFragment.downloadsViewModel().activeDownloadIds.add(download.id)
                    // When the worker has reported no progress yet, 0 is shown.
                    val progress = info.progress.getInt("Progress", 0)
                    DownloadsFragment.updateDownloadRow(
                        downloadsFragment,
                        download.id.toLong(),
                        progress,
                        DownloadState.Downloading,
                    )
                }
                WorkInfo.State.SUCCEEDED -> {
                    var newState = DownloadState.ReadyToOpen
                    // Work can succeed while flagging exhausted retries. That case is shown as
                    // Failed, and the failure handling runs on IO before the row is updated.
                    if (info.outputData.getBoolean("MAX_RETRIES_REACHED", false)) {
                        newState = DownloadState.Failed
                        withContext(Dispatchers.IO, FailedDownloadBlock(downloadsFragment, download, null))
                    }
                    downloadsFragment.downloadsViewModel().activeDownloadIds.remove(download.id)
                    DownloadsFragment.updateDownloadRow(downloadsFragment, download.id.toLong(), 100, newState)
                }
                WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                    downloadsFragment.downloadsViewModel().activeDownloadIds.remove(download.id)
                    // Finished work is pruned from WorkManager. The row itself is not updated
                    // here.
                    downloadsFragment.workManager().pruneWork()
                }
                WorkInfo.State.BLOCKED, WorkInfo.State.ENQUEUED -> {
                    downloadsFragment.downloadsViewModel().activeDownloadIds.add(download.id)
                    DownloadsFragment.updateDownloadRow(
                        downloadsFragment,
                        download.id.toLong(),
                        -1,
                        DownloadState.Queued,
                    )
                }
            }
        }
    }
}
