package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleLineSymbolMarkerPlacement

/**
 * Defines locations on an ArcGISSimpleLineSymbol where markers will be drawn.
 */
public sealed class SimpleLineSymbolMarkerPlacement(
    internal val coreSimpleLineSymbolMarkerPlacement: CoreSimpleLineSymbolMarkerPlacement
) {

    /**
     * Markers will be placed at the beginning of the line.
     */
    public object Begin : SimpleLineSymbolMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement.BEGIN)

    /**
     * Markers will be placed at the end of the line.
     */
    public object End : SimpleLineSymbolMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement.END)

    /**
     * Markers will be placed at both the beginning and end of the line.
     */
    public object BeginAndEnd :
        SimpleLineSymbolMarkerPlacement(CoreSimpleLineSymbolMarkerPlacement.BEGINANDEND)

    /**
     * Maps core placement values back to the public singletons, so a result can be compared by
     * identity with Begin, End or BeginAndEnd.
     */
    internal object Factory {
        fun convertToPublic(
            coreSimpleLineSymbolMarkerPlacement: CoreSimpleLineSymbolMarkerPlacement
        ): SimpleLineSymbolMarkerPlacement {
            // This when is an expression over an enum with no else branch, so a new core constant
            // without a branch here fails to compile.
            return when (coreSimpleLineSymbolMarkerPlacement) {
                CoreSimpleLineSymbolMarkerPlacement.BEGIN -> Begin

                CoreSimpleLineSymbolMarkerPlacement.END -> End

                CoreSimpleLineSymbolMarkerPlacement.BEGINANDEND -> BeginAndEnd
            }
        }
    }
}
