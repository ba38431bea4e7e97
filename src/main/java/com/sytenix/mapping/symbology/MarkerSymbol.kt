package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreMarkerSymbol

/**
 * A sealed class that represents the base functionality shared among symbols that contain a single marker, used to
 * display 2D points in a MapView or to draw start and end vertices of polylines.
 */
public sealed class MarkerSymbol(
    internal val coreMarkerSymbol: CoreMarkerSymbol,
) : Symbol(coreMarkerSymbol) {

    /**
     * Wraps a clone of the core symbol rather than this wrapper's core. The cast and !! assume the
     * clone is a marker symbol and that Factory always returns a wrapper.
     */
    override fun clone(): MarkerSymbol =
        Factory.convertToPublic(coreMarkerSymbol.clone() as CoreMarkerSymbol)!!

    /**
     * Equality follows the wrapped core objects, not wrapper identity, so two wrappers around
     * equal core symbols compare equal. Any other value, null included, is unequal.
     */
    override fun equals(other: Any?): Boolean =
        when (other) {
            is MarkerSymbol -> {
                coreMarkerSymbol == other.coreMarkerSymbol
            }
            else -> { false }
        }

    /**
     * The angle of the symbol in degrees, rotated counter-clockwise from the X-axis of the symbol's marker.
     */
    public var angle: Float
        get() = coreMarkerSymbol.angle
        set(value) {
            coreMarkerSymbol.angle = value
        }

    /**
     * Angle alignment determines if a Symbol's angle is applied relative to the screen or the geographic surface.
     */
    public var angleAlignment: SymbolAngleAlignment
        get() = SymbolAngleAlignment.Factory.convertToPublic(coreMarkerSymbol.angleAlignment)
        set(value) {
            // Only the enum's core counterpart is stored, and the getter converts it back on every
            // read.
            coreMarkerSymbol.angleAlignment = value.coreSymbolAngleAlignment
        }

    /**
     * The X-axis leader offset of the symbol's marker from its point location.
     */
    public var leaderOffsetX: Float
        get() = coreMarkerSymbol.leaderOffsetX
        set(value) {
            coreMarkerSymbol.leaderOffsetX = value
        }

    /**
     * The Y-axis leader offset of the symbol's marker from its point location.
     */
    public var leaderOffsetY: Float
        get() = coreMarkerSymbol.leaderOffsetY
        set(value) {
            coreMarkerSymbol.leaderOffsetY = value
        }

    /**
     * The X-axis offset of the symbol marker from its point location.
     */
    public var offsetX: Float
        get() = coreMarkerSymbol.offsetX
        set(value) {
            coreMarkerSymbol.offsetX = value
        }

    /**
     * The Y-axis offset of the symbol marker from its point location.
     */
    public var offsetY: Float
        get() = coreMarkerSymbol.offsetY
        set(value) {
            coreMarkerSymbol.offsetY = value
        }

    /**
     * Factory maps a core marker symbol to its concrete public subclass.
     */
    public companion object Factory : MarkerSymbolFactory()
}
