/*
 * Does on focus what TimeFieldClickListener does on a tap: it checks the future-time rule against
 * the linked date, then shows error dialog 1 or opens the time picker. While the adapter ignores
 * text changes, it only hides the keyboard. Losing focus does nothing.
 */
package app.form

import android.view.View
import android.widget.EditText
import app.databinding.VehicleFormBinding
import com.talderix.gooutdoors.models.FormQuestion
import kotlin.jvm.internal.Ref

class TimeFieldFocusListener(
    private val adapter: FormAdapter,
    private val editTextTime: EditText,
    private val question: FormQuestion,
    private val timeLinkedToDateBoolean: Ref.BooleanRef,
    private val dateHolder: Ref.ObjectRef<*>,
    private val binding: VehicleFormBinding,
) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        if(!hasFocus) return

        if (!adapter.ignoreTextChanges) {
            // The date is checked only when future times are denied and the time is linked to a
            // date. Otherwise the picker opens directly.
            if (question.denyTimeInFuture && timeLinkedToDateBoolean.element == true) {
                if (!FormAdapter.isValidDate(dateHolder.element as String)) {
                    val context = binding.root.context
                    FormAdapter.createErrorDialog(context, 1).show()

                    return
                }
            }
            adapter.showTimePicker(
                editTextTime,
                dateHolder.element as String,
                timeLinkedToDateBoolean.element,
                question,
            )
            return
        }
        FormAdapter.hideKeyboard(editTextTime)
    }
}
