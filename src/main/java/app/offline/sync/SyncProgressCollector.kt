/*
 * Routes flow emissions to one receiver, chosen by an integer kind. The receivers are worker
 * progress data, PDF download controls, capture of the first value, map download states, storage
 * of the latest failure, or a log line. Each emit casts both the value and the target to what its
 * kind expects, so a mismatched pair fails with ClassCastException. The file-level suppression
 * lets the code use the coroutines library's internal AbortFlowException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.offline.sync

import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.work.WorkInfo
import androidx.work.workDataOf
import app.arcgis.offline.OfflineMapFragment
import app.downloads.DownloadState
import app.home.DownloadEvent
import app.home.FinishedFile
import app.home.IndeterminateEvent
import app.home.PdfViewerFragment
import app.home.ProgressEvent
import app.maps2.DeleteMapCoroutine
import app.maps2.MapCategoryFragment
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineGeoDatabaseSyncWorker
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineJobWorker
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineSyncJobWorker
import com.talderix.gooutdoors.services.DataManager
import java.util.concurrent.atomic.AtomicReference
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// kind selects which collector this instance acts as; target is the object it reports to
class SyncProgressCollector(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        // The kind is fixed at construction, so an instance serves the same receiver for its whole
        // life.
        when (kind) {
            // Kinds 0, 1 and 2 differ only in the worker type. Each stores the number, truncated
            // to an Int, under "Progress", e.g. 42.7 is stored as 42.
            0 -> {
                val data = workDataOf("Progress" to (value as Number).toInt())
                (target as OfflineGeoDatabaseSyncWorker).setProgress(data)
            }
            1 -> {
                val data = workDataOf("Progress" to (value as Number).toInt())
                (target as OfflineJobWorker).setProgress(data)
            }
            2 -> {
                val data = workDataOf("Progress" to (value as Number).toInt())
                (target as OfflineSyncJobWorker).setProgress(data)
            }
            4 -> {
                // Any DownloadEvent other than the three handled subtypes throws
                // NoWhenBranchMatchedException.
                val event = value as DownloadEvent
                val fragment = target as PdfViewerFragment
                // FinishedFile hides the download controls on the Main dispatcher; progress events
                // set the bar from the collector's own context.
                when (event) {
                    is FinishedFile -> withContext(Dispatchers.Main) {
                        fragment.setControlsVisible(false)
                    }
                    is ProgressEvent -> fragment.binding.progressBar.progress = event.progress
                    is IndeterminateEvent -> fragment.binding.progressBar.isIndeterminate = true
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            5 -> {
                // keep the first value and stop the upstream flow
                (target as Ref.ObjectRef<Any?>).element = value
                // The value is stored before the throw because the exception ends collection at
                // once.
                throw AbortFlowException(this)
            }
            6 -> {
                for (workInfo in value as List<WorkInfo>) {
                    val fragment = target as MapCategoryFragment
                    // Each WorkInfo is matched to the first category whose name appears among its
                    // tags. Work with no matching category, or a null category list, is ignored.
                    val map = fragment.viewModel.mapCategories.value?.firstOrNull { workInfo.tags.contains(it.name) }
                    if (map != null) {
                        val mapId = map.id
                        when (workInfo.state) {
                            WorkInfo.State.RUNNING -> {
                                fragment.viewModel.downloadingIds.add(mapId)
                                // A zero reading, which is also the default when the key is
                                // absent, marks the id as downloading but leaves the adapter
                                // unchanged.
                                val progress = workInfo.progress.getInt("Progress", 0)
                                if (progress != 0) {
                                    fragment.postAdapterUpdate(mapId.toLong(), progress, DownloadState.Sync)
                                }
                            }
                            WorkInfo.State.SUCCEEDED -> {
                                // Only an id tracked as downloading is finished. A repeated
                                // SUCCEEDED report finds the id already removed and does nothing.
                                if (fragment.viewModel.downloadingIds.remove(mapId)) {
                                    fragment.postAdapterUpdate(mapId.toLong(), 100, DownloadState.ReadyToOpen)
                                    // DeleteMapCoroutine runs on the IO dispatcher inside the
                                    // fragment's lifecycle scope, so it is cancelled along with
                                    // that lifecycle.
                                    fragment.lifecycleScope.launch(Dispatchers.IO) {
                                        DeleteMapCoroutine(fragment, map).invokeSuspend()
                                    }
                                }
                            }
                            WorkInfo.State.FAILED, WorkInfo.State.CANCELLED -> {
                                fragment.viewModel.downloadingIds.remove(mapId)
                                // Failed or cancelled work drops the id and asks WorkManager to
                                // prune finished work records.
                                fragment.workManager.pruneWork()
                            }
                            WorkInfo.State.BLOCKED, WorkInfo.State.ENQUEUED -> {
                                // Blocked or enqueued work is tracked too, so a later SUCCEEDED
                                // report for it is honoured.
                                fragment.viewModel.downloadingIds.add(mapId)
                                fragment.postAdapterUpdate(mapId.toLong(), -1, DownloadState.Queued)
                            }
                            else -> {
                            }
                        }
                    }
                }
            }
            7 -> {
                // target holds the latest failure event
                (target as AtomicReference<Any?>).set(value)
            }
            else -> {
                // Any other kind, 3 included, treats the value as a percentage logged under
                // OfflineMapFragment's tag, e.g. 37 gives "sync progress 37 %". It logs only when
                // app logging is on and DataManager allows data logging.
                val progress = (value as Number).toInt()
                val logTag = (target as OfflineMapFragment).TAG
                val message = "sync progress $progress %"
                if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
                    Log.i(logTag, message)
                }
            }
        }
    }
}
