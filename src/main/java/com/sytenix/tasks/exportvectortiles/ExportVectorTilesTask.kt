package com.sytenix.tasks.exportvectortiles

import com.sytenix.ApiKeyResource
import com.sytenix.ApiKeyResourceImpl
import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.geometry.Geometry
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.jni.CoreExportVectorTilesTask
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.PortalItem
import com.sytenix.mapping.layers.vectortiles.VectorTileSourceInfo
import java.util.concurrent.CancellationException

/**
 * ExportVectorTilesTask provides methods to export vector tiles (and associated item resources) within a
 * given extent and for a specified range of levels of detail (LODs).
 * It can also be used to export an item resource cache (containing
 * only item resources).
 *
 * @param coreExportVectorTilesTask The core implementation.
 */
public class ExportVectorTilesTask internal constructor(internal val coreExportVectorTilesTask: CoreExportVectorTilesTask) :
    ApiKeyResource by ApiKeyResourceImpl(coreExportVectorTilesTask),
    Loadable by LoadableImplWithCore(coreExportVectorTilesTask) {
    /**
     * Creates a ExportVectorTilesTask from a PortalItem.
     *
     * @param portalItem A vector tile layer item in the portal.
     */
    public constructor(portalItem: PortalItem): this(CoreExportVectorTilesTask(portalItem.corePortalItem)) {
        // Seeds the cache so the portalItem getter returns this same instance instead of
        // converting the core portal item into a new wrapper.
        this._portalItem = portalItem
    }

    /**
     * Creates a ExportVectorTilesTask from a URL.
     *
     * @param url The URL to a vector tiled layer.
     */
    public constructor(url: String): this(CoreExportVectorTilesTask(url))

    /**
     * Gets the vector tile source information.
     */
    public val vectorTileSourceInfo: VectorTileSourceInfo
        get() = _vectorTileSourceInfo
            ?: VectorTileSourceInfo.Factory.convertToPublic(coreExportVectorTilesTask.vectorTileSourceInfo)!!
                .also { _vectorTileSourceInfo = it }

    /**
     * Null until vectorTileSourceInfo is first read. The getter then converts the core value once
     * and keeps it, so later reads return the same instance.
     */
    private var _vectorTileSourceInfo: VectorTileSourceInfo? = null


    /**
     * Gets the item of the vector tile layer if the task is created with a portal
     * item, otherwise null.
     */
    public val portalItem: PortalItem?
        get() = _portalItem
            ?: PortalItem.Factory.convertToPublic(coreExportVectorTilesTask.portalItem)
                .also { _portalItem = it }

    /**
     * Stays null for a task built from a URL until portalItem is read. If that conversion yields
     * null, the null is stored and the conversion runs again on the next read.
     */
    private var _portalItem: PortalItem? = null

    /**
     * Gets the URL of a vector tile layer item or a URL referencing a vector tile layer hosted on an
     * ArcGIS Server.
     */
    public val url: String?
        get() = coreExportVectorTilesTask.url

    /**
     * Creates a ExportVectorTilesJob for the specified areaOfInterest and maxLevel considering also the
     * TileStoreFormat. If areaOfInterest exceeds the vectorTileSourceInfo's extent then this is clipped
     * and this updated value will be shown in the job messages.
     *
     * Note: Exporting vector tiles with a downloadFilePath set, does not support exporting an Extent that crosses the
     * antimeridian, and the Parameters.areaOfInterest overload should be used instead.
     *
     * @param parameters The parameters to define the export job.
     * @param downloadFilePath The full download path of the directory that will contain the generated files for the export job
     * @return ExportVectorTilesJob
     */
    public fun createExportVectorTilesJob(
        parameters: ExportVectorTilesParameters,
        downloadFilePath: String,
    ): ExportVectorTilesJob =
        ExportVectorTilesJob.Factory.convertToPublic(
            coreExportVectorTilesTask.exportVectorTiles(parameters.coreExportVectorTilesParameters, downloadFilePath)
        )!!

    /**
     * Creates a ExportVectorTilesJob for the specified areaOfInterest and maxLevel considering also the
     * TileStoreFormat. If areaOfInterest exceeds the vectorTileSourceInfo's extent then this is clipped
     * and this updated value will be shown in the job messages.
     *
     * @param parameters The parameters to define the export job.
     * @param vectorTileCachePath The full path where the generated vector tile cache (.vtpk) will be stored
     * @param itemResourceCachePath The full path where the generated item resource cache (.vtpk) will be stored
     * @return ExportVectorTilesJob
     */
    public fun createExportVectorTilesJob(
        parameters: ExportVectorTilesParameters,
        vectorTileCachePath: String,
        itemResourceCachePath: String,
    ): ExportVectorTilesJob =
        ExportVectorTilesJob.Factory.convertToPublic(
            coreExportVectorTilesTask.exportVectorTilesWithItemResourceCache(
                parameters.coreExportVectorTilesParameters, vectorTileCachePath, itemResourceCachePath
            )
        )!!

    /**
     * Returns a ExportVectorTilesParameters object, with its properties set to defaults as specified
     * in REST API. If areaOfInterest exceeds the vectorTileSourceInfo's extent then this is clipped.
     * maxScale is optional and it's used to set the max LOD scale. If it's not set (0.0) then the original maxScale defined in the VectorTileSourceInfo will be used.
     *
     * @param areaOfInterest The extent to be generated, must be in SpatialReference.wgs84
     * @param maxScale The minimum map scale to be exported
     * @return Result return the default ExportVectorTilesParameters in success case
     */
    public suspend fun createDefaultExportVectorTilesParameters(
        areaOfInterest: Geometry,
        maxScale: Double,
    ): Result<ExportVectorTilesParameters> {
        // runCatching also catches CancellationException, so the check below has to rethrow it.
        // Otherwise cancelling the caller would arrive as an ordinary failed Result and the
        // coroutine would carry on.
        val result = runCatching {
            // If the core returns no task wrapper, this throws NullPointerException, which
            // runCatching turns into a failed Result rather than a crash.
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreExportVectorTilesTask.createDefaultExportVectorTilesParametersAsync(
                    areaOfInterest.coreGeometry, maxScale
                )
            )!!
            // Suspends until the core task finishes. A null parameters conversion also throws here
            // and ends up as a failure.
            wrapper.await { coreElement ->
                ExportVectorTilesParameters.Factory.convertToPublic(coreElement.valueAsExportVectorTilesParameters)!!
            }
        }
        // Cancellation is rethrown instead of being returned as a failed result
        val exception = result.exceptionOrNull()
        if (exception is CancellationException) throw exception
        // Any other exception, including null conversions, reaches the caller as Result.failure
        // and is never thrown.
        return result
    }

    /**
     * Creates an ExportVectorTilesJob to generate an ItemResourceCache from a url or
     * ArcGIS portal vector tile layer item without generating an VectorTileCache.
     *
     * @param itemResourceCachePath The full download path of the directory that will contain the generated .vtpk files for the export job
     * @return ExportVectorTilesJob
     */
    public fun createExportStyleResourceCacheJob(itemResourceCachePath: String): ExportVectorTilesJob =
        ExportVectorTilesJob.Factory.convertToPublic(
            coreExportVectorTilesTask.exportStyleResourceCache(itemResourceCachePath)
        )!!


    /**
     * Gets whether the vector tile layer item has style resources.
     */
    public val hasStyleResources: Boolean
        get() = coreExportVectorTilesTask.hasStyleResources

    /**@suppress*/
    public object Factory : WrappingFactory<CoreExportVectorTilesTask, ExportVectorTilesTask>(::ExportVectorTilesTask)
}
