/*
 * Turns focus on a date field into a DatePickerDialog. The dialog opens on the stored date, or on
 * today when none is stored, and hands the pick to DateSetListener with the same field, LiveData
 * and start/end flag.
 */
package app.wma

import android.app.DatePickerDialog
import android.view.View
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.talderix.gooutdoors.R
import java.util.Calendar
import java.util.Date

class FocusDateListener(
    val editText: EditText,
    val dateData: MutableLiveData<Date?>,
    val fragment: WmaListFragment,
    val isStartDate: Boolean
) : View.OnFocusChangeListener {

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        if (hasFocus) {
            val calendar = Calendar.getInstance()
            dateData.value?.let { calendar.time = it }
            DatePickerDialog(
                editText.context,
                R.style.DatePickerDialogTheme,
                DateSetListener(editText, dateData, fragment, isStartDate),
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH)
            ).show()
            // Focus is dropped at once so that the next focus on the field fires this listener
            // again and reopens the picker.
            editText.clearFocus()
        }
        fragment.appUtilities.hideKeyboardInView(editText)
    }
}
