package com.sytenix.raster

import com.sytenix.data.GeoPackage
import com.sytenix.internal.jni.CoreGeoPackageRaster
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A raster created from a GeoPackage item.
 */
public class GeoPackageRaster internal constructor(
    internal val coreGeoPackageRaster: CoreGeoPackageRaster
) : Raster(coreGeoPackageRaster) {

    /**
     * Returns the description for this GeoPackageRaster.
     */
    public val description: String
        @JvmName("getDescription")
        get() = coreGeoPackageRaster.description

    /**
     * The GeoPackage that contains this GeoPackageRaster.
     */
    public val geoPackage: GeoPackage
        @JvmName("getGeoPackage")
        get() {
            // The first read wraps the core GeoPackage and caches it, so later reads return the
            // same wrapper instance.
            return _geoPackage ?: GeoPackage.Factory.convertToPublic(coreGeoPackageRaster.geoPackage)!!
                .also { _geoPackage = it }
        }
    /**
     * Stays null until geoPackage is first read and is never cleared afterwards.
     */
    private var _geoPackage: GeoPackage? = null

    /**
     * Static factory object
     */
    internal object Factory : WrappingFactory<CoreGeoPackageRaster, GeoPackageRaster>(
        ::GeoPackageRaster
    )
}
