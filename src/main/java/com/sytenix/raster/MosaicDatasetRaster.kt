package com.sytenix.raster

import com.sytenix.data.Geodatabase
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.CoreTaskWrapper
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMosaicDatasetRaster
import com.sytenix.internal.wrapping.WrappingFactory
import java.util.concurrent.CancellationException

/**
 * Raster based on mosaic dataset items.
 *
 * The mosaic dataset uses image dataset, image service, or other raster type as the source
 * to mosaic, display, and use raster data more efficiently. It is a seamless data structure
 * containing raster catalog items that can be mosaicked dynamically.
 */
public class MosaicDatasetRaster internal constructor(internal val coreMosaicDatasetRaster: CoreMosaicDatasetRaster)
    : Raster(coreMosaicDatasetRaster) {

    /**
     * Instantiates a mosaic raster from an existing mosaic dataset in a database.
     *
     * @param databasePath the path to an enterprise database that contains the mosaic dataset
     * @param name the name of the mosaic dataset
     */
    public constructor(
        databasePath: String,
        name: String
    ) : this(CoreMosaicDatasetRaster(
        databasePath,
        name
    ))

    /**
     * Adds rasters to the mosaic dataset.
     *
     * @param parameters the add rasters parameters
     */
    public suspend fun addRasters(parameters: AddRastersParameters): Result<Unit> {
        // runCatching turns any exception from starting or awaiting the task into a failed Result,
        // including CancellationException, which is then rethrown below.
        val result = runCatching<Unit> {
            // The !! throws NullPointerException inside runCatching if no wrapper comes back, so
            // the caller sees a failed Result, not a crash.
            val wrapper = CoreTaskWrapper.Factory.convertToPublic(
                coreMosaicDatasetRaster.addRasters(parameters.coreAddRastersParameters)
            )!!
            // Suspends until the core task completes; a task error is thrown here and captured as
            // the Result failure.
            wrapper.await()
        }
        // Cancellation is propagated instead of being reported as a failure.
        val exception = result.exceptionOrNull()
        if (exception != null && exception is CancellationException) {
            // Rethrowing keeps the caller's coroutine cancellation from being turned into an
            // ordinary failed Result.
            throw exception
        }
        return result
    }

    /**
     * Wraps a CoreMosaicDatasetRaster in a public MosaicDatasetRaster through the internal
     * constructor.
     */
    internal object Factory : WrappingFactory<CoreMosaicDatasetRaster, MosaicDatasetRaster>(::MosaicDatasetRaster)

    /**
     * Both create overloads use !!, so a null core result throws NullPointerException to the
     * caller instead of returning null.
     */
    public companion object {
        /**
         * Instantiates an empty mosaic dataset in a geodatabase.
         *
         * @param geodatabase Geodatabase where the mosaic dataset will be created in
         * @param name The name of the mosaic dataset
         * @param spatialReference The mosaic dataset's spatial reference, or null
         */
        public fun create(
            geodatabase: Geodatabase,
            name: String,
            spatialReference: SpatialReference? = null
        ): MosaicDatasetRaster = MosaicDatasetRaster.Factory.convertToPublic(
            CoreMosaicDatasetRaster.createWithGeodatabaseAndName(
                geodatabase.coreGeodatabase,
                name,
                spatialReference?.coreSpatialReference
            )
        )!!

        /**
         * Instantiates an empty mosaic dataset in an enterprise database.
         *
         * @param databasePath An enterprise database that contains the mosaic dataset
         * @param name The name of the mosaic dataset
         * @param spatialReference The mosaic dataset's spatial reference, or null
         */
        public fun create(
            databasePath: String,
            name: String,
            spatialReference: SpatialReference? = null
        ): MosaicDatasetRaster = MosaicDatasetRaster.Factory.convertToPublic(
            CoreMosaicDatasetRaster.createWithDatabasePathAndName(
                databasePath,
                name,
                spatialReference?.coreSpatialReference
            )
        )!!

        /**
         * Gets names of all mosaic datasets in a database.
         *
         * @param databasePath the path to an enterprise database
         * @return the names of all mosaic datasets in a database
         */
        public fun getNames(databasePath: String): List<String> {
            // The core name list is converted to a public List<String>; an empty database yields
            // whatever the core returns, with no extra filtering here.
            return CoreMosaicDatasetRaster
                .getNames(databasePath)
                .convertToPublic()
        }

        /**
         * Deletes a mosaic dataset.
         *
         * @param geodatabase geodatabase where the mosaic dataset is created
         * @param name name of the mosaic dataset
         */
        public fun remove(geodatabase: Geodatabase, name: String) {
            CoreMosaicDatasetRaster.remove(
                geodatabase.coreGeodatabase,
                name
            )
        }
    }
}
