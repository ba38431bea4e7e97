package com.sytenix.tasks.exportvectortiles

import com.sytenix.internal.jni.CoreExportVectorTilesJob
import com.sytenix.internal.jni.CoreJob
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.PortalItem
import com.sytenix.tasks.Job
import com.sytenix.tasks.JobImpl

/**
 * A job responsible for performing work asynchronously between the client and a vector tile service.
 */
public class ExportVectorTilesJob internal constructor(
    internal val coreExportVectorTilesJob: CoreExportVectorTilesJob,
    addToCache: Boolean
) : Job<ExportVectorTilesResult> by JobImpl(
    coreJob = coreExportVectorTilesJob,
    converter = { ExportVectorTilesResult.Factory.convertToPublic(coreExportVectorTilesJob.result) }
) {

    // Links this wrapper to its core job so that later conversions of the same core object can
    // find it. Wrappers built with addToCache false are not linked here.
    init {
        if (addToCache) Factory.cache(coreExportVectorTilesJob, this)
    }

    internal object Factory : WrapperCachingFactory<
        CoreExportVectorTilesJob,
        ExportVectorTilesJob
                    >({ coreObject, addToCache ->
        ExportVectorTilesJob(coreObject, addToCache)
    })

    public companion object {
        /**
         * Creates an ExportVectorTilesJob from a JSON representation. Returns null if the given json is
         * not a valid ExportVectorTilesJob representation.
         */
        public fun fromJsonOrNull(json: String): ExportVectorTilesJob? {
            return runCatching {
                // The cast throws if the JSON describes a different kind of job. runCatching turns
                // that and any parse failure into null.
                JobImpl.Factory.convertToPublic(CoreJob.fromJSON(json)) as ExportVectorTilesJob
            }.getOrNull()
        }
    }

    private lateinit var _parameters: ExportVectorTilesParameters

    /**
     * The parameters used to create the export vector tiles job.
     */
    public val parameters: ExportVectorTilesParameters
        get() {
            // The parameters are converted only on first access and then kept, so every read
            // returns the same wrapper. The !! throws if the core job reports no parameters.
            if (!::_parameters.isInitialized) {
                _parameters =
                    ExportVectorTilesParameters.Factory.convertToPublic(coreExportVectorTilesJob.parameters)!!
            }
            return _parameters
        }

    /**
     * The path for an item resources cache directory.
     */
    public val itemResourceCachePath: String
        get() = coreExportVectorTilesJob.itemResourceCachePath

    /**
     * The path for a directory containing the exported vector tiles.
     */
    public val vectorTileCachePath: String
        get() = coreExportVectorTilesJob.vectorTileCachePath

    // Stays null until the first read of portalItem. A null conversion result is not kept, so the
    // next read converts again.
    private var _portalItem: PortalItem? = null
    internal val portalItem: PortalItem
        get() = _portalItem ?: coreExportVectorTilesJob.portalItem.let { coreObj ->
            PortalItem.Factory.convertToPublic(coreObj)!!.also {
                _portalItem = it
            }
        }
}
