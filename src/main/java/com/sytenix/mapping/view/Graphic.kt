package com.sytenix.mapping.view

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreGraphic
import com.sytenix.internal.platformextensions.createCoreDictionary
import com.sytenix.internal.wrapping.WrapperCachingFactory
import com.sytenix.mapping.GeoElement
import com.sytenix.mapping.symbology.Symbol

/**
 * A Graphic represents an item capable of displaying on a [MapView], [SceneView]
 * or [GraphicsOverlay].
 *
 * A graphic may have a [geometry] representing spatial location, may have a [symbol] to determine
 * its shape and appearance, and may have a set of [attributes] specifically associated with the graphic.
 */
public class Graphic
/**
 * Wraps a core graphic. When addToCache is true, this wrapper is registered in Factory's cache
 * under coreGraphic during construction.
 */
internal constructor(
    internal val coreGraphic: CoreGraphic,
    addToCache: Boolean
) : GeoElement {
    // These fields hold the public wrappers. They are filled on first read or by a setter. A null
    // geometry or symbol means the getter converts from the core graphic again.
    private lateinit var _attributes: MutableDictionaryImpl<String, Any>
    private var _geometry: Geometry? = null
    private var _symbol: Symbol? = null

    init {
        if (addToCache) {
            Factory.cache(coreGraphic, this)
        }
    }

    /**
     * @param geometry, geometry
     * @param attributes, attributes
     * @param symbol, symbol
     */
    public constructor(
        geometry: Geometry? = null,
        attributes: Map<String, Any> = emptyMap(),
        symbol: Symbol? = null,
    ) : this(
        CoreGraphic(
            geometry?.coreGeometry,
            attributes.createCoreDictionary(
                CoreElementType.STRING,
                CoreElementType.VARIANT
            ),
            symbol?.coreSymbol
        ),
        addToCache = true
    ) {
        // Keeps the caller's symbol so the getter returns this same instance. Geometry is not
        // stored here, so it is converted from the core graphic on its first read.
        _symbol = symbol
    }

    /**
     * @param geometry, geometry
     * @param symbol, symbol
     */
    public constructor(geometry: Geometry?, symbol: Symbol?) : this(
        CoreGraphic(geometry?.coreGeometry, symbol?.coreSymbol),
        addToCache = true
    ) {
        _symbol = symbol
    }

    /**
     * Attributes associated with the Graphic.
     */
    public override val attributes: Map<String, Any>
        get() {
            // Converted once on first access. Later reads return the same map and do not query the
            // core graphic again.
            if (!::_attributes.isInitialized) {
                _attributes = coreGraphic.attributes.convertToPublic()
            }
            return _attributes
        }

    /**
     * The geometry of the feature. May be null.
     */
    public override var geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreGraphic.geometry).also { _geometry = it }
        set(value) {
            // The cached wrapper and the core graphic are updated together. This keeps later reads
            // consistent with what the core holds.
            _geometry = value
            coreGraphic.setGeometry(value?.coreGeometry)
        }

    /**
     * The [GraphicsOverlay] that this graphic belongs to. If this graphic does not
     * belong to an overlay, null will be returned.
     */
    public val graphicsOverlay: GraphicsOverlay?
        get() = GraphicsOverlay.Factory.convertToPublic(coreGraphic.graphicsOverlay)

    /**
     * The symbol of the graphic. May be null.
     */
    public var symbol: Symbol?
        get() = _symbol ?: Symbol.Factory.convertToPublic(coreGraphic.symbol).also { _symbol = it }
        set(value) {
            // Same as geometry: the cached wrapper is set before the core symbol is replaced.
            _symbol = value
            coreGraphic.setSymbol(value?.coreSymbol)
        }

    /**
     * To determine if the [GeoElement] is selected.
     */
    public var isSelected: Boolean
        get() = coreGraphic.isSelected
        set(value) { coreGraphic.isSelected = value }

    public var isVisible: Boolean
        get() = coreGraphic.isVisible
        set(value) { coreGraphic.isVisible = value }

    /**
     *  The z-index of the graphic within the graphics overlay.
     */
    public var zIndex: Int
        get() = coreGraphic.zIndex
        set(value) {
            coreGraphic.zIndex = value
        }

    /**
     * Sets the point geometry for the feature.
     *
     * @param x X coordinate
     * @param y Y coordinate
     * @param z Z coordinate
     * @param m M value
     * @param hasZ Has a Z coordinate
     * @param hasM Has an M value
     * @param spatialReference Spatial reference
     */
    internal fun setPointGeometry(
        x: Double,
        y: Double,
        z: Double,
        m: Double,
        hasZ: Boolean,
        hasM: Boolean,
        spatialReference: SpatialReference?
    ): Unit = coreGraphic.setPointGeometry(x, y, z, m, hasZ, hasM, spatialReference?.coreSpatialReference)

    /**
     * @suppress
     */
    public object Factory : WrapperCachingFactory<CoreGraphic, Graphic>(
        { coreGraphic, addToCache -> Graphic(coreGraphic, addToCache) }
    )
}
