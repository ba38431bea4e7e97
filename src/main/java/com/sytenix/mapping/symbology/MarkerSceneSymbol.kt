package com.sytenix.mapping.symbology

import com.sytenix.Color
import com.sytenix.internal.jni.CoreMarkerSceneSymbol

/**
 * A sealed class that represents the base functionality shared among scene point symbols.
 */
public sealed class MarkerSceneSymbol(
    internal val coreMarkerSceneSymbol: CoreMarkerSceneSymbol,
) : Symbol(coreMarkerSceneSymbol) {

    /**
     * Wraps a clone of the core symbol, never this wrapper's own core, in a new public symbol
     * through Factory. The cast and !! assume the core clone is a marker scene symbol and that
     * Factory always returns a wrapper.
     */
    override fun clone(): MarkerSceneSymbol =
        Factory.convertToPublic(coreMarkerSceneSymbol.clone() as CoreMarkerSceneSymbol)!!

    /**
     * The [SceneSymbolAnchorPosition] specifying the position of the marker (e.g. Center, Top or Bottom) relative to the point geometry.
     */
    public var anchorPosition: SceneSymbolAnchorPosition
        get() = SceneSymbolAnchorPosition.Factory.convertToPublic(coreMarkerSceneSymbol.anchorPosition)
        set(value) {
            // This wrapper keeps no copy of the properties. Every setter writes straight to the
            // core symbol, and every getter reads back from it and converts each time.
            coreMarkerSceneSymbol.anchorPosition = value.coreSceneSymbolAnchorPosition
        }

    /**
     * The color of this symbol.
     */
    public var color: Color
        get() = Color.Factory.convertToPublic(coreMarkerSceneSymbol.color)!!
        set(value) {
            coreMarkerSceneSymbol.color = value.coreColor
        }

    /**
     * Depth of the symbol in meters.
     */
    public var depth: Double
        get() = coreMarkerSceneSymbol.depth
        set(value) {
            coreMarkerSceneSymbol.depth = value
        }

    /**
     * The heading in degrees.
     */
    public var heading: Float
        get() = coreMarkerSceneSymbol.heading
        set(value) {
            coreMarkerSceneSymbol.heading = value
        }

    /**
     * Height of the symbol in meters.
     */
    public var height: Double
        get() = coreMarkerSceneSymbol.height
        set(value) {
            coreMarkerSceneSymbol.height = value
        }

    /**
     * The pitch in degrees.
     */
    public var pitch: Float
        get() = coreMarkerSceneSymbol.pitch
        set(value) {
            coreMarkerSceneSymbol.pitch = value
        }

    /**
     * The roll of the symbol in degrees.
     */
    public var roll: Float
        get() = coreMarkerSceneSymbol.roll
        set(value) {
            coreMarkerSceneSymbol.roll = value
        }

    /**
     * Width of the symbol in meters.
     */
    public var width: Double
        get() = coreMarkerSceneSymbol.width
        set(value) {
            coreMarkerSceneSymbol.width = value
        }

    /**
     * Factory turns a core marker scene symbol into its concrete public subclass. It is the
     * conversion clone relies on above.
     */
    public companion object Factory: MarkerSceneSymbolFactory()
}
