package com.sytenix.raster

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreMosaicRule
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.Viewpoint

/**
 * These are predefined rules that describe how items are mosaicked together.
 */
public class MosaicRule internal constructor(
    internal val coreMosaicRule: CoreMosaicRule
) {
    /**
     * Instantiates an empty mosaic rule.
     */
    public constructor() : this(CoreMosaicRule())

    /**
     * Cache for the wrapper; null means not fetched yet, so while the core rule also has none,
     * every read asks the core rule again.
     */
    private var _itemRenderingRule: RenderingRule? = null

    /**
     * The rendering rule that describes how the schema of a mosaic dataset item is to be associated
     * with one or more processing steps.
     */
    public var itemRenderingRule: RenderingRule?
        get() {
            // Fills the cache only on first non-null conversion, so repeated reads return the same
            // RenderingRule instance.
            _itemRenderingRule ?: run {
                _itemRenderingRule = RenderingRule.Factory
                    .convertToPublic(coreMosaicRule.itemRenderingRule)
            }
            return _itemRenderingRule
        }
        set(value) {
            // Cache and core rule are updated together so a later get returns the object just set;
            // null clears both.
            _itemRenderingRule = value
            coreMosaicRule.itemRenderingRule = value?.coreRenderingRule
        }

    /**
     * Initialized on first read and then reused, so every read returns the same list instance.
     */
    private lateinit var _lockRasterIds: MutableListImpl<Long>

    /**
     * A list of IDs for rasters that will be used to compute the overlap area.
     */
    public val lockRasterIds: List<Long>
        get() {
            // Exposed as a read-only List, although the backing MutableListImpl is kept for the
            // lifetime of this rule.
            if (!::_lockRasterIds.isInitialized) {
                _lockRasterIds = coreMosaicRule.lockRasterIds.convertToPublic<Long>()
            }
            return _lockRasterIds
        }

    /**
     * The mosaic method that specifies the priority settings for intersecting rasters.
     */
    public var mosaicMethod: MosaicMethod
        get() = MosaicMethod.Factory.convertToPublic(coreMosaicRule.mosaicMethod)
        set(value) { coreMosaicRule.mosaicMethod = value.coreMosaicMethod }

    /**
     * The raster operation that specifies how the pixels within an intersecting area are resolved.
     */
    public var mosaicOperation: MosaicOperation
        get() = MosaicOperation.Factory.convertToPublic(coreMosaicRule.mosaicOperation)
        set(value) { coreMosaicRule.mosaicOperation = value.coreMosaicOperation }

    private lateinit var _rasterIds: MutableListImpl<Long>

    /**
     * A list of raster IDs.
     */
    public val rasterIds: List<Long>
        get() {
            // Converted once on first access; later reads return the same instance rather than a
            // new copy.
            if (!::_rasterIds.isInitialized) {
                _rasterIds = coreMosaicRule.rasterIds.convertToPublic<Long>()
            }
            return _rasterIds
        }

    /**
     * The name of the field with values that are used to sort the items.
     */
    public var sortField: String
        get() = coreMosaicRule.sortField
        set(value) { coreMosaicRule.sortField = value }

    /**
     * The preferred single value used to sort the field specified through the `sortField` property.
     */
    public var sortValue: String
        get() = coreMosaicRule.sortValue
        set(value) { coreMosaicRule.sortValue = value }

    /**
     * The viewpoint used by the mosaic rule.
     */
    private var _viewpoint: Viewpoint? = null
    /**
     * Same caching as itemRenderingRule: a cached null triggers a fresh core lookup on each read.
     */
    public var viewpoint: Viewpoint?
        get() {
            _viewpoint ?: run { _viewpoint = Viewpoint.Factory.convertToPublic(coreMosaicRule.viewpoint) }
            return _viewpoint
        }
        set(value) {
            // Setting null clears both the cache and the core viewpoint.
            _viewpoint = value
            coreMosaicRule.viewpoint = value?.coreViewpoint
        }

    /**
     * A definition query over the set of source rasters in a mosaic dataset that must be met for those
     * rasters to contribute data.
     */
    public var whereClause: String
        get() = coreMosaicRule.whereClause
        set(value) { coreMosaicRule.whereClause = value }

    /**
     * Specifies if the mosaicking order is ascending or descending.
     */
    public var isAscending: Boolean
        get() = coreMosaicRule.isAscending
        set(value) { coreMosaicRule.isAscending = value }

    /**
     * Wraps an existing CoreMosaicRule through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreMosaicRule, MosaicRule>(::MosaicRule)
}
