/*
 * Opens the time picker when a time field is tapped. If the question forbids future times, the
 * time is linked to a date and that date fails FormAdapter.isValidDate, it shows error dialog 1
 * instead.
 */
package app.form

import android.view.View
import android.widget.EditText
import app.databinding.VehicleFormBinding
import com.talderix.gooutdoors.models.FormQuestion
import kotlin.jvm.internal.Ref

class TimeFieldClickListener(
    private val adapter: FormAdapter,
    private val editTextTime: EditText,
    private val question: FormQuestion,
    private val timeLinkedToDateBoolean: Ref.BooleanRef,
    private val dateHolder: Ref.ObjectRef<*>,
    private val binding: VehicleFormBinding,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The Ref holders are read at tap time, so the latest date and link state apply. The
        // holder must contain a String, since it is cast before the picker opens.
        if (!question.denyTimeInFuture || !timeLinkedToDateBoolean.element || FormAdapter.isValidDate(dateHolder.element as String)) {
            adapter.showTimePicker(
              editTextTime,
              dateHolder.element as String,
              timeLinkedToDateBoolean.element,
              question,
            )
            return
        }
        val context = binding.root.context
        FormAdapter.createErrorDialog(context, 1).show()
    }
}
