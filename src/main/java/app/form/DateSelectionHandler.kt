/*
 * Fills the day, month and year fields from a picked date and stores the same date as one
 * month/day/year string under the question's number.
 */
package app.form

import app.databinding.GalteZoBaseBinding
import com.talderix.gooutdoors.utilities.AppUtils
import java.time.LocalDate

class DateSelectionHandler(
    private val binding: GalteZoBaseBinding,
    private val owner: GalteZoAdapter,
    private val questionNumber: Int
) : Function1<LocalDate, Unit> {
    override fun invoke(date: LocalDate) {
        // If the conversion gives null, neither the fields nor the stored answer change.
        val androidDate = AppUtils.toDate(date, null)
        androidDate?.let {
            val day = AppUtils.formatDate(it, "dd")
            val month = AppUtils.formatDate(it, "MM")
            val year = AppUtils.formatDate(it, "yyyy")

            binding.secondView.firstEdit.setText(day)
            binding.secondView.secondEdit.setText(month)
            binding.secondView.thirdEdit.setText(year)

            // Month comes first here, unlike the day, month, year order of the three fields.
            val dateString = month + "/" + day + "/" + year
            owner.galteZo.answers[questionNumber] = dateString
        }
    }
}
