/*
 * Handles checkbox toggles in one of two ways: kind 0 writes the checked state into a GalteZo
 * answer and restyles the box, and any other kind hands the change to FormAdapter.setCheckState.
 */
package app.form

import android.widget.CheckBox
import android.widget.CompoundButton
import app.databinding.VehicleFormBinding
import com.talderix.gooutdoors.models.CodeTableValue
import com.talderix.gooutdoors.models.GalteZo
import com.talderix.gooutdoors.models.FormQuestion

class CheckedChangeListener(
    private val owner: Any?,
    private val question: Any?,
    private val parent: Any?,
    private val binding: Any?,
    private val kind: Int
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        if (kind == 0) {
            val adapter = owner as GalteZoAdapter
            val galteZo = question as GalteZo
            val holder = parent as GalteZoViewHolder
            val cb = binding as CheckBox

            // Stored as the string "true" or "false".
            adapter.galteZo.answers[galteZo.questionNumber] = isChecked.toString()
            GalteZoAdapter.styleCheckBox(adapter, holder.binding, cb)
        } else {
            val typeValues = owner as List<CodeTableValue>
            val adapter = question as FormAdapter
            val codeTable = parent as FormQuestion
            val formBinding = binding as VehicleFormBinding
            // When checked, the valueId of the list's second entry is sent, so the list needs at
            // least two entries; when unchecked, null is sent.
            adapter.setCheckState(
                if (isChecked) typeValues[1].valueId else null,
                codeTable,
                formBinding,
                isChecked
            )
        }
    }
}
