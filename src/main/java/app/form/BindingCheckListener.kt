/*
 * Forwards each checked-state change to the owner's setCheckState, passing the state both as the
 * text "true" or "false" and as a Boolean, along with the question and binding.
 */
package app.form

import android.widget.CompoundButton
import com.talderix.gooutdoors.models.FormQuestion
import app.databinding.VehicleFormBinding

class BindingCheckListener(val owner: FormAdapter, val question: FormQuestion, val binding: VehicleFormBinding): CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        val adapter = owner
        val question = question
        adapter.setCheckState(if(isChecked) {
            "true"
        } else {
            "false"
        }, question, binding, isChecked )
    }
}
