/*
 * Builds licence rows through the list adapter held by LicenseViewViewModel and checks how each
 * row shows its expiry dates. One licence has a single range that is still in date. The other has
 * a first range that has run out and a second range running to 2099. The list is set on the view
 * model's sortOrder, and each row is created and bound by hand at its position.
 */
package app.license.adapter

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ItemCustomerlicenseViewBinding
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.models.License
import com.talderix.gooutdoors.modules.profiles.viewmodels.LicenseViewViewModel
import io.realm.kotlin.types.RealmInstant
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import java.time.ZoneId

/** The licence rows' expiry display: the active date range, and the other range beside it. */
@RunWith(AppTestRunner::class)
class LicenseListAdapterTest {
    @get:Rule
    val server = StubServerRule()

    /**
     * Midnight of the date in the device's zone as a RealmInstant, so the dates shown below need
     * no time-of-day rounding.
     */
    private fun day(y: Int, m: Int, d: Int) = RealmInstant.from(LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), 0)

    @Test
    fun licenceRowsShowTheActiveRangeAndTheOtherOne() {
        val activity = startApp()
        val vm = ViewModelProvider(activity)[LicenseViewViewModel::class.java]
        val single = License("Annual Hunting License", "Annual", day(2024, 7, 1), day(2025, 6, 30), true, 10, 101, false)
        // The first range has run out, so the second one is shown as active and the first beside it.
        val renewed = License("Saltwater Fishing License", "Annual", day(2020, 1, 1), day(2021, 1, 1), true, 30, 301, false).apply {
            // Starts the day after the first range ends, so the two ranges do not overlap.
            setStartDate2(day(2021, 1, 2))
            setExpirationDate2(day(2099, 1, 1))
        }
        // The adapter reads its rows from sortOrder, so this list must be set before any holder is
        // bound.
        vm.sortOrder.value = listOf(single, renewed)
        // Each row gets its own holder, created with view type 0 in a fresh RecyclerView that has
        // a layout manager and then bound at position i (0 or 1).
        val rows = (0..1).map { i ->
            (vm.onBackClick.onCreateViewHolder(RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }, 0) as LicenseHolder).also { vm.onBackClick.onBindViewHolder(it, i) }.binding as ItemCustomerlicenseViewBinding
        }
        // Dates are shown as month/day/year, start then end.
        assertEquals("Dates: 07/01/2024 - 06/30/2025", rows[0].mActiveDatesView.text.toString())
        // A licence with a single range hides the second date line.
        assertEquals(View.GONE, rows[0].textView.visibility)
        assertEquals("Dates: 01/02/2021 - 01/01/2099", rows[1].mActiveDatesView.text.toString())
        assertEquals("Dates: 01/01/2020 - 01/01/2021", rows[1].textView.text.toString())
        assertEquals(View.VISIBLE, rows[1].textView.visibility)
    }
}
