package app.license

import android.view.View
import android.widget.TextView
import androidx.appcompat.view.menu.MenuBuilder
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleUntil
import com.talderix.gooutdoors.lookUpCustomer
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.waitFor
import com.talderix.gooutdoors.idleMain
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowAlertDialog
import org.junit.Before
import com.talderix.gooutdoors.deviceWithoutBiometrics
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AppTestRunner::class)
class CustomerReservationsTest {
    @get:Rule
    val server = StubServerRule()

    @Before
    fun noBiometrics() = deviceWithoutBiometrics()

    @Test
    fun sideMenuReservationsListThePrimaryCustomersReservations() {
        // Ben is stored first; Ada, added second, is made the primary user.
        val activity = startWithBenStoredAndAdaPrimary()
        val page = openMyReservations(activity)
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

    @Test
    fun reservationsOpenedWithNoCustomerInContextListThePrimaryCustomersReservations() {
        // Ben is stored first and Ada made the primary user; then, as after a new start of the app,
        // no customer has been opened, so the page is opened without a customer id.
        val activity = startWithBenStoredAndAdaPrimary()
        customer.CustomerContextHolder.customerId = null
        val page = openMyReservations(activity)
        assertEquals("Ada Marsh : 1001", page.dataSet.text.toString())
        waitFor("Ada's reservations") { page.myReservationRecyclerview.adapter?.itemCount == 2 }
    }

    @Test
    fun licencePageReservationsTabListsAJustAddedCustomersReservations() {
        val activity = startApp()
        // Ada, added now: her licence page opens once her sync is stored.
        lookUpCustomer(activity, "Marsh", "04", "12", "1980", "0101")
        waitFor("Ada's licence page") { (activity.currentFragment as? PageEventData)?.view != null }
        val page = activity.currentFragment as PageEventData
        page.binding.tabView.binding.reservationsTab.performClick()
        idleMain()
        val list = page.binding.recyclerView
        // The campsite (no check-out yet) with its check-in; the cabin, checked out more than the config's 30 days ago, is no longer listed.
        assertEquals(1, list.adapter!!.itemCount)
        fun texts(v: View): List<String> = (v as? TextView)?.let { listOf(it.text.toString()) } ?: ((v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { texts(g.getChildAt(it)) } } ?: emptyList())
        val shown = texts(list.findViewHolderForAdapterPosition(0)!!.itemView)
        assertTrue(shown.toString(), shown.any { it.startsWith("Nov 02, 2024") })
    }

    @Test
    fun aReusedReservationRowShowsTheCampsiteWithoutTheCabinsCheckOutAndSite() {
        val activity = startWithBenStoredAndAdaPrimary()
        val list = openMyReservations(activity).myReservationRecyclerview
        idleUntil { list.adapter!!.itemCount == 2 }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, 1920)
        // The cabin's row is reused, as when scrolling, for the campsite, which has no check-out yet.
        val holder = list.findViewHolderForAdapterPosition(1)!!
        (list.adapter as app.reservations.ReservationAdapter).onBindViewHolder(holder, 0)
        assertEquals("Check-Out: ", holder.itemView.findViewById<TextView>(R.id.checkOut)!!.text.toString())
        assertEquals("Site: ", holder.itemView.findViewById<TextView>(R.id.site)!!.text.toString())
    }

    /** Starts the app and looks up Ben, stored first, then Ada, who is made the primary user. */
    private fun startWithBenStoredAndAdaPrimary(): com.talderix.gooutdoors.MainActivity {
        val activity = startApp()
        lookUpCustomer(activity, "Oakes", "09", "30", "1972", "0202")
        idleUntil { activity.currentFragment is PageEventData }
        lookUpCustomer(activity, "Marsh", "04", "12", "1980", "0101")
        idleUntil { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(android.app.Dialog.BUTTON_POSITIVE).performClick()
        idleUntil { activity.dataManager.customers.customerList.any { it.id == 1001 && it.isPrimaryUser } }
        return activity
    }

    /** My Reservations from the side menu (one entry per config page). */
    private fun openMyReservations(activity: com.talderix.gooutdoors.MainActivity): CustomerReservationsFragment {
        val menu = activity.findViewById<NavigationView>(R.id.nav_view)!!.menu as MenuBuilder
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == "My Reservations" }, 0)
        idleUntil { (activity.currentFragment as? CustomerReservationsFragment)?.view != null }
        return activity.currentFragment as CustomerReservationsFragment
    }
}
