package app.license

import androidx.core.os.bundleOf
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.models.CustomerLicense
import com.talderix.gooutdoors.models.License
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmInstant
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import java.time.LocalDate
import java.time.ZoneId

/** The licence page's lists: licences newest order first (by name within a day), LEQs and day passes apart. */
@RunWith(AppTestRunner::class)
class LicensePageTest {
    @get:Rule
    val server = StubServerRule()

    private fun day(y: Int, m: Int, d: Int) = RealmInstant.from(LocalDate.of(y, m, d).atStartOfDay(ZoneId.systemDefault()).toEpochSecond(), 0)

    private fun licence(name: String, productClass: Int = 10, type: Int = 101, ordered: RealmInstant? = null) =
        License(name, "Annual", day(2026, 7, 1), day(2027, 6, 30), true, productClass, type, false).apply { setOrderDate(ordered) }

    @Test
    fun licencesAreSortedAndGrouped() {
        val activity = startApp()
        val licences = listOf(
            licence("Bird Stamp", ordered = day(2026, 1, 1)),
            licence("Quota Hunt", productClass = 16),
            licence("Deer Permit", ordered = day(2026, 3, 1)),
            licence("Day Pass", type = 401),
            licence("Archery Permit", ordered = day(2026, 1, 1)),
        )
        runBlocking { activity.dataManager.addOrUpdateCustomerLicenses(listOf(CustomerLicense().apply { customerId = 1001; this.licenses = licences.toRealmList() })) }
        val page = PageEventData().apply { arguments = bundleOf("customerId" to 1001) }
        activity.showFragment(page)
        idleMain()
        assertEquals(listOf("Deer Permit", "Archery Permit", "Bird Stamp", "Day Pass", "Quota Hunt"), page.viewModel.sortOrder.value!!.map { it.getDescription() })
        assertEquals(listOf("Quota Hunt"), page.viewModel.stateFilter.value!!.map { it.getDescription() })
        assertEquals(listOf("Day Pass"), page.viewModel.issuedFilter.value!!.map { it.getDescription() })
    }
}
