package com.sytenix.tasks.tilecache

import com.sytenix.internal.jni.CoreExportTileCacheJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.layers.TileCache
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * Class that represents the job for an export tile cache request.
 */
public class ExportTileCacheJob internal constructor(
    internal val coreExportTileCacheJob: CoreExportTileCacheJob,
    addToCache: Boolean
) : Job<TileCache?> by JobImpl(coreExportTileCacheJob, {
    /**
     * The result type is nullable, and the converted tile cache is returned without a null check.
     */
    TileCache.Factory.convertToPublic(coreExportTileCacheJob.result)
}) {

    init {
        if (addToCache) {
            Factory.cache(coreExportTileCacheJob, this)
        }
    }

    internal object Factory
    : WrapperCachingFactory<CoreExportTileCacheJob, ExportTileCacheJob>(::ExportTileCacheJob)

    public companion object {

        /**
         * Returns the job built from its JSON string representation, or null if it cannot be
         * constructed.
         */
        public fun fromJsonOrNull(json: String): ExportTileCacheJob? {
            return try {
                // A null conversion or a job of another type makes the cast throw. The catch turns
                // that, and any parse error, into null.
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as ExportTileCacheJob
            } catch (e: Throwable) {
                null
            }
        }
    }
}
