package app.wma

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import app.adapters.WmaEventAdapter
import app.galtezo.MelbeNoFragment
import app.galtezo.VehicleAssignmentDialog
import app.databinding.ButtonListBinding
import app.form.FormViewHolder
import app.form.VehicleAdapter
import app.form.VehicleViewHolder
import app.pages.CodeTableValueAdapter
import androidx.databinding.DataBindingUtil
import app.ui.CheckInViewHolder
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.lookUpCustomer
import com.talderix.gooutdoors.deviceWithoutBiometrics
import app.license.PageEventData
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.waitFor
import com.talderix.gooutdoors.models.Customer
import com.talderix.gooutdoors.models.Page
import com.talderix.gooutdoors.models.SaveWMAEventRequest
import com.talderix.gooutdoors.models.WMAEvent
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubs.server.StubApiServer
import app.databinding.WmaListBindingImpl
import android.app.DatePickerDialog
import android.widget.TextView
import io.realm.kotlin.types.RealmInstant
import java.io.File
import java.time.LocalDate
import java.time.ZoneId
import java.time.Duration

@RunWith(AppTestRunner::class)
// A phone's screen, on which the group page's rows and buttons show as they do for a user.
@org.robolectric.annotation.Config(qualifiers = "w360dp-h640dp-xhdpi")
class WmaCheckInTest {
    @get:Rule
    val server = StubServerRule()

    /** Spinner selections reach their listener after layout, as on a device (not at once, as Robolectric's default). */
    @Before
    fun deviceSpinnerSelection() { System.setProperty("robolectric.useRealSpinnerSelection", "true") }

    @After
    fun defaultSpinnerSelection() { System.clearProperty("robolectric.useRealSpinnerSelection") }

    private fun idle(times: Int = 20) = repeat(times) {
        Thread.sleep(100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    }

    /** The app started with Ada (1001, born 1980-05-17) stored as the primary user, on the WMA check-in page (home tile 2); [others] are stored after her. */
    private fun openWmaPage(vararg others: Customer): MainActivity {
        val activity = startApp()
        // The WMA zones come with the sync at start.
        waitFor("WMA zones") { activity.dataManager.getWMAEvents().isNotEmpty() }
        val born = LocalDate.of(1980, 5, 17).atStartOfDay(ZoneId.systemDefault()).toEpochSecond()
        runBlocking {
            activity.dataManager.addOrUpdateCustomers(listOf(Customer().apply {
                id = 1001; isPrimaryUser = true; firstName = "Ada"; lastName = "Marsh"; birthDate = RealmInstant.from(born, 0)
            }))
            if (others.isNotEmpty()) activity.dataManager.addOrUpdateCustomers(others.toList())
        }
        activity.requireViewById<android.view.View>(R.id.homePageTile2).performClick()
        waitFor("WMA events") { ((activity.currentFragment as? WMAListFragment)?.binding?.eventList?.adapter as? WmaEventAdapter)?.items?.isNotEmpty() == true }
        return activity
    }

    private fun tapEvent(activity: MainActivity, eventId: Int) {
        val list = activity.currentFragment as WMAListFragment
        val items = (list.binding.eventList.adapter as WmaEventAdapter).items
        println("WMA events shown: " + items.map { (it as WMAEvent).id })
        list.viewModel.setSelectedEvent(items.first { (it as WMAEvent).id == eventId } as WMAEvent)
        idle(10)
    }

    private fun rows(rv: RecyclerView) = (0 until rv.childCount).map { rv.getChildViewHolder(rv.getChildAt(it)) as CheckInViewHolder }

    private fun message() = (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.let { shadowOf(it).message?.toString() }

    /** Closes the confirmation (the one on screen unless given) by its button, as a user does: the button shows the word OK. */
    private fun closeConfirmation(dialog: android.app.AlertDialog = ShadowAlertDialog.getLatestAlertDialog()) {
        val ok = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
        assertTrue(ok.isShown)
        assertEquals("OK", ok.text.toString())
        ok.performClick()
        waitFor("the confirmation closed") { !dialog.isShowing }
    }

    /** Taps view at its centre as a finger does (the window finds what lies there); view shows whole above the bottom bar. */
    private fun fingerTap(activity: MainActivity, view: android.view.View) {
        assertTrue(com.talderix.gooutdoors.shownWhole(activity, view))
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        val x = at[0] + view.width / 2f
        val y = at[1] + view.height / 2f
        val time = android.os.SystemClock.uptimeMillis()
        val root = activity.window.decorView
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
        root.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
        idle(5)
    }

    /** A fresh stand-in server whose seed is the project's with [edit] applied to its text. */
    private fun restartServer(edit: (String) -> String) {
        server.server.stop()
        val seed = listOf(File("../stubs/server/seed.json"), File("stubs/server/seed.json")).first { it.exists() }
        val edited = File.createTempFile("seed", ".json").apply { writeText(edit(seed.readText())) }
        server.server = StubApiServer(StubApiServer.DEFAULT_PORT, edited.toPath()).also { it.start() }
    }

    /** Sends the event's form as it opens (no answers needed) and waits for the answer starting with [reply]. */
    private fun submitForm(activity: MainActivity, reply: String): MelbeNoFragment {
        waitFor("form") { activity.currentFragment is MelbeNoFragment }
        val form = activity.currentFragment as MelbeNoFragment
        idle(5)
        form.harvestSubmitButton.performClick()
        waitFor("'$reply'") { message()?.startsWith(reply) == true }
        return form
    }

    /** The device's network as Android reports it: offline there is no default network (the app's callback hears it lost), online it is back (heard available). */
    private fun setOnline(online: Boolean) {
        val cm = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setDefaultNetworkActive(online)
    }

    @Test
    fun searchNarrowByZoneAndDate() {
        // Cora, stored after Ada, is not the one listed for.
        val activity = openWmaPage(Customer().apply { id = 1003; firstName = "Cora"; lastName = "Reyes" })
        val list = activity.currentFragment as WMAListFragment
        assertEquals("1001", (list.binding.filterSpinner.adapter as CodeTableValueAdapter).getItem(list.binding.filterSpinner.selectedItemPosition)?.valueId)
        assertEquals("1001", list.viewModel.searchQuery.value)
        // Below the check-in limit the limit text stays hidden.
        assertTrue(!(list.binding as WmaListBindingImpl).maxEventsText.isShown)
        fun shown() = (list.binding.eventList.adapter as WmaEventAdapter).items.map { (it as WMAEvent).id } to list.binding.emptyText.text.toString()
        assertEquals(listOf(601, 602, 603) to "3 Results", shown())

        fun openSheet(): WmaListFragment {
            list.requireView().requireViewById<TextView>(R.id.text_view_21).performClick()
            idle(5)
            return list.childFragmentManager.findFragmentByTag("WMA Filter Dialog") as WmaListFragment
        }
        // Typed text finds the area by name.
        var sheet = openSheet()
        listOf(sheet.binding.submitButton, sheet.binding.cancelButton).forEach { assertReadable(it) }
        sheet.binding.searchInput.setText("south")
        sheet.binding.submitButton.performClick()
        idle(5)
        assertEquals(listOf(602) to "1 Results", shown())

        // Cleared, then narrowed to a zone: the zone's areas, its sub-units included.
        sheet = openSheet()
        sheet.binding.cancelButton.performClick()
        idle(5)
        val zones = sheet.binding.itemList
        fun zone(name: String) = (0 until zones.childCount).map { zones.getChildAt(it) as TextView }.first { it.text == name }
        zone("Lake Marsh WMA").performClick()
        idle(5)
        assertEquals(listOf(601, 602) to "2 Results", shown())
        // ... and from 1 April 2027, after the South Unit's season ends.
        sheet.binding.startDate.requestFocus()
        (ShadowDialog.getLatestDialog() as DatePickerDialog).apply { updateDate(2027, 3, 1); getButton(DialogInterface.BUTTON_POSITIVE).performClick() }
        idle(5)
        assertEquals("2027-04-01", sheet.binding.startDate.text.toString())
        sheet.binding.submitButton.performClick()
        idle(5)
        assertEquals(listOf(601) to "1 Results", shown())
    }

    @Test
    fun groupCheckInOfTwoMembers() {
        val activity = openWmaPage()
        tapEvent(activity, 601)
        val group = activity.currentFragment as GroupWMACheckInFragment
        // Alone, Ada (the leader) checks in as an individual.
        group.binding.checkInBtn.performClick()
        idle()
        assertEquals("You are about to check in as an individual under : \nAda Marsh", message())
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        addBen(group)

        // Each row shows its member's date of birth; only Ben's offers a button (Ada leads, and is checked in).
        val shown = rows(group.binding.rvCustomer).associate { it.binding.detailText.text.toString() to it.binding }
        assertEquals("DOB: 05/17/1980", shown["Ada Marsh"]!!.titleText.text.toString())
        assertEquals("Group Leader", shown["Ada Marsh"]!!.subtitleText.text.toString())
        assertTrue(!shown["Ada Marsh"]!!.actionButton.isShown)
        assertEquals("DOB: 09/30/1972", shown["Ben Oakes"]!!.titleText.text.toString())
        assertEquals("Remove", shown["Ben Oakes"]!!.actionButton.text.toString())

        group.binding.checkInBtn.performClick()
        idle()
        assertEquals("You are about to check in as a group with the following members: \nAda Marsh\nBen Oakes", message())
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("check-in form") { activity.currentFragment is MelbeNoFragment }

        val form = activity.currentFragment as MelbeNoFragment
        idle(5)
        form.harvestSubmitButton.performClick()
        waitFor("confirmation") { (ShadowAlertDialog.getLatestDialog() as? AlertDialog)?.let { shadowOf(it).message?.contains("checked in") } == true }
        val confirmation = ShadowAlertDialog.getLatestDialog() as AlertDialog
        println("CONFIRMATION " + shadowOf(confirmation).message)
        assertTrue(shadowOf(confirmation).message.startsWith("You are checked in to"))
        // Both members now hold a sign-in for the event.
        runBlocking {
            for (cid in listOf(1001, 1002)) {
                assertEquals(listOf(601), form.userService.syncCustomerWMA(cid)?.second?.events?.map { it.eventId })
            }
        }
    }

    /** Searches Ben (1002) on the group page and checks him in with the group. */
    private fun addBen(group: GroupWMACheckInFragment) {
        search(group, "Oakes", "0202", "1972", "9", "30")
        waitFor("member found") { group.viewModel.members.value!!.any { it.customerId == 1002 } }
        checkInRow(group, "Ben Oakes")
    }

    /** Opens the group page's member search, enters the details and taps Search; returns the search. */
    private fun search(group: GroupWMACheckInFragment, last: String, ssn: String, year: String, month: String, day: String): GroupMemberSearchDialog {
        if (group.childFragmentManager.findFragmentByTag("GroupMemberSearchDialog") == null) group.binding.addMemberBtn.performClick()
        idle(5)
        val search = group.childFragmentManager.findFragmentByTag("GroupMemberSearchDialog") as GroupMemberSearchDialog
        search.binding.customerLookup.apply {
            lastName = last; thirdIdentifierValue = ssn; identifierType = "S"
            yearOfBirth = year; monthOfBirth = month; dayOfBirth = day
        }
        search.binding.primaryButton.performClick()
        return search
    }

    /** Taps the button of the member row named [name]: the member checks in with the group. */
    private fun checkInRow(group: GroupWMACheckInFragment, name: String) {
        group.binding.rvCustomer.measure(0, 0); group.binding.rvCustomer.layout(0, 0, 1080, 1920)
        rows(group.binding.rvCustomer).first { it.binding.detailText.text == name }.binding.actionButton.performClick()
        idle()
    }

    /** From the start as a user adds two customers: Ada (the first, so the primary user), then Ben, not made primary; then the WMA Check-In tile. */
    private fun addAdaThenBenAndOpenWma(): MainActivity {
        deviceWithoutBiometrics()
        val activity = startApp()
        lookUpCustomer(activity, "Marsh", "04", "12", "1980", "0101")
        waitFor("Ada's licence page") { (activity.currentFragment as? PageEventData)?.viewModel?.customerId == 1001 }
        lookUpCustomer(activity, "Oakes", "09", "30", "1972", "0202")
        waitFor("the primary user question") { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The page opened for Ben keeps Ben.
        waitFor("Ben's licence page") { (activity.currentFragment as? PageEventData)?.viewModel?.customerId == 1002 }
        activity.navigateToPageByName("GoOutdoorsHomePage")
        idle(5)
        activity.requireViewById<android.view.View>(R.id.homePageTile2).performClick()
        waitFor("WMA events") { ((activity.currentFragment as? WMAListFragment)?.binding?.eventList?.adapter as? WmaEventAdapter)?.items?.isNotEmpty() == true }
        return activity
    }

    /** The title and message of the dialog on screen (the app's AppCompat alerts). */
    private fun shownAlert() = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
        it.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text?.toString() to it.findViewById<TextView>(android.R.id.message)?.text?.toString()
    }

    /** The colour under [button]'s words: its tint where it has one (painted over its background), else its own colour fill, else the dialog's white. */
    private fun fillUnder(button: android.widget.Button): Int = androidx.core.graphics.ColorUtils.compositeColors(
        button.backgroundTintList?.getColorForState(button.drawableState, 0) ?: (button.background as? android.graphics.drawable.ColorDrawable)?.color
            ?: android.graphics.Color.WHITE, android.graphics.Color.WHITE)

    /** [button] shows its words, in a colour that stands out from its fill (a contrast of 3 or more). */
    private fun assertReadable(button: android.widget.Button) = button.also {
        assertTrue(it.isShown && it.width > 0 && it.text.isNotBlank())
        val fill = fillUnder(it)
        assertTrue("${it.text}: ${Integer.toHexString(it.currentTextColor)} on ${Integer.toHexString(fill)}",
            androidx.core.graphics.ColorUtils.calculateContrast(it.currentTextColor, fill) >= 3.0)
    }

    @Test
    fun dialogButtonsReadAgainstTheirFill() {
        val activity = addAdaThenBenAndOpenWma()
        val events = (activity.currentFragment as WMAListFragment).binding.eventList
        fingerTap(activity, events.findViewHolderForAdapterPosition((events.adapter as WmaEventAdapter).items.indexOfFirst { (it as WMAEvent).id == 601 })!!.itemView)
        waitFor("the group page") { (activity.currentFragment as? GroupWMACheckInFragment)?.view != null }
        idle(5)
        // The group's Confirmation: Cancel and Ok read on the dialog's white.
        fingerTap(activity, (activity.currentFragment as GroupWMACheckInFragment).binding.checkInBtn)
        val confirm = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals("Confirmation", shadowOf(confirm).title)
        assertReadable(confirm.getButton(DialogInterface.BUTTON_NEGATIVE))
        assertReadable(confirm.getButton(DialogInterface.BUTTON_POSITIVE)).performClick()
        // The check-in's confirmation: its OK keeps the orange its code gives it, under white words.
        submitForm(activity, "You are checked in to")
        val ok = ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE)
        assertEquals(0xFFE06900.toInt(), fillUnder(ok))
        assertReadable(ok)
    }

    @Test
    fun theListOpensOnThePrimaryUserNotTheLastLookedUp() {
        val list = addAdaThenBenAndOpenWma().currentFragment as WMAListFragment
        waitFor("Ada listed for") { list.viewModel.searchQuery.value == "1001" }
        assertEquals("1001", (list.binding.filterSpinner.adapter as CodeTableValueAdapter).getItem(list.binding.filterSpinner.selectedItemPosition)?.valueId)
    }

    @Test
    fun aGroupTakesAStoredProfileAndASearchedMember() {
        val activity = addAdaThenBenAndOpenWma()
        waitFor("Ben's check-ins left") { (activity.dataManager.getCustomerWMAEventAvailableByCID(1002)?.eventsAvailable ?: 0) > 0 }
        tapEvent(activity, 601)
        val group = activity.currentFragment as GroupWMACheckInFragment
        // Ben, the stored profile, stays offered after the first layout; picked, he joins the group.
        val profiles = group.binding.vehicle
        assertEquals(android.view.View.VISIBLE, profiles.visibility)
        assertEquals("Add a Saved Profile", group.binding.vehicleMsg.text.toString())
        profiles.setSelection((profiles.adapter as CodeTableValueAdapter).items.indexOfFirst { it.valueId == "1002" })
        waitFor("Ben in the group") { group.viewModel.members.value!!.any { it.customerId == 1002 } }
        checkInRow(group, "Ben R Oakes")
        // Cora, whom the device doesn't hold, is found by the search.
        search(group, "Reyes", "0303", "1995", "1", "20")
        waitFor("Cora found") { group.viewModel.members.value!!.any { it.customerId == 1003 } }
        checkInRow(group, "Cora Reyes")

        // A finger on Check In (above the bottom bar) starts the check-in.
        fingerTap(activity, group.binding.checkInBtn)
        assertEquals("You are about to check in as a group with the following members: \nAda Marsh\nBen R Oakes\nCora Reyes", message())
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        val form = submitForm(activity, "You are checked in to")
        closeConfirmation()
        // The server holds a sign-in for each.
        runBlocking {
            for (cid in listOf(1001, 1002, 1003)) assertEquals(listOf(601), form.userService.syncCustomerWMA(cid)?.second?.events?.map { it.eventId })
        }
    }

    @Test
    fun memberSearchShowsTheFormErrorThenNoMatch() {
        val activity = openWmaPage()
        tapEvent(activity, 601)
        val group = activity.currentFragment as GroupWMACheckInFragment
        // Too few digits of the SSN: the form's error, and nothing is sent.
        search(group, "Oakes", "02", "1972", "9", "30")
        waitFor("form error") { shownAlert()?.first == "Error in Form" }
        assertEquals("Please Check all Entries for Errors:\n\nField Last Four of SSN has too few digits", shownAlert()!!.second)
        ShadowDialog.getLatestDialog().dismiss()
        // Someone nobody at the agency matches.
        search(group, "Nobody", "0909", "1972", "9", "30")
        waitFor("no match") { shownAlert()?.first == "No Match Found" }
        assertEquals("No customer matched the information entered.", shownAlert()!!.second)
    }

    @Test
    fun groupVehicleAssignmentOffersEachMember() {
        val activity = openWmaPage()
        // Ben and Cora are saved profiles too, with check-ins left: the group page offers them in its spinner.
        runBlocking { for (c in listOf(1002 to "Ben", 1003 to "Cora")) activity.dataManager.run {
            addOrUpdateCustomers(listOf(Customer().apply { id = c.first; firstName = c.second; lastName = if (c.first == 1002) "Oakes" else "Reyes" }))
            addOrUpdateCustomerWMAEvents(activity.wmaService.syncCustomerWMA(c.first)!!.second!!, c.first) } }
        tapEvent(activity, 603)
        val group = activity.currentFragment as GroupWMACheckInFragment
        addBen(group)
        // Cora, picked in the spinner, joins the group; she is checked in with it.
        group.binding.vehicle.run { setSelection((adapter as CodeTableValueAdapter).items.indexOfFirst { it.valueId == "1003" }) }
        idle()
        group.binding.rvCustomer.measure(0, 0); group.binding.rvCustomer.layout(0, 0, 1080, 1920)
        rows(group.binding.rvCustomer).first { it.binding.detailText.text == "Cora Reyes" }.binding.actionButton.performClick()
        idle()
        group.binding.checkInBtn.performClick()
        idle()
        (ShadowAlertDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("check-in form") { activity.currentFragment is MelbeNoFragment }
        val form = activity.currentFragment as MelbeNoFragment
        idle(5)

        // The form's vehicle question opens the group's vehicle sheet: an entry for the leader and one for Ben.
        val questions = form.formFragment.binding.list
        questions.measure(0, 0); questions.layout(0, 0, 1080, 1920)
        (questions.getChildViewHolder(questions.getChildAt(0)) as FormViewHolder).binding.registrationQuestion.performClick()
        idle()
        val sheet = form.formFragment.childFragmentManager.findFragmentByTag("GroupVehicleCheckInDialog") as VehicleAssignmentDialog
        val vehicles = DataBindingUtil.getBinding<ButtonListBinding>(sheet.requireView())!!.listView
        vehicles.measure(0, 0); vehicles.layout(0, 0, 1080, 1920)
        assertEquals(listOf(1001, 1002, 1003), (vehicles.adapter as VehicleAdapter).vehicles.map { it.customerID })
        assertEquals(listOf("Ada Marsh : 1001", "Ben Oakes : 1002", "Cora Reyes : 1003"), (0 until vehicles.childCount).map {
            (vehicles.getChildViewHolder(vehicles.getChildAt(it)) as VehicleViewHolder).binding.questionView.binding.firstText.text.toString()
        })
    }

    @Test
    fun checkInRefusedWhenTheEventIsFull() {
        // The same data, with no seats at Lake Marsh WMA.
        restartServer { it.replace("\"participantLimit\": \"25\"", "\"participantLimit\": \"0\"") }

        val activity = openWmaPage()
        tapEvent(activity, 601)
        // The refusal (an AppCompat alert: its message in android.R.id.message).
        val dialog = ShadowDialog.getLatestDialog()
        assertEquals("There are no seats available for this event. Please select another event.",
            dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString())
        assertTrue(activity.currentFragment is WMAListFragment)
    }

    @Test
    fun checkOutOfTheArea() {
        val activity = openWmaPage()
        // Ada checks in to the South Unit (no groups, no daily limit) ...
        tapEvent(activity, 602)
        assertEquals("Check In", submitForm(activity, "You are checked in to Lake Marsh WMA - South Unit").harvestSubmitButton.text.toString())
        closeConfirmation()

        // ... and back on the list after its sync, the unit offers her its check-out form.
        activity.changeFragmentByPage(Page().apply { pageClass = "GoOutdoorsWMACheckPage"; title = "WMA" })
        waitFor("check-out offered") { (activity.currentFragment as? WMAListFragment)?.viewModel?.getCheckInStatus(602) == EventState.CheckOut }
        tapEvent(activity, 602)
        val form = submitForm(activity, "You are checked out of Lake Marsh WMA - South Unit")
        assertEquals("Check Out", form.harvestSubmitButton.text.toString())
        closeConfirmation()
        runBlocking {
            val signIn = form.userService.syncCustomerWMA(1001)?.second?.events?.single()
            assertEquals(602, signIn?.eventId)
            assertNotNull(signIn?.checkOutDate)
        }
    }

    @Test
    fun atTheCheckInLimitOnlyCheckOutsAreOffered() {
        val activity = openWmaPage()
        // Ada holds as many open check-ins as a customer may (two).
        runBlocking {
            for (event in listOf(601, 602)) activity.wmaService.saveWMAForm(SaveWMAEventRequest().apply {
                wmaEventId = event; eventState = EventState.CheckIn; encryptedCid = activity.encryptionService!!.encryptCid(1001)
            })
        }
        // Back home and in again: the list's sync brings the two sign-ins.
        activity.goBack()
        idle(5)
        activity.changeFragmentByPage(Page().apply { pageClass = "GoOutdoorsWMACheckPage"; title = "WMA" })
        idle(5); activity.navigateToPageByName("GoOutdoorsWMACheckPage") // and again from the side menu while it shows
        waitFor("only the areas to check out of") {
            (activity.currentFragment as? WMAListFragment)?.viewModel?.results?.value?.map { (it as WMAEvent).id } == listOf(601, 602)
        }
        val list = activity.currentFragment as WMAListFragment
        assertEquals("Check out of an event before checking in to another.", (list.binding as WmaListBindingImpl).maxEventsText.text.toString())
        assertTrue((list.binding as WmaListBindingImpl).maxEventsText.isShown)
        assertEquals(EventState.MaxCheckInReached, list.viewModel.getCheckInStatus(603))
    }

    @Test
    fun checkOutRefusedWhenAlreadyCheckedOutElsewhere() {
        val activity = openWmaPage()
        val cid = activity.encryptionService!!.encryptCid(1001)
        val signIn = runBlocking {
            activity.wmaService.saveWMAForm(SaveWMAEventRequest().apply { wmaEventId = 602; eventState = EventState.CheckIn; encryptedCid = cid })
        }!!.wmaSignInId
        activity.goBack()
        idle(5)
        activity.changeFragmentByPage(Page().apply { pageClass = "GoOutdoorsWMACheckPage"; title = "WMA" })
        waitFor("check-out offered") { (activity.currentFragment as? WMAListFragment)?.viewModel?.getCheckInStatus(602) == EventState.CheckOut }
        // Meanwhile Ada checks out on another device.
        runBlocking {
            activity.wmaService.saveWMAForm(SaveWMAEventRequest().apply { wmaEventId = 602; wmaSignInId = signIn; eventState = EventState.CheckOut; encryptedCid = cid })
        }
        tapEvent(activity, 602)
        submitForm(activity, "There was a problem upon You are checked out of Lake Marsh WMA - South Unit\nAlready checked out")
        assertEquals("Error", shadowOf(ShadowAlertDialog.getLatestDialog() as AlertDialog).title)
    }

    @Test
    fun offlineCheckInIsSentOnceOnline() {
        val activity = openWmaPage()
        tapEvent(activity, 602)
        // The signal drops while the form is open: the check-in is kept on the device.
        waitFor("form") { activity.currentFragment is MelbeNoFragment }
        setOnline(false)
        val form = submitForm(activity, "Your check-in will be sent when online: Lake Marsh WMA - South Unit")
        // The user closes the offline confirmation by its OK.
        closeConfirmation()
        runBlocking {
            assertEquals(emptyList<Int>(), form.userService.syncCustomerWMA(1001)?.second?.events?.map { it.eventId })
            // Another check-in kept meanwhile (Ben's, at the main area) joins the first.
            activity.dataManager.saveOfflineWMASubmission(SaveWMAEventRequest().apply {
                wmaEventId = 601; eventName = "Lake Marsh WMA"; eventState = EventState.CheckIn
                encryptedCid = activity.encryptionService!!.encryptCid(1002)
            })
        }
        assertEquals(listOf(602, 601), activity.dataManager.getAllOfflineWMASubmissions().map { it.wmaEventId })

        // Back online, the kept check-ins go to the server and leave the device.
        setOnline(true)
        waitFor("sent") { activity.dataManager.getAllOfflineWMASubmissions().isEmpty() }
        waitFor("sent confirmation") { message()?.contains("Your check-in will be sent when online:Lake Marsh WMA - South Unit (") == true }
        runBlocking {
            assertEquals(listOf(602), form.userService.syncCustomerWMA(1001)?.second?.events?.map { it.eventId })
            assertEquals(listOf(601), form.userService.syncCustomerWMA(1002)?.second?.events?.map { it.eventId })
        }
    }

    @Test
    fun refreshShowsAboveTheBarAndAppliesTheTypedSearch() {
        val activity = openWmaPage()
        val list = activity.currentFragment as WMAListFragment
        fun shown() = (list.binding.eventList.adapter as WmaEventAdapter).items.map { (it as WMAEvent).id }
        // Typed in the search sheet, which is then closed by back: the list is not narrowed yet.
        list.requireView().requireViewById<TextView>(R.id.text_view_21).performClick()
        idle(5)
        val sheet = list.childFragmentManager.findFragmentByTag("WMA Filter Dialog") as WmaListFragment
        sheet.binding.searchInput.setText("south")
        sheet.requireDialog().onBackPressed()
        idle(5)
        assertEquals(listOf(601, 602, 603), shown())
        // Refresh, tapped by a finger above the bottom bar, lists what the search finds.
        assertEquals("Refresh", list.binding.refreshButton.text.toString())
        fingerTap(activity, list.binding.refreshButton)
        assertEquals(listOf(602), shown())
    }

    @Test
    fun aProfileAddedFromAGroupIsSyncedAndConfirmed() {
        restartServer { it.replace("\"addProfileFromGroupEnabled\": false", "\"addProfileFromGroupEnabled\": true, \"addProfileFromGroupText\": \"Store this member's profile on this device?\"") }
        val activity = openWmaPage()
        tapEvent(activity, 601)
        val group = activity.currentFragment as GroupWMACheckInFragment
        // Cora, found by the search, is offered as a profile to store.
        search(group, "Reyes", "0303", "1995", "1", "20")
        fun alert() = ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.let { shadowOf(it).title.toString() to shadowOf(it).message.toString() }
        waitFor("the profile prompt") { alert()?.first == "Sync Customer Cora Reyes" }
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Her sync ends in its confirmation; its OK reloads the group's check-ins.
        waitFor("the sync's confirmation") { alert() == ("Customer Synced" to "Cora Reyes is stored on this device.") }
        closeConfirmation()
        waitFor("Cora stored with her check-ins left") {
            runBlocking { activity.dataManager.getCustomerByID(1003) }?.lastName == "Reyes" && (activity.dataManager.getCustomerWMAEventAvailableByCID(1003)?.eventsAvailable ?: 0) > 0
        }
        assertTrue(activity.dataManager.getCustomerLicenseByCID(1003).licenses.isNotEmpty())
    }

    /** The sync at start stores the zones' forms with the zones, so an event's form opens with no signal. */
    @Test
    fun anEventsFormOpensWithoutSignalAfterTheSyncAtStart() {
        val activity = openWmaPage()
        val work = androidx.work.WorkManager.getInstance(activity)
        waitFor("the WMA sync at start") { work.getWorkInfosByTag("CustomerWMAs").get().let { it.isNotEmpty() && it.all { w -> w.state.isFinished } } }
        // The signal drops: the agency's server is out of reach.
        setOnline(false)
        server.server.stop()
        tapEvent(activity, 602)
        waitFor("the event's form") { activity.currentFragment is MelbeNoFragment }
        server.start(null)
    }
}
