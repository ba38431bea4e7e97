package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreStrokeSymbolLayerCapStyle

/** The types of cap types available for the cap styles of a [StrokeSymbolLayer].
 *
 * @property coreStrokeSymbolLayerCapStyle An associated core enum type
 */
public sealed class StrokeSymbolLayerCapStyle(
    internal val coreStrokeSymbolLayerCapStyle: CoreStrokeSymbolLayerCapStyle
) {

    /**
     * Butt line ends.
     */
    public object Butt : StrokeSymbolLayerCapStyle(CoreStrokeSymbolLayerCapStyle.BUTT)

    /**
     * Rounded line ends.
     */
    public object Round : StrokeSymbolLayerCapStyle(CoreStrokeSymbolLayerCapStyle.ROUND)

    /**
     * Square line ends.
     */
    public object Square : StrokeSymbolLayerCapStyle(CoreStrokeSymbolLayerCapStyle.SQUARE)

    /**
     * Every core value maps to a singleton object, so identity comparison of cap styles is
     * reliable.
     */
    internal object Factory {
        /**
         * Convert the provided [CoreStrokeSymbolLayerCapStyle] to the public API [StrokeSymbolLayerCapStyle]
         */
        fun convertToPublic(coreStrokeSymbolLayerCapStyle: CoreStrokeSymbolLayerCapStyle): StrokeSymbolLayerCapStyle =
            when (coreStrokeSymbolLayerCapStyle) {
                // This when expression has no else branch. A new core cap value will not compile
                // until it is mapped here.
                CoreStrokeSymbolLayerCapStyle.BUTT -> Butt
                CoreStrokeSymbolLayerCapStyle.ROUND -> Round
                CoreStrokeSymbolLayerCapStyle.SQUARE -> Square
            }
    }
}
