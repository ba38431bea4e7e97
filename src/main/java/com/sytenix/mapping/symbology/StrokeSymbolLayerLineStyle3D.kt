package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreStrokeSymbolLayerLineStyle3D

/** The line styles a [StrokeSymbolLayer] can use when shown in 3D.
 *
 * @property coreStrokeSymbolLayerLineStyle3D An associated core enum type
 */
public sealed class StrokeSymbolLayerLineStyle3D(
    internal val coreStrokeSymbolLayerLineStyle3D: CoreStrokeSymbolLayerLineStyle3D
) {

    /**
     * The tube line style.
     */
    public object Tube : StrokeSymbolLayerLineStyle3D(CoreStrokeSymbolLayerLineStyle3D.TUBE)

    /**
     * The strip line style.
     */
    public object Strip : StrokeSymbolLayerLineStyle3D(CoreStrokeSymbolLayerLineStyle3D.STRIP)

    /**
     * Each core value maps to a singleton object, so the same instance comes back every time.
     */
    internal object Factory {
        /**
         * Convert the provided [CoreStrokeSymbolLayerLineStyle3D] to the public API [StrokeSymbolLayerLineStyle3D]
         */
        fun convertToPublic(coreStrokeSymbolLayerLineStyle3D: CoreStrokeSymbolLayerLineStyle3D): StrokeSymbolLayerLineStyle3D =
            when (coreStrokeSymbolLayerLineStyle3D) {
                // There is no else branch, so adding a core line style forces a new mapping here
                // before the code compiles.
                CoreStrokeSymbolLayerLineStyle3D.TUBE -> Tube
                CoreStrokeSymbolLayerLineStyle3D.STRIP -> Strip
            }
    }
}
