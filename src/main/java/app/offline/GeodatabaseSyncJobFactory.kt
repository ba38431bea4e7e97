/*
 * Builds a bidirectional sync job for a geodatabase. It returns null when the geodatabase, its
 * service URL or the default sync parameters are missing.
 */
package app.offline

import com.sytenix.data.Geodatabase
import com.sytenix.tasks.geodatabase.GeodatabaseSyncTask
import com.sytenix.tasks.geodatabase.SyncDirection
import com.sytenix.tasks.geodatabase.SyncGeodatabaseJob

class GeodatabaseSyncJobFactory {
    suspend fun create(geodatabase: Geodatabase?): SyncGeodatabaseJob? {
        if (geodatabase == null) {
            return null
        } else {
            // Loaded first so that serviceUrl is populated before it is read; a null URL ends with
            // no job.
            geodatabase.load()
            val serviceUrl = geodatabase.serviceUrl
            if (serviceUrl != null) {
                val syncGeodatabaseTaskResult = GeodatabaseSyncTask(serviceUrl)
                val paramsResult = syncGeodatabaseTaskResult.createDefaultSyncGeodatabaseParameters(
                    geodatabase,
                    SyncDirection.Bidirectional
                )
                val job = if (paramsResult.getOrNull() != null) {
                    val params = paramsResult.getOrNull()
                    // Failures do not roll back the whole sync, and delta files are not kept after
                    // it; params was already checked non-null above.
                    params!!.shouldRollbackOnFailure = false
                    params.keepGeodatabaseDeltas = false
                    syncGeodatabaseTaskResult.createSyncGeodatabaseJob(params, geodatabase)
                } else null
                return job
            } else {
                return null
            }
        }
    }
}
