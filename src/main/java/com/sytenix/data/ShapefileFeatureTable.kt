package com.sytenix.data

import com.sytenix.internal.jni.CoreShapefileFeatureTable
import com.sytenix.internal.wrapping.WrapperCachingFactory

/**
 * Provides access to features in a shapefile.
 */
public class ShapefileFeatureTable : FeatureTable {
    /**
     * The base constructor always gets false. Caching, when asked for, is done here under this
     * subclass's own factory. The public constructor passes true.
     */
    internal constructor(coreShapefileFeatureTable: CoreShapefileFeatureTable, addToCache: Boolean) : super(coreShapefileFeatureTable, false) {
        this.coreShapefileFeatureTable = coreShapefileFeatureTable
        if (addToCache) Factory.cache(coreShapefileFeatureTable, this)
    }

    /**
     * Null means not yet fetched, so a null info from the core is looked up again on every read.
     */
    private var _info: ShapefileInfo? = null

    internal val coreShapefileFeatureTable: CoreShapefileFeatureTable

    /**
     * Release the underlying resources used by this ShapefileFeatureTable object.
     */
    public fun close() {
        coreShapefileFeatureTable.close()
    }

    /**
     * The shapefile info.
     */
    public val info: ShapefileInfo?
        get() {
            // The info wrapper is created on first access and reused after that.
            var info = _info
            if (info == null) {
                info = ShapefileInfo.Factory.convertToPublic(coreShapefileFeatureTable.info)
                _info = info
            }
            return info
        }

    /**
     * The path for the shapefile represented by this table.
     */
    public val path: String
        get() = coreShapefileFeatureTable.path

    /**
     * Indicates whether or not this shapefile has a spatial index.
     */
    public val spatialIndexEnabled: Boolean
        get() = coreShapefileFeatureTable.spatialIndexEnabled

    /**
     * Constructs a new ShapefileFeatureTable from a local shapefile.
     *
     * @param shapefilePath a path to a local shapefile
     */
    public constructor(shapefilePath: String) : this(CoreShapefileFeatureTable(shapefilePath), true)

    /**
     * A factory to create a [ShapefileFeatureTable] with a [CoreShapefileFeatureTable] instance.
     */
    internal object Factory :
        WrapperCachingFactory<CoreShapefileFeatureTable, ShapefileFeatureTable>(::ShapefileFeatureTable)
}
