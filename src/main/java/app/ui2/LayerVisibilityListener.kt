/*
 * Writes a checkbox's checked state to isVisible on the LayerContent at a fixed position in the
 * legend adapter's items. Both box tags, SecondBox and FirstBox, lead to the same write.
 */
package app.ui2

import android.widget.CompoundButton
import com.sytenix.mapping.layers.LayerContent

class LayerVisibilityListener(
    private val adapter: LayerLegendAdapter,
    private val position: Int,
    private val visibilityCheckBox: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton?, isChecked: Boolean) {
        when(visibilityCheckBox) {
            FirstBox -> {
                (adapter.items[position] as LayerContent).isVisible = isChecked
            }

            else -> {
                (adapter.items[position] as LayerContent).isVisible = isChecked
            }
        }
    }

    companion object {
        const val SecondBox = 0
        const val FirstBox = 1
    }
}
