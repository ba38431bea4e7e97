package com.sytenix.data

import com.sytenix.Loadable
import com.sytenix.LoadableImplWithCore
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoPackage
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.raster.GeoPackageRaster

/**
 * A GeoPackage is an open, standards-based, platform-independent, portable,
 * self-describing, compact format for transferring geospatial data.
 *
 * A GeoPackage can contain multiple raster datasets and feature tables.
 */
public class GeoPackage internal constructor(
    internal val coreGeoPackage: CoreGeoPackage,
    addToCache: Boolean
) : Loadable by LoadableImplWithCore(coreGeoPackage) {

    init {
        if (addToCache) {
            // Registers this wrapper against its core object so that Factory lookups for the same
            // core object can return this instance. The public path-based constructor always
            // passes true.
            Factory.cache(coreGeoPackage, this)
        }
    }

    /**
     * Gets the absolute path to this GeoPackage file.
     */
    public val path: String
        get() = coreGeoPackage.path

    /**
     * Gets the feature tables in this GeoPackage.
     */
    public val geoPackageFeatureTables: List<GeoPackageFeatureTable>
        get() = coreGeoPackage.geoPackageFeatureTables.convertToPublic()

    /**
     * Gets the rasters in this GeoPackage.
     */
    public val geoPackageRasters: List<GeoPackageRaster>
        get() = coreGeoPackage.geoPackageRasters.convertToPublic()

    /**
     * Closes all connections to the file and cancels pending read and write operations. Once
     * closed, the GeoPackage and related objects should not be used.
     */
    public fun close() {
        // The feature tables and rasters returned above come from this same core GeoPackage.
        // Closing it ends their file access too.
        coreGeoPackage.close()
    }


    /**
     * Creates a new GeoPackage that opens the GeoPackage file at specified path.
     *
     * @param path the path to the GeoPackage file
     */
    public constructor(
        path: String
    ) : this(CoreGeoPackage(path), true)

    /**
     * The object that is responsible for caching and retrieving [GeoPackage]
     * instances.
     */
    internal object Factory : WrapperCachingFactory<CoreGeoPackage, GeoPackage>(::GeoPackage)
}
