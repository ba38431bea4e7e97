package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleFillSymbolStyle

/**
 * The style of the [SimpleFillSymbol] for rendering its geometry.
 */
public sealed class SimpleFillSymbolStyle(
    @get:JvmSynthetic internal val coreSimpleFillSymbolStyle: CoreSimpleFillSymbolStyle
) {
    /**
     * A style that represents a backward diagonal pattern.
     */
    public object BackwardDiagonal : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.BACKWARDDIAGONAL)

    /**
     * A style that represents a cross pattern.
     */
    public object Cross : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.CROSS)

    /**
     * A style used for rendering diagonal cross patterns.
     */
    public object DiagonalCross : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.DIAGONALCROSS)

    /**
     * A style used for rendering forward diagonal patterns.
     */
    public object ForwardDiagonal : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.FORWARDDIAGONAL)

    /**
     * A style that indicates horizontally patterned fill symbols.
     */
    public object Horizontal : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.HORIZONTAL)

    /**
     * A style that indicates a null fill symbol.
     */
    public object Null : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.NULL)

    /**
     * A style that indicates a solid fill symbol.
     */
    public object Solid : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.SOLID)

    /**
     * A style that indicates a vertical pattern.
     */
    public object Vertical : SimpleFillSymbolStyle(CoreSimpleFillSymbolStyle.VERTICAL)

    /**
     * Converts a core style to its singleton object. It is used by SimpleFillSymbol.style, so
     * every core value must map here.
     */
    internal object Factory {
        fun convertToPublic(coreSimpleFillSymbolStyle: CoreSimpleFillSymbolStyle): SimpleFillSymbolStyle {
            // This when is exhaustive without an else branch. A CoreSimpleFillSymbolStyle value
            // added later breaks the build until it is mapped, rather than failing at run time.
            return when(coreSimpleFillSymbolStyle) {
                CoreSimpleFillSymbolStyle.BACKWARDDIAGONAL -> BackwardDiagonal
                CoreSimpleFillSymbolStyle.CROSS -> Cross
                CoreSimpleFillSymbolStyle.DIAGONALCROSS -> DiagonalCross
                CoreSimpleFillSymbolStyle.FORWARDDIAGONAL -> ForwardDiagonal
                CoreSimpleFillSymbolStyle.HORIZONTAL -> Horizontal
                // Null is the style object for an empty fill, not a Kotlin null reference. This
                // function never returns null.
                CoreSimpleFillSymbolStyle.NULL -> Null
                CoreSimpleFillSymbolStyle.SOLID -> Solid
                CoreSimpleFillSymbolStyle.VERTICAL -> Vertical
            }
        }
    }
}
