package app.offline.sync

import android.util.Log
import android.util.Pair
import androidx.work.ListenableWorker
import com.sytenix.tasks.offlinemaptask.GenerateOfflineMapJob
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.modules.arcGIS.maps.workers.OfflineJobWorker
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.utilities.AppUtils
import kotlinx.coroutines.coroutineScope
import java.io.File
import java.util.concurrent.CancellationException

/**
 * Orchestrates the offline map download.
 *
 * Deletes and recreates the download directory, starts the job, awaits
 * the result via [wego_offlineJobAwaiter], and logs the outcome.
 *
 * @param jobDirectory The directory where the offline job files are stored.
 * @param job The [GenerateOfflineMapJob] to execute.
 * @return a success [ListenableWorker.Result] if the job succeeded, a failure otherwise.
 */
suspend fun OfflineJobWorker.wego_offlineMapDownloadTask(
    jobDirectory: File,
    job: GenerateOfflineMapJob
): ListenableWorker.Result {
    return try {
        // Deleting first clears files left by an earlier attempt, so the job starts in an empty
        // directory.
        File(job.downloadDirectoryPath).deleteRecursively()
        // mkdir creates only the last path level and its result is ignored, so a missing parent is
        // not reported here.
        File(job.downloadDirectoryPath).mkdir()
        job.start()
        // coroutineScope returns only after the collector launched inside it ends, and the awaiter
        // cancels that collector once the result arrives.
        val result = coroutineScope { wego_offlineJobAwaiter(this, job) }
        if (result.isSuccess) {
            AppUtils.logAnalyticsEvent(
                "map_download_complete",
                Pair("success", "Success"),
                Pair("Error", "none")
            )
            if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                Log.i("OfflineJobWorker", "File delete")
            }
            if (jobDirectory.exists()) {
                // File.delete removes only a file or an empty directory, and its result is
                // ignored.
                jobDirectory.delete()
            }
            ListenableWorker.Result.success()
        } else {
            AppUtils.logAnalyticsEvent(
                "map_download_complete",
                Pair("success", "fail"),
                Pair("Error", result.exceptionOrNull())
            )
            ListenableWorker.Result.failure()
        }
    } catch (ex: CancellationException) {
        // cancellation is logged and rethrown
        if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
            Log.e(this.javaClass.simpleName, "Offline map job canceled:", ex)
        }
        // Rethrowing lets the caller see the cancellation instead of a failure result. This clause
        // must stay before the Exception clause, which would otherwise catch it.
        throw ex
    } catch (ex: Exception) {
        if (MainApplication.isInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
            Log.e(this.javaClass.simpleName, "Offline map job failed:", ex)
        }
        ListenableWorker.Result.failure()
    } finally {
        // the job is canceled whatever the outcome
        job.cancel()
    }
}
