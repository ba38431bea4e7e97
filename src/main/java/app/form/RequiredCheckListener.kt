/*
 * Keeps a required checkbox's error flag, the shared checked-state map and the stored answer in
 * step each time the box toggles.
 */
package app.form

import android.widget.CompoundButton
import com.talderix.gooutdoors.models.FormQuestion
import app.forms.FormViewModel

class RequiredCheckListener(val question: FormQuestion, val owner: FormAdapter): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {

        val adapter = owner
        val question = question

        // The map still holds the previous state at this point, and a missing id counts as
        // unchecked. The error flag therefore changes only on a real transition, and the map is
        // updated afterwards.
        if (question.isRequired && isChecked) {
            if(!FormViewModel.checkedBoxes.value!!.getOrDefault(question.id, false)) {
                question.isError = false
            }

        }
        else if (question.isRequired && !isChecked) {
            if(FormViewModel.checkedBoxes.value!!.getOrDefault(question.id, false)) {
                question.isError = true
            }
        }
        FormViewModel.checkedBoxes.value!![question.id] = isChecked
        adapter.viewModel.applyAnswer(question, isChecked.toString())
    }
}
