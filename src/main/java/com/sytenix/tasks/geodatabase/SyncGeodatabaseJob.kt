package com.sytenix.tasks.geodatabase

import com.sytenix.internal.coreextensions.convertToPublic
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.jni.CoreSyncGeodatabaseJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * The job used to sync a geodatabase. The results of the job
 * are list of [SyncLayerResult]s when the job has successfully completed.
 */
public class SyncGeodatabaseJob internal constructor(
    internal val coreSyncGeodatabaseJob: CoreSyncGeodatabaseJob,
    addToCache: Boolean
) : Job<List<SyncLayerResult>> by JobImpl(coreSyncGeodatabaseJob, {
    /**
     * Converts the core result list only when JobImpl runs this lambda.
     */
    coreSyncGeodatabaseJob.result.convertToPublic()
}) {

    // Set on first read, so later reads reuse the same wrapper.
    private var _geodatabaseDeltaInfo: GeodatabaseDeltaInfo? = null

    /**
     * The geodatabase delta information of this job.
     */
    public val geodatabaseDeltaInfo: GeodatabaseDeltaInfo
        get() = _geodatabaseDeltaInfo ?: GeodatabaseDeltaInfo.Factory
            .convertToPublic(coreSyncGeodatabaseJob.geodatabaseDeltaInfo)!!
            .also { _geodatabaseDeltaInfo = it }

    // Registers this instance with Factory only when addToCache is true.
    init {
        if (addToCache) {
            Factory.cache(coreSyncGeodatabaseJob, this)
        }
    }

    public object Factory :
        WrapperCachingFactory<CoreSyncGeodatabaseJob, SyncGeodatabaseJob>(::SyncGeodatabaseJob)

    public companion object {

        /**
         * Creates a [SyncGeodatabaseJob] from a JSON string, or returns null if the JSON
         * cannot be deserialized into a [SyncGeodatabaseJob].
         */
        public fun fromJsonOrNull(json: String): SyncGeodatabaseJob? {
            // Any failure, in parsing or in the cast below, becomes null instead of an exception.
            return runCatching {
                // The cast fails when the JSON describes a different kind of job.
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as SyncGeodatabaseJob
            }.getOrNull()
        }
    }
}
