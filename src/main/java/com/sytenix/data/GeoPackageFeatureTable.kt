package com.sytenix.data

import com.sytenix.internal.jni.CoreGeoPackageFeatureTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * GeoPackageFeatureTable class derives from FeatureTable A feature table stores information about
 * features exhibiting the same data, attributes and spatial reference.  A FeatureTable contains a
 * schema describing its field names, types, and a primary key. GeoPackageFeatureTable also contains a description.
 */
public class GeoPackageFeatureTable : FeatureTable {

    /**
     * Filled on first read of geoPackage and reused afterwards, so the containing GeoPackage is
     * resolved through the factory only once per table wrapper.
     */
    private var _geoPackage: GeoPackage? = null
    internal val coreGeoPackageFeatureTable: CoreGeoPackageFeatureTable

    /**
     * The base constructor is given false. Caching, when requested, is done below under this
     * class's own Factory and core type.
     */
    internal constructor(
        coreGeoPackageFeatureTable: CoreGeoPackageFeatureTable,
        addToCache: Boolean
    ) : super(coreGeoPackageFeatureTable, false)
    {
            this.coreGeoPackageFeatureTable = coreGeoPackageFeatureTable
            if (addToCache) {
                Factory.cache(coreGeoPackageFeatureTable, this)
            }
        }

    /**
     * Gets the description of the feature table
     */
    public val description: String
        get() = coreGeoPackageFeatureTable.description

    /**
     * Gets the GeoPackage instance which contains this feature table.
     */
    public val geoPackage: GeoPackage
        get() {
            // This check is not synchronized. Two threads reading at the same time may each run
            // the lookup, and the last assignment wins.
            if (_geoPackage == null) {
                _geoPackage = GeoPackage.Factory.convertToPublic(coreGeoPackageFeatureTable.geoPackage)
            }
            // The field was set just above if it was null, so this only fails if the factory's
            // conversion gave no value.
            return _geoPackage!!
        }

    /**
     * The object that is responsible for caching and retrieving [GeoPackageFeatureTable]
     * instances.
     */
    internal object Factory : WrapperCachingFactory<CoreGeoPackageFeatureTable, GeoPackageFeatureTable>(::GeoPackageFeatureTable)
}
