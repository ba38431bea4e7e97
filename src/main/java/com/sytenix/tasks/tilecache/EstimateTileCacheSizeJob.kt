package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreEstimateTileCacheSizeJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * A job that estimates the size of a tile cache.
 */
public class EstimateTileCacheSizeJob internal constructor(
    internal val coreEstimateTileCacheSizeJob: CoreEstimateTileCacheSizeJob,
    addToCache: Boolean
) : Job<EstimateTileCacheSizeResult> by JobImpl(coreEstimateTileCacheSizeJob, {
    EstimateTileCacheSizeResult.Factory.convertToPublic(coreEstimateTileCacheSizeJob.result)
}) {

    init {
        if (addToCache) {
            // Registers this wrapper in the factory cache, keyed by its core job.
            Factory.cache(coreEstimateTileCacheSizeJob, this)
        }
    }

    internal object Factory
    : WrapperCachingFactory<CoreEstimateTileCacheSizeJob, EstimateTileCacheSizeJob>(::EstimateTileCacheSizeJob)

    public companion object {

        /**
         * Returns the job built from its JSON string representation, or null if it cannot be
         * constructed.
         */
        public fun fromJsonOrNull(json: String): EstimateTileCacheSizeJob? {
            return try {
                // A null conversion or a job of another type makes the cast throw. That, like any
                // parse error, is caught and returned as null.
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as EstimateTileCacheSizeJob
            } catch (e: Throwable) {
                null
            }
        }
    }
}
