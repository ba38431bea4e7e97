package com.sytenix.mapping.view

import com.sytenix.geometry.Geometry
import com.sytenix.geometry.Multipart
import com.sytenix.mapping.symbology.CompositeSymbol
import com.sytenix.mapping.symbology.MarkerSymbol
import com.sytenix.mapping.symbology.Symbol

/**
 * A LeaderPointOffset holds the calculated offset from the graphic location to where the label should be
 * displayed.
 */
internal class LeaderPointOffset(
    /**
     * The offset of the graphic symbol from the measured point.
     */
    var offset: DoubleXY = DoubleXY.zero,
    /**
     * Whether the symbol rotates with the map.
     */
    var rotatesWithGeoView: Boolean = false
) {
    companion object {
        /**
         * Creates a LeaderPointOffset for the given geometry.
         *
         * @param symbol the symbol for the LeaderPointOffset.
         * @param isStaticRendering whether the instance rotatesWithGeoView.
         */
        fun create(
            geometry: Geometry?,
            symbol: Symbol?,
            isStaticRendering: Boolean
        ): LeaderPointOffset {
            // Multipart geometries always get a zero offset that does not rotate, whatever the
            // symbol.
            return if (geometry is Multipart) {
                LeaderPointOffset()
            } else {
                // Only marker and composite symbols supply an offset. Any other symbol, or null,
                // returns the default zero, non-rotating offset early.
                val symbolLeaderPointOffset = when (symbol) {
                    is MarkerSymbol -> {
                        symbol.leaderPointOffset()
                    }
                    is CompositeSymbol -> {
                        symbol.leaderPointOffset()
                    }
                    else -> return LeaderPointOffset()
                }

                // Static rendering forces rotation with the view even when the symbol itself does
                // not rotate.
                LeaderPointOffset(
                    offset = symbolLeaderPointOffset.offset,
                    rotatesWithGeoView = symbolLeaderPointOffset.rotatesWithGeoView || isStaticRendering
                )
            }
        }
    }
}
