/*
 * Sets the shared reference to a swatch of size 12 for the legend entry at pos, or to null when
 * that entry has no symbol or the swatch cannot be created.
 */
package app.ui2

import android.graphics.drawable.BitmapDrawable
import com.sytenix.mapping.layers.LegendInfo
import kotlin.jvm.internal.Ref

internal suspend fun loadLegendSwatch(
    legendHolder: Ref.ObjectRef<BitmapDrawable?>,
    legendInfos: List<LegendInfo>,
    pos: Int
) {
    val legendInfo = legendInfos[pos]
    val symbols = legendInfo.getSymbol() ?: run {
        legendHolder.element = null
        return
    }

    legendHolder.element = symbols.createSwatch(12f)
        .fold({ it }, { null }) as BitmapDrawable?
}
