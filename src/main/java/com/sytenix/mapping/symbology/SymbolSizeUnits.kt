package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSymbolSizeUnits

/**
 * describes available units for symbol size of symbols.
 */
public sealed class SymbolSizeUnits(internal val coreSymbolSizeUnits: CoreSymbolSizeUnits) {

    /**
     * size is described in device independent pixels (dips)
     */
    public object Dips : SymbolSizeUnits(CoreSymbolSizeUnits.DIPS)

    /**
     * size is described in meters map units
     */
    public object Meters : SymbolSizeUnits(CoreSymbolSizeUnits.METERS)

    internal object Factory {

        /**
         * The when has no else branch, so each core value must map to exactly one of the singleton
         * objects.
         */
        internal fun convertToPublic(coreSymbolSizeUnits: CoreSymbolSizeUnits) =
            when (coreSymbolSizeUnits) {
                CoreSymbolSizeUnits.DIPS -> Dips
                CoreSymbolSizeUnits.METERS -> Meters
            }

    }
}
