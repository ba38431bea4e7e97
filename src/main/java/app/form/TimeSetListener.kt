/*
 * Checks a time picked in a dialog against the question's denyTimeInFuture rule. When the time is
 * accepted, it writes the formatted time into the field, stores it as the answer and clears focus.
 * A rejection shows error dialog 2 and leaves the field unchanged.
 */
package app.form

import android.app.TimePickerDialog
import android.widget.EditText
import android.widget.TimePicker
import com.talderix.gooutdoors.models.FormQuestion
import com.talderix.gooutdoors.utilities.AppUtils
import app.util2.Helpers
import java.time.LocalDateTime
import java.time.LocalTime
import java.time.format.DateTimeFormatter

class TimeSetListener(
    val allowFuture: Boolean,
    val question: FormQuestion,
    val editText: EditText,
    val owner: FormAdapter,
    val dateHolder: String
): TimePickerDialog.OnTimeSetListener {
    override fun onTimeSet(view: TimePicker?, hourOfDay: Int, minute: Int) {
        val allowFuture = allowFuture
        val question = question
        val editText = editText
        val date = dateHolder
        // Both limits use now plus one minute and drop the seconds, so the current minute is still
        // accepted: at 14:30:40 the limit is 02:31 PM, so 14:30 passes and 14:31 is refused.
        val formatter1 = DateTimeFormatter.ofPattern("MM/dd/yyyy' 'hh:mm a").format(LocalDateTime.now().plusMinutes(1))
        val formatForCompare = DateTimeFormatter.ofPattern("hh:mm a").format(LocalDateTime.now().plusMinutes(1))
        val timeFormatted = AppUtils.formatTime(LocalTime.of(hourOfDay,minute)).toString()
        // Without allowFuture, only times of day are compared and dateHolder is ignored. A picked
        // time that parses to null is refused.
        if(!allowFuture && question.denyTimeInFuture) {
            val tomorrow = AppUtils.parseDate(timeFormatted, "hh:mm a")
            if(tomorrow != null && tomorrow.before(AppUtils.parseDate(formatForCompare, "hh:mm a"))) {
                editText.setText(AppUtils.formatTime(LocalTime.of(hourOfDay,minute)))
                owner.viewModel.applyAnswer(question, editText.text.toString())
                editText.clearFocus()
            } else {
                editText.context.let { FormAdapter.createErrorDialog(it, 2).show() }
            }
        }
        else {
            // Otherwise dateHolder is joined with the time and must parse as MM/dd/yyyy hh:mm a
            // for the future check, and a failed parse is refused. Questions without
            // denyTimeInFuture accept any time.
            val dateTimeText = Helpers.concat(date, " ", timeFormatted)

            if(question.denyTimeInFuture) {
                val dateTime = AppUtils.parseDate(dateTimeText, "MM/dd/yyyy' 'hh:mm a")
                if(dateTime == null || !dateTime.before(
                        AppUtils.parseDate(formatter1,
                            "MM/dd/yyyy' 'hh:mm a"))) {
                        editText.context.let { FormAdapter.createErrorDialog(it, 2).show() }
                }
                else {
                    editText.setText(AppUtils.formatTime(LocalTime.of(hourOfDay,minute)))
                    owner.viewModel.applyAnswer(question, editText.text.toString())
                    editText.clearFocus()
                }
            }
            else {
                editText.setText(AppUtils.formatTime(LocalTime.of(hourOfDay,minute)))
                owner.viewModel.applyAnswer(question, editText.text.toString())
                editText.clearFocus()
            }
        }
    }

}
