package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbolLayer

/**
 * A sealed class representing a marker symbol layer, used to display 2D points.
 */
public sealed class MarkerSymbolLayer(
    internal val coreMarkerSymbolLayer: CoreMarkerSymbolLayer,
) : SymbolLayer(coreMarkerSymbolLayer) {

    /**
     * Holds the anchor wrapper once it exists. It is null until the anchor is first read or set.
     */
    private var _anchor: SymbolAnchor? = null

    override fun clone(): MarkerSymbolLayer =
        Factory.convertToPublic(coreMarkerSymbolLayer.clone() as CoreMarkerSymbolLayer)!!

    /**
     * Returns the position of the symbol relative to the base or anchor of the symbol.
     */
    public var anchor: SymbolAnchor
        get() = _anchor ?: SymbolAnchor.Factory.convertToPublic(coreMarkerSymbolLayer.anchor)!!.also {
            // The first read converts the core anchor once and keeps it, so later reads return the
            // same SymbolAnchor instance.
            _anchor = it
        }
        set(value) {
            // The cached wrapper and the core are updated together, so the getter returns the very
            // anchor that was last set.
            _anchor = value
            coreMarkerSymbolLayer.anchor = value.coreSymbolAnchor
        }

    /**
     * The angle of the symbol in degrees, rotated counter-clockwise from the X-axis of the symbol's drawing space.
     */
    public var heading: Double
        get() = coreMarkerSymbolLayer.heading
        set(value) { coreMarkerSymbolLayer.heading = value }

    /**
     * The X-axis offset of the marker from its point location.
     */
    public var offsetX: Double
        get() = coreMarkerSymbolLayer.offsetX
        set(value) { coreMarkerSymbolLayer.offsetX = value }

    /**
     * The Y-axis offset of the marker from its point location.
     */
    public var offsetY: Double
        get() = coreMarkerSymbolLayer.offsetY
        set(value) { coreMarkerSymbolLayer.offsetY = value }

    /**
     * The size of the marker in points.
     */
    public var size: Double
        get() = coreMarkerSymbolLayer.size
        set(value) { coreMarkerSymbolLayer.size = value }

    public companion object Factory : MarkerSymbolLayerFactory()
}
