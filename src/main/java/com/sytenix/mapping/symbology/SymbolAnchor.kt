package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolAnchor
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * An object that describes the location of the picture marker symbol relative to a geographic
 * point.
 *
 * @param x The x offset from the feature location to the symbol.
 * @param y The y offset from the feature location to the symbol.
 * @param placementMode The [SymbolAnchorPlacementMode] determines how the x and y values are
 * interpreted. For instance, when placementMode is Relative, the x and
 * y are relative to the symbol size.
 */
public class SymbolAnchor internal constructor(internal val coreSymbolAnchor: CoreSymbolAnchor) {

    /**
     * Builds a new core anchor from the values. With Relative, x and y are fractions of the
     * symbol's size, so (0.5, 0.5) places the anchor at the symbol's center and 0 marks the left
     * edge. With Absolute they are used as given.
     */
    public constructor(x: Double, y: Double, placementMode: SymbolAnchorPlacementMode) :
        this(CoreSymbolAnchor(x, y, placementMode.coreSymbolAnchorPlacementMode))

    /**
     * The [SymbolAnchorPlacementMode] determines how the x and y values are interpreted.
     * For instance, when placementMode is Relative, the x and y are relative to the symbol
     * size.
     */
    public val placementMode: SymbolAnchorPlacementMode
        get() = SymbolAnchorPlacementMode.Factory.convertToPublic(coreSymbolAnchor.placementMode)

    /**
     * The x offset from the feature location to the symbol.
     */
    public val x: Double
        get() = coreSymbolAnchor.x

    /**
     * The y offset from the feature location to the symbol.
     */
    public val y: Double
        get() = coreSymbolAnchor.y

    /**
     * @suppress
     */
    public object Factory : WrappingFactory<CoreSymbolAnchor, SymbolAnchor>(::SymbolAnchor)
}
