package com.sytenix.data

import com.sytenix.internal.jni.CoreFeatureTableType

/**
 * This enumeration lists the type of the various feature tables supported.
 */
public sealed class FeatureTableType(internal val coreFeatureTableType: CoreFeatureTableType) {

    /**
     * The feature table type is unknown. This will be the value for any feature table that
     * does not have its own corresponding type in this list.
     */
    public object Unknown : FeatureTableType(CoreFeatureTableType.UNKNOWN)

    /**
     * A regular feature table.
     */
    public object FeatureTable : FeatureTableType(CoreFeatureTableType.FEATURETABLE)

    /**
     * A service feature table.
     */
    public object ServiceFeatureTable : FeatureTableType(CoreFeatureTableType.SERVICEFEATURETABLE)

    /**
     * A geodatabase feature table.
     */
    public object GeodatabaseFeatureTable : FeatureTableType(CoreFeatureTableType.GEODATABASEFEATURETABLE)

    /**
     * A feature collection table.
     */
    public object FeatureCollectionTable : FeatureTableType(CoreFeatureTableType.FEATURECOLLECTIONTABLE)

    /**
     * A shapefile feature table.
     */
    public object ShapefileFeatureTable : FeatureTableType(CoreFeatureTableType.SHAPEFILEFEATURETABLE)

    /**
     * A GeoPackage feature table.
     */
    public object GeoPackageFeatureTable : FeatureTableType(CoreFeatureTableType.GEOPACKAGEFEATURETABLE)

    /**
     * A WFS feature table.
     */
    public object WfsFeatureTable : FeatureTableType(CoreFeatureTableType.WFSFEATURETABLE)

    /**
     * An OGC API - Features feature collection table.
     */
    public object OgcFeatureCollectionTable : FeatureTableType(CoreFeatureTableType.OGCFEATURECOLLECTIONTABLE)

    internal object Factory {
        fun convertToPublic(coreFeatureTableType: CoreFeatureTableType) =
            when(coreFeatureTableType){
                // Only UNKNOWN maps to Unknown; no other core value falls back to it.
                CoreFeatureTableType.UNKNOWN -> Unknown
                CoreFeatureTableType.FEATURETABLE -> FeatureTable
                CoreFeatureTableType.SERVICEFEATURETABLE -> ServiceFeatureTable
                CoreFeatureTableType.GEODATABASEFEATURETABLE -> GeodatabaseFeatureTable
                CoreFeatureTableType.FEATURECOLLECTIONTABLE -> FeatureCollectionTable
                CoreFeatureTableType.SHAPEFILEFEATURETABLE -> ShapefileFeatureTable
                CoreFeatureTableType.GEOPACKAGEFEATURETABLE -> GeoPackageFeatureTable
                CoreFeatureTableType.WFSFEATURETABLE -> WfsFeatureTable
                CoreFeatureTableType.OGCFEATURECOLLECTIONTABLE -> OgcFeatureCollectionTable
            }
    }
}
