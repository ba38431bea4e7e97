/*
 * Turns a date picked in a DatePickerDialog into a LocalDate and hands it to a target chosen by
 * type: a callback, or the view model of a solar/lunar or tides page.
 */
package com.talderix.gooutdoors.utilities

import android.app.DatePickerDialog
import android.util.Pair
import android.widget.DatePicker
import java.time.LocalDate
import app.location.SolarLunarPageFragment
import app.pages2.TidesFragment

class DatePickerListener(
    val type: Int, 
    val target: Any
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker?, year: Int, month: Int, day: Int) {
        // Type 0 expects a (LocalDate) -> Unit, 1 a SolarLunarPageFragment, any other value a
        // TidesFragment; a mismatched target throws ClassCastException.
        when (type) {
            0 -> {
                val onDateSet = target as (LocalDate) -> Unit
                // DatePicker months run 0 to 11, so month 0 becomes January via month + 1.
                val newDate = LocalDate.of(year, month + 1, day)
                onDateSet(newDate)
            }
            1 -> {
                val fragment = target as SolarLunarPageFragment
                fragment.viewModel.selectedDate.value = LocalDate.of(year, month + 1, day)
                AppUtils.logAnalyticsEvent("user_change_date", Pair("value", fragment.viewModel.selectedDate.value.toString()))
            }
            else -> {
                val fragment = target as TidesFragment
                fragment.viewModel.selectedDate.value = LocalDate.of(year, month + 1, day)
            }
        }
    }
}
