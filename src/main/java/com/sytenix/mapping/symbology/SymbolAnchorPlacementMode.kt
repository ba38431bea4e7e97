package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolAnchorPlacementMode

/**
 * Defines the type of SymbolAnchor placement mode.
 */
public sealed class SymbolAnchorPlacementMode private constructor(
    internal val coreSymbolAnchorPlacementMode: CoreSymbolAnchorPlacementMode) {

    /**
     * Specifies that the symbol anchor locations should not be rounded to whole number values.
     * This is also known as half-pixel mode. When half-pixel mode is on, the symbol anchor
     * Location is aligned to the nearest grid line. The grid line is 1 pixel wide/tall and
     * is offset by half a pixel to ensure the Location is centered on a pixel.
     */
    public object Absolute: SymbolAnchorPlacementMode(CoreSymbolAnchorPlacementMode.ABSOLUTE)

    /**
     * Specifies that the symbol's anchor X/Y values are defined relative to the symbol's
     * size. Therefore, an X/Y value of 0 specifies the left edge of the symbol, an X/Y value
     * of 0.5 specifies the center of the symbol, and a X/Y value of 1.0 specifies the right
     * edge of the symbol.
     */
    public object Relative: SymbolAnchorPlacementMode(CoreSymbolAnchorPlacementMode.RELATIVE)

    /**
     * @suppress
     */
    public object Factory {
        /**
         * Maps each core value to its shared singleton, so results can be compared by identity.
         * The when has no else branch, so a new core value fails to compile until a branch is
         * added.
         */
        public fun convertToPublic(coreSymbolAnchorPlacementMode: CoreSymbolAnchorPlacementMode): SymbolAnchorPlacementMode = when (
            coreSymbolAnchorPlacementMode
        ) {
            CoreSymbolAnchorPlacementMode.ABSOLUTE -> Absolute
            CoreSymbolAnchorPlacementMode.RELATIVE -> Relative
        }
    }
}
