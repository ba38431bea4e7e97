package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolAngleAlignment

/**
 * Defines the type of symbol angle alignment.
 */
public sealed class SymbolAngleAlignment private constructor(
    internal val coreSymbolAngleAlignment: CoreSymbolAngleAlignment) {

    /**
     * Specifies that the symbol's angle should be aligned to the map.
     */
    public object Map: SymbolAngleAlignment(CoreSymbolAngleAlignment.MAP)

    /**
     * Specifies that the symbol's angle should always be aligned to the screen, not the map.
     */
    public object Screen: SymbolAngleAlignment(CoreSymbolAngleAlignment.SCREEN)

    /**
     * @suppress
     */
    public object Factory {
        /**
         * Each core value maps to one singleton object. With no else branch, an added core value
         * needs its own branch here before this compiles.
         */
        public fun convertToPublic(coreSymbolAngleAlignment: CoreSymbolAngleAlignment): SymbolAngleAlignment = when (
            coreSymbolAngleAlignment
        ) {
            CoreSymbolAngleAlignment.MAP -> Map
            CoreSymbolAngleAlignment.SCREEN -> Screen
        }
    }
}
