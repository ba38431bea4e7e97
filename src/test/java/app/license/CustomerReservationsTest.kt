package app.license

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import com.talderix.gooutdoors.newWorkManager
import app.draronex.startWithAda
import com.google.android.material.navigation.NavigationView
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CustomerReservationsTest {
    @get:Rule
    val server = StubServerRule()

    @After
    fun dropWorkManager() = newWorkManager()

    @Test
    fun sideMenuReservationsListTheCustomersReservations() {
        val activity = startWithAda()
        // My Reservations from the side menu (one entry per config page).
        val menu = activity.findViewById<NavigationView>(R.id.nav_view)!!.menu as MenuBuilder
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == "My Reservations" }, 0)
        idleUntil { (activity.currentFragment as? CustomerReservationsFragment)?.view != null }
        val page = activity.currentFragment as CustomerReservationsFragment
        val list = page.myReservationRecyclerview
        idleUntil { list.adapter!!.itemCount > 0 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        assertEquals("Ada Marsh : 1001", page.dataSet.text.toString())
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        assertEquals("Cypress Lake Cabins", row.findViewById<TextView>(R.id.facilityName)!!.text.toString())
        assertEquals("Site: C7", row.findViewById<TextView>(R.id.site)!!.text.toString())
    }
}
