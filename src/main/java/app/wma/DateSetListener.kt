/*
 * Takes the day picked in a date picker, writes it as yyyy-MM-dd into the field and stores it as a
 * Date in the shared LiveData. It then requests a refresh of the list.
 */
package app.wma

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import androidx.lifecycle.MutableLiveData
import com.talderix.gooutdoors.utilities.AppUtils
import java.time.LocalDate
import java.time.ZoneId
import java.time.ZoneOffset
import java.util.Calendar
import java.util.Date

class DateSetListener(
    val editText: EditText,
    val dateData: MutableLiveData<Date?>,
    val fragment: WmaListFragment,
    val isStartDate: Boolean
) : DatePickerDialog.OnDateSetListener {

    override fun onDateSet(view: DatePicker?, year: Int, month: Int, dayOfMonth: Int) {
        val selectedDate = Calendar.getInstance().run {
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month)
            set(Calendar.DAY_OF_MONTH, dayOfMonth)
            time
        }

        editText.setText(AppUtils.formatDate(selectedDate, "yyyy-MM-dd"))

        // DatePicker months count from 0, hence month + 1: the third month arrives as 2 and builds
        // a LocalDate in month 3.
        val localStartOfDay = LocalDate.of(year, month + 1, dayOfMonth)
            .atStartOfDay()
        // The offset taken at local midnight is used for the start instant.
        val offset: ZoneOffset = ZoneId.systemDefault().rules.getOffset(localStartOfDay)

        // Start dates begin at midnight, end dates last until the final second of the day
        if (isStartDate) {
            dateData.value = Date.from(localStartOfDay.toInstant(offset))
        } else {
            // The end value is 23:59:59 local time on the picked day, so anything during that day
            // still falls inside the range. It is resolved through atZone, which applies the zone
            // rules at that moment rather than the midnight offset.
            dateData.value = Date.from(
                localStartOfDay
                    .plusDays(1)
                    .minusSeconds(1)
                    .atZone(ZoneId.systemDefault())
                    .toInstant()
            )
        }

        editText.clearFocus()
        fragment.viewModel.isRefreshing.value = true
    }
}
