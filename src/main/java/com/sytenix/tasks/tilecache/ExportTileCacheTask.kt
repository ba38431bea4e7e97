package com.sytenix.tasks.tilecache

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.arcgisservices.ArcGISMapServiceInfo
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreExportTileCacheTask
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * A task to create tile caches from online hosted tiled map image services.
 */
public class ExportTileCacheTask internal constructor(
    internal val coreExportTileCacheTask: CoreExportTileCacheTask
) : ApiKeyResource by ApiKeyResourceImpl(coreExportTileCacheTask),
    Loadable by LoadableImplWithCore(coreExportTileCacheTask) {

    /**
     * Builds a new core task from the service URL. The internal constructor instead wraps a core
     * task that already exists.
     */
    public constructor(url: String) : this(CoreExportTileCacheTask(url))
    /**
     * The URL to the map service that matches the tile cache requested for export. This can be a Map or an Image Service.
     */
    public val url: String
        get() = coreExportTileCacheTask.url

    // The map service info, cached after first access.
    private var _mapServiceInfo: ArcGISMapServiceInfo? = null

    /**
     * Gets information about the web map or image service.
     */
    public val mapServiceInfo: ArcGISMapServiceInfo?
        get() = _mapServiceInfo ?: ArcGISMapServiceInfo.Factory.convertToPublic(coreExportTileCacheTask.mapServiceInfo).also {
            // Only a non-null conversion is stored. If the core has no service info, the cache
            // stays null and every later read queries the core again.
            _mapServiceInfo = it
        }

    /**
     * Gets the default export tile cache parameters.
     *
     * @param areaOfInterest The area for which tiles will be included within the tile cache.
     * @param minScale The minimum (zoomed-out) scale at which the tiles will exist.
     * @param maxScale The maximum (zoomed-in) scale at which the tiles will exist.
     *
     * @return A Result with the default parameters.
     * If the operation was cancelled, the cancellation exception is rethrown.
     * If the task cannot obtain this information, it will complete with a failure.
     */
    public suspend fun createDefaultExportTileCacheParameters(
        areaOfInterest: Geometry,
        minScale: Double,
        maxScale: Double
    ): Result<ExportTileCacheParameters> = runCatching {
        // runCatching catches every Throwable. That includes CancellationException, which is
        // rethrown below. A null wrapper or null parameters fails the `!!` assertion, and the
        // result becomes a failure holding a NullPointerException.
        CoreTaskWrapper.Factory.convertToPublic(
            coreExportTileCacheTask.createDefaultExportTileCacheParametersAsync(
                areaOfInterest.coreGeometry,
                minScale,
                maxScale
            )
        )!!.await { coreElement ->
            ExportTileCacheParameters.Factory.convertToPublic(coreElement.valueAsExportTileCacheParameters)!!
        }
    }.also { result ->
        // Cancellation is propagated instead of being returned as a failure.
        result.exceptionOrNull()?.let { if (it is CancellationException) throw it }
    }

    /**
     * Creates an [EstimateTileCacheSizeJob] with the given parameters.
     *
     * @param parameters The parameters for the tile cache export. See [ExportTileCacheParameters].
     */
    public fun createEstimateTileCacheSizeJob(parameters: ExportTileCacheParameters): EstimateTileCacheSizeJob {
        // This is not wrapped in runCatching. A null conversion throws NullPointerException
        // straight to the caller instead of returning null.
        return EstimateTileCacheSizeJob.Factory.convertToPublic(
            coreExportTileCacheTask.estimateTileCacheSize(parameters.coreExportTileCacheParameters)
        )!!
    }

    /**
     * Creates an [ExportTileCacheJob] with the given parameters and download path.
     *
     * @param parameters The parameters for the tile cache export. See [ExportTileCacheParameters].
     * @param downloadFilePath The path to the tile cache.
     */
    public fun createExportTileCacheJob(
        parameters: ExportTileCacheParameters,
        downloadFilePath: String
    ): ExportTileCacheJob {
        // The download path goes to the core unchanged. As with the estimate job, a null
        // conversion throws to the caller.
        return ExportTileCacheJob.Factory.convertToPublic(
            coreExportTileCacheTask.exportTileCache(parameters.coreExportTileCacheParameters, downloadFilePath)
        )!!
    }

    /**
     * Wraps existing core tasks through the internal constructor.
     */
    internal object Factory :
        WrappingFactory<CoreExportTileCacheTask, ExportTileCacheTask>(::ExportTileCacheTask)
}
