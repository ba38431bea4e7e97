package app.form

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import com.talderix.gooutdoors.models.GalteZo

/**
 * Watches one of a composite question's date fields (field 0 day, 1 month, 2 year) and stores the
 * date as MM/dd/yyyy from it and the two other fields, given in day, month, year order.
 */
class DateFieldWatcher(
    private val firstOther: EditText,
    private val secondOther: EditText,
    private val owner: GalteZoAdapter,
    private val question: GalteZo,
    private val field: Int
) : TextWatcher {
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        val day = if (field == 0) text else firstOther.text
        val month = when (field) {
            0 -> firstOther.text
            1 -> text
            else -> secondOther.text
        }
        val year = if (field == 2) text else secondOther.text
        owner.galteZo.answers[question.questionNumber] = "$month/$day/$year"
    }

    override fun afterTextChanged(text: Editable?) {
    }
}
