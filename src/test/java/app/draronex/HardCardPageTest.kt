/*
 * Tests that the home page's floating button opens a pager of the looked-up customer's hard cards
 * and that a card shows the synced details. A shared helper starts the app and runs a customer
 * lookup, then waits until the current fragment is a PageEventData. Each test then waits until the
 * stored CustomerDraroNex list is non-empty before it navigates home, because the pager shows what
 * that sync stored. The vessel test restarts the stub server with an edited seed before the app
 * starts, so the lookup syncs the edited card.
 */
package app.draronex

import android.view.View
import app.license.PageEventData
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.idleUntil
import com.talderix.gooutdoors.lookUpCustomer
import com.talderix.gooutdoors.startApp
import draronex.HardCardViewHolder
import android.graphics.Color
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith

/** Starts the app and looks Ada (1001) up from the licence page, as a user adds a customer. */
fun startWithAda(): MainActivity {
    val activity = startApp()
    lookUpCustomer(activity, "Marsh", "04", "12", "1980", "0101")
    // The lookup finishes asynchronously; returning before this fragment is current would let
    // callers act on a page that is not there yet.
    idleUntil { activity.currentFragment is PageEventData }
    return activity
}

@RunWith(AppTestRunner::class)
class HardCardPageTest {
    @get:Rule
    val server = StubServerRule()

    @Test
    fun hardCardButtonOnHomeShowsTheCustomersCards() {
        val activity = startWithAda()
        // The lookup syncs the customer's hard cards (the config's CustomerDraroNex module).
        idleUntil { activity.dataManager.getAllCustomerDraroNex().isNotEmpty() }
        activity.navigateToPageByName("GoOutdoorsHomePage")
        idleMain()
        // The button must be visible on the home page, or the click below would not test what a
        // user can reach.
        assertEquals(View.VISIBLE, activity.fab.visibility)
        activity.fab.performClick()
        // The fragment transaction and its view creation run on later main-looper passes, so the
        // cast below is only valid once this view exists.
        idleUntil { (activity.currentFragment as? HardCardPageFragment)?.view != null }
        val page = activity.currentFragment as HardCardPageFragment
        // The adapter fills asynchronously after the view exists; the non-null assertion assumes
        // the adapter is set by then.
        idleUntil { page.pager.adapter!!.itemCount > 0 }
        idleMain()
        assertEquals(1, page.pager.adapter!!.itemCount)
        // The pager's first child is the RecyclerView that holds its pages, so the card at
        // position 0 is found through it.
        val rv = page.pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        val card = rv.findViewHolderForAdapterPosition(0) as HardCardViewHolder
        // In this binding the emailView field carries the customer's full name, and nameView
        // carries the id line.
        assertEquals("Ada Marsh", card.binding.cardContent.emailView.text.toString())
        val licences = card.binding.cardContent.listView
        assertEquals("Annual Hunting License", (licences.findViewHolderForAdapterPosition(0) as draronex.HardCardLicenseViewHolder).binding.subtitleView.text.toString())
        // The config's label before the id, and the id's line below the name's.
        assertEquals("Customer ID: 1001", card.binding.cardContent.nameView.text.toString())
        // Comparing the top of one view with the bottom of the other checks their vertical order
        // without depending on exact pixel sizes.
        assertTrue(card.binding.cardContent.nameView.top >= card.binding.cardContent.emailView.bottom)
    }

    @Test
    fun vesselCardWithoutExpiryShowsItsDetails() {
        // Ada's one card is a vessel registration that has no expiry date.
        server.server.stop()
        server.start { seed ->
            seed.getAsJsonArray("customers")[0].asJsonObject.add("hardCards", JsonParser.parseString(
                """[{"hardCardId": 8002, "hardCardType": 1, "vessel": {"make": "Carolina Skiff", "year": "2020", "vehicleRegNum": "FL1234AB"}}]"""))
        }
        val activity = startWithAda()
        idleUntil { activity.dataManager.getAllCustomerDraroNex().isNotEmpty() }
        activity.navigateToPageByName("GoOutdoorsHomePage")
        idleMain()
        activity.fab.performClick()
        idleUntil { (activity.currentFragment as? HardCardPageFragment)?.view != null }
        val page = activity.currentFragment as HardCardPageFragment
        idleUntil { page.pager.adapter!!.itemCount > 0 }
        idleMain()
        val rv = page.pager.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
        val vessel = (rv.findViewHolderForAdapterPosition(0) as HardCardViewHolder).binding.footerBinding
        assertEquals(View.VISIBLE, vessel.root.visibility)
        assertEquals("Carolina Skiff", vessel.footerText1.text.toString())
        assertEquals("FL1234AB", vessel.footerText6.text.toString())
        // With no expiry, this field stays empty and its text colour is black.
        assertEquals("", vessel.footerText5.text.toString())
        assertEquals(Color.BLACK, vessel.footerText5.currentTextColor)
    }
}
