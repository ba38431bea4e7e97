package com.sytenix.mapping.symbology

import com.sytenix.internal.jni.CoreSimpleLineSymbolStyle

/**
 * Defines the styles of a line representation on an ArcGISSimpleLineSymbol.
 */
public sealed class SimpleLineSymbolStyle (
    internal val coreSimpleLineSymbolStyle: CoreSimpleLineSymbolStyle
) {

    /**
     * Displays a dashed line.
     */
    public object Dash : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.DASH)

    /**
     * Displays a dash and dot alternating line.
     */
    public object DashDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.DASHDOT)

    /**
     * Displays a dash, dot, dot alternating line.
     */
    public object DashDotDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.DASHDOTDOT)

    /**
     * Displays a dot line.
     */
    public object Dot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.DOT)

    /**
     * Does not display a line.
     */
    public object Null : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.NULL)

    /**
     * Displays a solid line.
     */
    public object Solid : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SOLID)

    /**
     * Displays a long dashed line.
     */
    public object LongDash : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.LONGDASH)

    /**
     * Displays a long dash and dot alternating line.
     */
    public object LongDashDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.LONGDASHDOT)

    /**
     * Displays a short dashed line.
     */
    public object ShortDash : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SHORTDASH)

    /**
     * Displays a short dash and dot line.
     */
    public object ShortDashDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SHORTDASHDOT)

    /**
     * Displays a short dash, dot, dot line.
     */
    public object ShortDashDotDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SHORTDASHDOTDOT)

    /**
     * Displays a short dot line.
     */
    public object ShortDot : SimpleLineSymbolStyle(CoreSimpleLineSymbolStyle.SHORTDOT)

    /**
     * Reverses the mapping set by each object's constructor argument. Every core style maps to
     * exactly one public singleton, so a round trip through the core value returns the same
     * object.
     */
    internal object Factory {
        /**
         * The when expression has no else branch, so it must name every core constant. A core
         * style added without a matching object and branch fails to compile instead of falling
         * through.
         */
        fun convertToPublic(coreSimpleLineSymbolStyle: CoreSimpleLineSymbolStyle): SimpleLineSymbolStyle =
            when (coreSimpleLineSymbolStyle) {
                CoreSimpleLineSymbolStyle.DASH -> Dash

                CoreSimpleLineSymbolStyle.DASHDOT -> DashDot

                CoreSimpleLineSymbolStyle.DASHDOTDOT -> DashDotDot

                CoreSimpleLineSymbolStyle.DOT -> Dot

                // Null is an ordinary style object that draws no line, not a Kotlin null; this
                // function never returns null.
                CoreSimpleLineSymbolStyle.NULL -> Null

                CoreSimpleLineSymbolStyle.SOLID -> Solid

                CoreSimpleLineSymbolStyle.LONGDASH -> LongDash

                CoreSimpleLineSymbolStyle.LONGDASHDOT -> LongDashDot

                CoreSimpleLineSymbolStyle.SHORTDASH -> ShortDash

                CoreSimpleLineSymbolStyle.SHORTDASHDOT -> ShortDashDot

                CoreSimpleLineSymbolStyle.SHORTDASHDOTDOT -> ShortDashDotDot

                CoreSimpleLineSymbolStyle.SHORTDOT -> ShortDot
            }
    }
}
