@file:Suppress("UNCHECKED_CAST")

package app.map.tap

import androidx.work.WorkInfo
import app.arcgis.offline.OfflineMapFragment
import app.downloads.DownloadState
import app.maps.ui.DrawMode
import app.maps.ui.PanelType
import app.maps2.MapCategoryFragment
import app.form.QuestionCallback
import app.offline.OfflineFeatureAdder
import app.offline.OfflineMapHelper
import com.sytenix.mapping.view.MapView
import app.offlinemap.OfflineMaps
import com.sytenix.Color
import com.sytenix.geometry.CoordinateFormatter
import com.sytenix.geometry.Multipoint
import com.sytenix.mapping.view.SingleTapConfirmedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Collector whose behaviour is chosen by [tag]: download status updates (3) and map tap handling.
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
            3 -> updateDownloads(value as List<WorkInfo>?)
            else -> onSingleTap(value as SingleTapConfirmedEvent)
        }
    }

    /**
     * With the measurement panel open a tap adds a measure point, with the waypoint pin it adds a
     * waypoint; otherwise it identifies what was tapped and opens its popup.
     */
    suspend fun onSingleTap(event: SingleTapConfirmedEvent) {
        val fragment = target as OfflineMapFragment
        when (fragment.viewModel.selectionState.value) {
            PanelType.Measurement -> {
                val screenCoordinate = event.screenCoordinate
                val viewModel = fragment.viewModel
                val measureGraphic = viewModel.measureGraphic
                // The graphics are added only when absent, so repeated taps never stack duplicates
                // in the overlay.
                if (!viewModel.graphicsOverlay.graphics.contains(measureGraphic))
                    viewModel.graphicsOverlay.graphics.addAll(listOf(measureGraphic))
                val pointsGraphic = viewModel.lineGraphic
                if (!viewModel.graphicsOverlay.graphics.contains(pointsGraphic))
                    viewModel.graphicsOverlay.graphics.addAll(listOf(pointsGraphic))
                val tappedLocation = fragment.binding.mapView.screenToLocation(screenCoordinate)
                val pointsList = viewModel.points
                // A tap that maps to no location leaves the points unchanged, but the multipoint
                // below is still rebuilt.
                if (tappedLocation != null) {
                    // Point mode keeps only the latest tap
                    if (viewModel.attachmentState.value == DrawMode.Point) pointsList.clear()
                    pointsList.add(tappedLocation)
                }
                // The geometry is rebuilt from the whole list on every tap, so it always mirrors
                // the points.
                pointsGraphic.geometry = Multipoint(pointsList)
                when (viewModel.attachmentState.value) {
                    DrawMode.Distance -> {
                        viewModel.binding = fragment.binding
                        viewModel.updateDistance()
                    }
                    DrawMode.Area -> {
                        viewModel.binding = fragment.binding
                        viewModel.updateArea()
                    }
                    DrawMode.Point -> {
                        val dataBinding = fragment.binding
                        // In Point mode the list holds at most the single latest point.
                        if (pointsList.isNotEmpty()) {
                            // The coordinate is formatted to 4 decimal places.
                            val latLong = CoordinateFormatter.toLatitudeLongitudeOrNull(
                                pointsList.first(),
                                viewModel.coordinateFormat,
                                4,
                            )
                            val coordinatesText = dataBinding.measurementView.binding.resultText
                            coordinatesText.text = latLong
                            coordinatesText.setTextColor(Color.black.argb)
                            pointsGraphic.symbol = viewModel.pointSymbol
                        }
                    }
                    // With no measure type the tap is still recorded, but nothing is measured.
                    null -> {}
                }
            }
            // With the pin tool chosen (and an account synced, see PanelSwitcher) a tap drops a
            // waypoint there; the result dialog then identifies the tapped spot.
            PanelType.WaypointPin.takeIf { fragment.viewModel.selectionMode != 0 } -> {
                val mapView = source as MapView
                val location = mapView.screenToLocation(event.screenCoordinate) ?: return
                val attributes = hashMapOf<String, Any?>("CustomerID" to fragment.viewModel.selectionMode, "Shared" to "[]")
                OfflineMapHelper.withWaypointLayer(mapView.map, fragment.mapKey,
                    OfflineFeatureAdder(attributes, location, QuestionCallback(fragment, mapView, event, 6))::addFeature)
            }
            else -> fragment.identifyAndOpenPopup(event.screenCoordinate)
        }
    }

    suspend fun updateDownloads(list: List<WorkInfo>?) {
        // A null download list means there is nothing to update.
        val downloads = target as List<OfflineMaps>? ?: return
        val downloadsFragment = source as MapCategoryFragment
        for (download in downloads) {
            // A download is matched to work by its tag, the map's directory name. Downloads with
            // no matching work are skipped.
            val info = list!!.firstOrNull { it.tags.contains(download.name) } ?: continue
            when (info.state) {
                WorkInfo.State.RUNNING -> {
                    downloadsFragment.viewModel.downloadingIds.add(download.id)
                    // When the worker has reported no progress yet, 0 is shown.
                    val progress = info.progress.getInt("Progress", 0)
                    MapCategoryFragment.updateMapState(
                        downloadsFragment,
                        download.id.toLong(),
                        progress,
                        DownloadState.Downloading,
                    )
                }
                WorkInfo.State.SUCCEEDED -> {
                    var newState = DownloadState.ReadyToOpen
                    // Work can succeed while flagging exhausted retries. That case is shown as
                    // Failed, and the failed map's record is removed on IO before the row is updated.
                    if (info.outputData.getBoolean("MAX_RETRIES_REACHED", false)) {
                        newState = DownloadState.Failed
                        withContext(Dispatchers.IO) { downloadsFragment.deleteOfflineMap(download) }
                    }
                    downloadsFragment.viewModel.downloadingIds.remove(download.id)
                    MapCategoryFragment.updateMapState(downloadsFragment, download.id.toLong(), 100, newState)
                }
                WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                    downloadsFragment.viewModel.downloadingIds.remove(download.id)
                    // Finished work is pruned from WorkManager. The row itself is not updated
                    // here.
                    downloadsFragment.workManager.pruneWork()
                }
                WorkInfo.State.BLOCKED, WorkInfo.State.ENQUEUED -> {
                    downloadsFragment.viewModel.downloadingIds.add(download.id)
                    MapCategoryFragment.updateMapState(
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
