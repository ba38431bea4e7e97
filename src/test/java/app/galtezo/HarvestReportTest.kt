package app.galtezo

import android.Manifest
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import app.harvest.filter.ENotchFragment
import app.harvest.filter.HarvestFilterBottomSheetDialog
import com.talderix.gooutdoors.models.TagFilter
import com.talderix.gooutdoors.modules.forms.DragLocationActivity
import com.google.android.gms.maps.model.LatLng
import com.google.gson.JsonParser
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.waitFor
import com.talderix.gooutdoors.models.Customer
import customer.CustomerContextHolder
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubs.googlemaps.ShadowGoogleMap
import java.net.HttpURLConnection
import java.net.URL

/** Reports a harvest from the tag page, as a user does: tag, form, answers, submit. */
@RunWith(AppTestRunner::class)
class HarvestReportTest {
    /** The seed's turkey form (T-9002's) asks six questions, more than the screen holds with the page's header. */
    @get:Rule
    val server = StubServerRule()

    private lateinit var activity: MainActivity

    @After
    fun forgetThePickedPoint() {
        app.forms.FormViewModel.defaultState.value = null
    }

    /** Starts the app with customer 1001 stored and selected and opens Harvest Reporting from home, showing the customer's tags. */
    private fun openTags(): ENotchFragment {
        activity = startApp()
        runBlocking {
            activity.dataManager.addOrUpdateCustomers(listOf(Customer().apply { id = 1001; isPrimaryUser = true; firstName = "Ada"; lastName = "Marsh" }))
        }
        CustomerContextHolder.customerId = 1001
        activity.requireViewById<View>(R.id.homePageTile4).performClick()
        waitFor("harvest page") { activity.currentFragment is ENotchFragment }
        val page = activity.currentFragment as ENotchFragment
        waitFor("tags") { page.binding.itemList.adapter!!.itemCount > 0 }
        idleMain()
        return page
    }

    /** The tag numbers that the page's list holds, top to bottom. */
    private fun shownTags(page: ENotchFragment): List<String?> = page.viewModel.displayedTags.value!!.map { it.tagNumber }

    /** The species that the page's rows show on screen, top to bottom. */
    private fun shownSpecies(page: ENotchFragment): List<String?> {
        val rows = page.binding.itemList
        fun View.text(): String = (this as? android.widget.TextView)?.takeIf { it.isShown }?.text?.toString()
            ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).joinToString(" ") { group.getChildAt(it).text() } } ?: ""
        return (0 until rows.adapter!!.itemCount).map { position ->
            rows.scrollToPosition(position)
            idleMain(1)
            rows.findViewHolderForAdapterPosition(position)?.itemView?.text()?.let { Regex("Deer|Turkey").find(it)?.value }
        }
    }

    /** Opens the form of the first tag (D-9001). */
    private fun openDeerForm(): MelbeNoFragment = openForm(0)

    /** Opens the form of the tag in row position (0: D-9001, 1: T-9002). */
    private fun openForm(position: Int): MelbeNoFragment {
        val page = openTags()
        page.binding.itemList.scrollToPosition(position)
        idleMain()
        page.binding.itemList.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        waitFor("form") { activity.currentFragment is MelbeNoFragment }
        val form = activity.currentFragment as MelbeNoFragment
        waitFor("questions") { form.formFragment.viewModel.questions.value!!.isNotEmpty() }
        return form
    }

    /** Answers the date and the time by their pickers and Antlered with Yes (its check box), which shows Points. */
    private fun answer(form: MelbeNoFragment) {
        val rows = form.formFragment.binding.list
        fun row(position: Int) = row(rows, position)
        idleMain()
        // The date row shows its date boxes, the Yes/No row its check box; neither shows a text field.
        assertEquals(listOf(View.VISIBLE, View.GONE, View.GONE), row(0).let { listOf(it.includedBinding.root.visibility, it.noteInput.visibility, it.dateField.root.visibility) })
        assertEquals(listOf(View.VISIBLE, View.GONE), row(2).let { listOf(it.dateField.root.visibility, it.noteInput.visibility) })
        row(0).includedBinding.clearButton.performClick()
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        picker.updateDate(2024, 10, 2)
        picker.getButton(DatePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("11", "02", "2024"), row(0).includedBinding.let { listOf(it.secondEdit, it.firstEdit, it.thirdEdit) }.map { it.text.toString() })
        row(1).noteInput.performClick()
        val clock = ShadowDialog.getLatestDialog() as TimePickerDialog
        clock.updateTime(6, 30)
        clock.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        row(2).dateField.formQuestionRadioButton.performClick()
        idleMain()
        assertTrue(row(2).dateField.formQuestionRadioButton.isChecked)
        val vm = form.formFragment.viewModel
        assertEquals(listOf("HarvestDate" to "11/02/2024", "HarvestTime" to "06:30 AM", "Antlered" to "true", "Points" to null),
            vm.questions.value!!.map { it.alias to it.answer })
        assertEquals(4, rows.adapter!!.itemCount)
    }

    /** The user scrolls the form to the question at position; its row. */
    private fun row(rows: androidx.recyclerview.widget.RecyclerView, position: Int): app.databinding.VehicleFormBinding {
        rows.scrollToPosition(position)
        idleMain()
        return (rows.findViewHolderForAdapterPosition(position) as app.form.FormViewHolder).binding
    }

    /** Opens spinner's drop-down list and taps each of choices in it; a list still open after that is closed. */
    private fun pick(spinner: android.widget.Spinner, vararg choices: String) {
        spinner.performClick()
        idleMain()
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        fun View.list(): android.widget.ListView? = this as? android.widget.ListView
            ?: (this as? android.view.ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { group.getChildAt(it).list() } }
        val list = popup.contentView.list()!!
        for (choice in choices) {
            val option = (0 until list.adapter.count).first { (list.adapter.getItem(it) as? app.listeners.MultipleSelectSpinnerPojo)?.text == choice }
            list.getChildAt(option - list.firstVisiblePosition).performClick()
            idleMain()
        }
        if (popup.isShowing) popup.dismiss()
        idleMain()
    }

    /** Opens the tag page's filter sheet. */
    private fun openFilterSheet(page: ENotchFragment): HarvestFilterBottomSheetDialog {
        page.binding.filterButton.performClick()
        idleMain()
        return page.childFragmentManager.findFragmentByTag("ENotchFilterBottomSheetDialog") as HarvestFilterBottomSheetDialog
    }

    private fun records(): String = post("customerharvestrecords", "{\"CustomerId\": 1001}")

    private fun post(endpoint: String, body: String): String {
        val c = URL(server.server.baseUrl() + "api/" + endpoint).openConnection() as HttpURLConnection
        c.requestMethod = "POST"; c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.outputStream.use { it.write(body.toByteArray()) }
        return c.inputStream.bufferedReader().readText()
    }

    /** Starts the app with customer 1001 as primary user and the device at the arrival point (30.1, -81.7). */
    private fun startAtTheArrivalPoint() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(application.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.1; longitude = -81.7 })
        activity = startApp()
        runBlocking {
            activity.dataManager.addOrUpdateCustomers(listOf(Customer().apply { id = 1001; isPrimaryUser = true; firstName = "Ada"; lastName = "Marsh" }))
        }
        CustomerContextHolder.customerId = 1001
    }

    /**
     * Opens the feral swine transport form from the side menu's Report a Harvest; the form asks first whether to report.
     * The launch sync stores the forms of the config's form categories (form 20 among them).
     */
    private fun openTransportForm(): MelbeNoFragment {
        waitFor("forms stored at launch") { activity.dataManager.getGameCheckFormsById(20) != null }
        val forms = com.talderix.gooutdoors.openSideMenuPage<app.melbeno.MelbeNoFragment>(activity, "Report a Harvest")
        val row = forms.viewModel.formConfigurations.value.indexOfFirst { it.formId == 20 }
        forms.binding.listView.scrollToPosition(row)
        idleMain()
        forms.binding.listView.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        waitFor("transport form") { (activity.currentFragment as? MelbeNoFragment)?.view != null }
        val form = activity.currentFragment as MelbeNoFragment
        waitFor("questions") { form.formFragment.viewModel.questions.value!!.isNotEmpty() }
        return form
    }

    /** The dialog on screen whose message matches, the last shown if several. */
    private fun dialogShowing(matches: (String) -> Boolean): android.app.Dialog? = ShadowDialog.getShownDialogs().lastOrNull { dialog ->
        dialog.isShowing && dialog.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString()?.let(matches) == true }

    /** Waits for the dialog showing message (or a message that matches) and taps its button which (DialogInterface.BUTTON_POSITIVE or _NEGATIVE). */
    private fun tapDialog(which: Int, matches: (String) -> Boolean) {
        waitFor("dialog") { dialogShowing(matches) != null }
        when (val dialog = dialogShowing(matches)) {
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
            else -> (dialog as androidx.appcompat.app.AlertDialog).getButton(which).performClick()
        }
        idleMain()
    }

    /** Starts a transport of count swine on its form; its Ok leaves the form. */
    private fun startTransport(count: String) {
        val start = openTransportForm()
        tapDialog(android.content.DialogInterface.BUTTON_NEGATIVE) { it == "Report your feral swine harvest." }
        // The first step asks all but the stop's question.
        assertEquals(listOf("SwineCount"), start.formFragment.viewModel.questions.value!!.map { it.alias })
        assertEquals("Start Transport", start.harvestSubmitButton.text.toString())
        row(start.formFragment.binding.list, 0).noteInput.setText(count)
        start.harvestSubmitButton.performClick()
        // Its Ok leaves the form for the page it was opened from.
        tapDialog(android.content.DialogInterface.BUTTON_POSITIVE) { it.startsWith("Transport Started.") }
        waitFor("forms page") { (activity.currentFragment as? app.melbeno.MelbeNoFragment)?.view != null }
        assertTrue(activity.dataManager.swineTransportStarted())
    }

    /** Opens the started transport's form again (No to its opening question): it shows Submit Transport. */
    private fun reopenTransportForm(): MelbeNoFragment {
        val again = openTransportForm()
        tapDialog(android.content.DialogInterface.BUTTON_NEGATIVE) { it == "Report the transport of live feral swine." }
        assertEquals("Submit Transport", again.harvestSubmitButton.text.toString())
        return again
    }

    /** Starts a transport of three swine on its form, then opens the form again and its History: the hog history with the transport's row. */
    private fun startTransportAndOpenItsHistory(): app.jalroren.JalroRenFragment {
        startTransport("3")
        val again = reopenTransportForm()
        assertEquals("History", again.binding.firstButton.text.toString())
        assertTrue(com.talderix.gooutdoors.shownWhole(activity, again.binding.firstButton))
        again.binding.firstButton.performClick()
        waitFor("hog history") { (activity.currentFragment as? app.jalroren.JalroRenFragment)?.view != null }
        val history = activity.currentFragment as app.jalroren.JalroRenFragment
        waitFor("the transport's row") { history.binding.historyList.findViewHolderForAdapterPosition(0) != null }
        return history
    }

    /** Takes the device offline, as Android reports a lost network; the returned call brings it back online as Android reports it. */
    private fun goOffline(): () -> Unit {
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork!!
        val info = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        shadowOf(cm).networkCallbacks.forEach { it.onLost(network) }
        return { shadowOf(cm).setActiveNetworkInfo(info); shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) } }
    }

    /** Whether a dialog without a message (the progress dialog) is on screen. */
    private fun progressShowing() = ShadowDialog.getShownDialogs().any { it.isShowing && it.findViewById<android.widget.TextView>(android.R.id.message)?.text.isNullOrEmpty() }

    /** The transport's row shows its Submit Transport button; a tap asks to report the transport, and Yes stops it at the device's location. */
    private fun stopTransport(history: app.jalroren.JalroRenFragment) {
        val row = (history.binding.historyList.findViewHolderForAdapterPosition(0)!!.itemView as android.view.ViewGroup).getChildAt(0) as android.view.ViewGroup
        val stop = row.getChildAt(0) as android.widget.Button
        assertEquals(View.VISIBLE, stop.visibility)
        assertEquals("Submit Transport", stop.text.toString())
        stop.performClick()
        tapDialog(android.content.DialogInterface.BUTTON_POSITIVE) { it == "Report the transport of live feral swine." }
    }

    /** The answers of transport record at (of at + 1 records) that the server holds for customer 1001, by question id. */
    private fun sentTransport(at: Int = 0): Map<String, String> {
        assertEquals(at + 1, server.server.harvestRecords(1001).size())
        val record = server.server.harvestRecords(1001)[at].asJsonObject
        assertEquals(20, record["formId"].asInt)
        return record["harvestRecordAnswer"].asJsonObject["FormQuestionsAndResponses"].asJsonArray
            .associate { it.asJsonObject["questionId"].asString to it.asJsonObject["response"].asString }
    }

    /** A feral swine transport: started on its form, stopped later from its history with the device's location; one record holds both. */
    @Test
    fun feralSwineTransportIsStartedOnItsFormAndStoppedFromItsHistory() {
        startAtTheArrivalPoint()
        val history = startTransportAndOpenItsHistory()
        assertEquals(0, server.server.harvestRecords(1001).size())
        stopTransport(history)
        waitFor("transport record on the server") { server.server.harvestRecords(1001).size() > 0 }
        assertEquals(mapOf("2001" to "3", "2002" to "{\"Latitude\":\"30.1\",\"Longitude\":\"-81.7\"}"), sentTransport())
        val confirmation = server.server.harvestRecords(1001)[0].asJsonObject["confirmationNumber"].asString
        // The success dialog's Ok closes it on the history (GameCheckClickListener: no NavigateHome, opened from the page).
        tapDialog(android.content.DialogInterface.BUTTON_POSITIVE) { it.endsWith(confirmation) }
        assertEquals(null, dialogShowing { it.endsWith(confirmation) })
        assertTrue(activity.currentFragment === history)
        waitFor("stored progress gone") { activity.dataManager.swineTransportProgress == null && activity.dataManager.getAllCompletedFeralSwineReports().isEmpty() }
        assertTrue(!activity.dataManager.swineTransportStarted())
    }

    /** A transport stopped offline is kept, completed, with the stop's coordinates, and sent on reconnect as one record. */
    @Test
    fun feralSwineTransportStoppedOfflineIsSentOnReconnect() {
        startAtTheArrivalPoint()
        val history = startTransportAndOpenItsHistory()
        val online = goOffline()
        stopTransport(history)
        val answers = mapOf("2001" to "3", "2002" to "{\"Latitude\":\"30.1\",\"Longitude\":\"-81.7\"}")
        waitFor("kept offline") { activity.dataManager.getAllCompletedFeralSwineReports().isNotEmpty() }
        assertEquals(answers, activity.dataManager.getAllCompletedFeralSwineReports().single().formResponse.toMap())
        assertTrue(activity.dataManager.swineTransportProgress == null && !activity.dataManager.swineTransportStarted())
        assertEquals(0, server.server.harvestRecords(1001).size())

        online()
        waitFor("sent on reconnect") { server.server.harvestRecords(1001).size() > 0 }
        assertEquals(answers, sentTransport())
        waitFor("queue emptied") { activity.dataManager.getAllCompletedFeralSwineReports().isEmpty() }
    }

    /** The reopened form's Submit Transport sends the transport with its stop and clears its progress; offline it is kept and sent once on reconnect. */
    @Test
    fun reopenedTransportFormSubmitsTheTransport() {
        startAtTheArrivalPoint()
        val stop = "{\"Latitude\":\"30.1\",\"Longitude\":\"-81.7\"}"
        startTransport("3")
        com.talderix.gooutdoors.tapCentre(reopenTransportForm().harvestSubmitButton)
        waitFor("transport record on the server") { server.server.harvestRecords(1001).size() > 0 }
        assertEquals(mapOf("2001" to "3", "2002" to stop), sentTransport())
        val confirmation = server.server.harvestRecords(1001)[0].asJsonObject["confirmationNumber"].asString
        tapDialog(android.content.DialogInterface.BUTTON_POSITIVE) { it.endsWith(confirmation) }
        assertTrue(!progressShowing())
        waitFor("progress cleared") { activity.dataManager.swineTransportProgress == null && !activity.dataManager.swineTransportStarted() }

        startTransport("5")
        val form = reopenTransportForm()
        val online = goOffline()
        com.talderix.gooutdoors.tapCentre(form.harvestSubmitButton)
        tapDialog(android.content.DialogInterface.BUTTON_POSITIVE) { it == "Your harvest report is saved and will be sent when you are online." }
        assertTrue(!progressShowing())
        waitFor("kept offline") { activity.dataManager.getAllCompletedFeralSwineReports().size == 1 }
        assertTrue(activity.dataManager.swineTransportProgress == null && !activity.dataManager.swineTransportStarted())
        online()
        waitFor("sent on reconnect") { server.server.harvestRecords(1001).size() > 1 }
        assertEquals(mapOf("2001" to "5", "2002" to stop), sentTransport(1))
        waitFor("queue emptied") { activity.dataManager.getAllCompletedFeralSwineReports().isEmpty() }
        assertEquals(2, server.server.harvestRecords(1001).size())
    }

    /** A form of six questions shows its submit button under them, titled by the form; back returns to the tags. */
    @Test
    fun aLongFormShowsItsSubmitButtonAndBackReturnsToTheTags() {
        val page = openTags()
        page.binding.itemList.scrollToPosition(1)
        idleMain()
        page.binding.itemList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        waitFor("form") { activity.currentFragment is MelbeNoFragment }
        val form = activity.currentFragment as MelbeNoFragment
        waitFor("questions") { form.formFragment.viewModel.questions.value!!.size == 6 }
        idleMain()
        assertEquals("Turkey Harvest Report", activity.supportActionBar!!.title)
        assertTrue(com.talderix.gooutdoors.shownWhole(activity, form.harvestSubmitButton))

        activity.onBackPressed()
        waitFor("tag page") { (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ENotchFragment)?.view != null }
        assertEquals("Harvest Reporting", activity.supportActionBar!!.title)
    }

    @Test
    fun tagTabsAndTheFilterSheetChangeWhatTheListShows() {
        val page = openTags()
        // The list has the screen's height and shows both of the customer's available tags.
        assertTrue(page.binding.itemList.height > 0)
        assertEquals(listOf("D-9001", "T-9002"), shownTags(page))
        // Notched: none of them is notched yet; Available brings them back.
        page.binding.resetButton.performClick()
        idleMain()
        assertEquals(TagFilter.Notched, page.viewModel.filterMode.value)
        assertEquals(0, page.binding.itemList.adapter!!.itemCount)
        page.binding.clearButton.performClick()
        idleMain()
        assertEquals(listOf("D-9001", "T-9002"), shownTags(page))

        // The filter sheet: sort by tag number, high to low, and apply it to the Available tab.
        val sheet = openFilterSheet(page)
        val apply = sheet.binding!!.negativeButton
        // Its title, tab list, sort panel and buttons show one below another.
        sheet.binding!!.run { assertTrue(titleText.bottom <= itemList.top && itemList.bottom <= contentPanel.root.top && contentPanel.root.bottom <= apply.top && apply.height > 0) }
        assertEquals("Apply Available Tab", apply.text.toString())
        assertEquals(listOf("All", "Available", "Notched", "History", "Harvest Limit"), sheet.binding!!.itemList.let { l -> (0 until l.childCount).map { (l.getChildAt(it) as android.widget.TextView).text.toString() } })
        pick(sheet.binding!!.contentPanel.spinner, "Tag number (high to low)")
        apply.performClick()
        idleMain()
        assertTrue(sheet.isRemoving || sheet.dialog?.isShowing != true)
        assertEquals(listOf("T-9002", "D-9001"), shownTags(page))
    }

    /** The filter sheet, opened and closed, then the app left by Home and opened again: the tag page still shows its tags. */
    @Test
    fun aClosedFilterSheetLeavesTheTagPageWorkingAfterHomeAndBack() {
        val page = openTags()
        openFilterSheet(page).binding!!.positiveButton.performClick()
        idleMain()
        // Home, then the app again: Android stops the activity and restarts it (as Robolectric's ActivityController does).
        val steps = org.robolectric.util.reflector.Reflector.reflector(org.robolectric.shadows.ActivityReflector::class.java, activity)
        steps.performPause()
        steps.performStop(true, "stop()")
        idleMain()
        steps.performRestart(true)
        steps.performResume(true, "resume()")
        idleMain()
        assertEquals(androidx.lifecycle.Lifecycle.State.RESUMED, page.lifecycle.currentState)
        assertEquals(listOf("D-9001", "T-9002"), shownTags(page))
    }

    @Test
    fun theFilterSheetSortsTheNotchedAndHistoryTabsFromTheirFirstShowing() {
        // The turkey tag was reported earlier, elsewhere; reporting the deer tag here syncs both records. Both tags are notched.
        post("sendharvestreport", "{\"CustomerId\": 1001, \"HarvestTagID\": 9002, \"FormId\": 2}")
        val form = openDeerForm()
        answer(form)
        form.harvestSubmitButton.performClick()
        waitFor("both records synced") { activity.dataManager.getJalroRen().size == 2 }
        activity.onBackPressed()
        waitFor("tag page") { (activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as? ENotchFragment)?.view != null }
        val page = activity.currentFragment as ENotchFragment
        // Each tab first shows its list by species, A to Z (the default sort), and takes a sort picked in the sheet for it.
        for ((tab, name) in listOf(page.binding.applyButton to "History", page.binding.resetButton to "Notched")) {
            tab.performClick()
            waitFor("$name by species") { shownSpecies(page) == listOf("Deer", "Turkey") }
            val sheet = openFilterSheet(page)
            assertEquals("Apply $name Tab", sheet.binding!!.negativeButton.text.toString())
            pick(sheet.binding!!.contentPanel.spinner, "Tag number (high to low)")
            sheet.binding!!.negativeButton.performClick()
            idleMain()
            assertTrue(sheet.isRemoving || sheet.dialog?.isShowing != true)
            assertEquals(listOf("Turkey", "Deer"), shownSpecies(page))
        }
        // History back to species, A to Z; Notched keeps its sort by tag number.
        page.binding.applyButton.performClick()
        idleMain()
        val sheet = openFilterSheet(page)
        pick(sheet.binding!!.contentPanel.spinner, "Species (A to Z)")
        sheet.binding!!.negativeButton.performClick()
        idleMain()
        assertEquals(listOf("Deer", "Turkey"), shownSpecies(page))
        page.binding.resetButton.performClick()
        idleMain()
        assertEquals(listOf("Turkey", "Deer"), shownSpecies(page))
    }

    /** Restarts the stand-in server from the seed with the config's tag filtering options changed by edit. */
    private fun withFilteringOptions(edit: (com.google.gson.JsonObject, com.google.gson.JsonObject) -> Unit) {
        server.server.stop()
        server.start { seed -> edit(seed, seed.getAsJsonObject("config").getAsJsonObject("goOutdoorsGameCheckSettings").getAsJsonObject("FilteringOptions")) }
    }

    @Test
    fun aSortTheServerNamesButTheAppDoesNotKnowIsLeftOutOfTheFilterSheet() {
        withFilteringOptions { _, options -> options.getAsJsonArray("Sorters").add(JsonParser.parseString("{\"ID\": \"DistanceNearest\", \"Description\": \"Distance (nearest first)\"}")) }
        val page = openTags()
        val sheet = openFilterSheet(page)
        val spinner = sheet.binding!!.contentPanel.spinner
        val offered = (0 until spinner.adapter.count).mapNotNull { (spinner.adapter.getItem(it) as? app.listeners.MultipleSelectSpinnerPojo)?.text }
        assertTrue(offered.containsAll(listOf("Species (A to Z)", "Tag number (high to low)")) && "Distance (nearest first)" !in offered)
        pick(spinner, "Tag number (high to low)")
        sheet.binding!!.negativeButton.performClick()
        idleMain()
        assertEquals(listOf("T-9002", "D-9001"), shownTags(page))
    }

    @Test
    fun sortingByTagYearNewestShowsTheNewestTagFirst() {
        // The turkey tag is of a later year than the deer tag; the sheet offers the tag year sort.
        withFilteringOptions { seed, options ->
            seed.getAsJsonArray("customers")[0].asJsonObject.getAsJsonArray("harvestTags")[1].asJsonObject.addProperty("Year", 2025)
            options.getAsJsonArray("Sorters").add(JsonParser.parseString("{\"ID\": \"TagYearNewest\", \"Description\": \"Tag year (newest first)\"}"))
            options.getAsJsonObject("FilterView").getAsJsonObject("Sorters").getAsJsonArray("Sorters").add("TagYearNewest")
        }
        val page = openTags()
        assertEquals(listOf("D-9001", "T-9002"), shownTags(page))
        val sheet = openFilterSheet(page)
        pick(sheet.binding!!.contentPanel.spinner, "Tag year (newest first)")
        sheet.binding!!.negativeButton.performClick()
        idleMain()
        assertEquals(listOf("T-9002", "D-9001"), shownTags(page))
    }

    @Test
    fun turkeyReportTakesItsChoicesTimeCoordinatesPinAndLocationFromItsRows() {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(application.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 30.1; longitude = -81.7 })
        val form = openForm(1)
        val rows = form.formFragment.binding.list
        pick(row(rows, 0).photoPicker.spinner, "Bow")
        pick(row(rows, 1).photoPicker.spinner, "Beard", "Leg band")
        // The time field opens its picker when it takes focus.
        row(rows, 2).noteInput.requestFocus()
        val clock = ShadowDialog.getLatestDialog() as TimePickerDialog
        clock.updateTime(6, 30)
        clock.getButton(TimePickerDialog.BUTTON_POSITIVE).performClick()
        idleMain()
        row(rows, 3).descriptionInput.setText("30.25")
        row(rows, 3).nameInput.setText("-81.5")
        // The pin: its button opens the pick-location map, where the map is dragged to the point and its button closes it.
        row(rows, 4).cancelButton.performClick()
        val picker = Robolectric.buildActivity(DragLocationActivity::class.java, shadowOf(activity).nextStartedActivity).setup().get()
        waitFor("pick-location map") { picker.map != null }
        ShadowGoogleMap.of(picker.map!!).dragTo(LatLng(29.9, -81.3))
        picker.requireViewById<View>(R.id.action_button).performClick()
        idleMain()
        // The typed latitude, corrected after the pin drop, keeps the typed longitude, not the pin's.
        row(rows, 3).descriptionInput.setText("30.2")
        // The device's location answers the last question, shown on its row's map.
        row(rows, 5)
        waitFor("device location on the map") { (rows.findViewHolderForAdapterPosition(5) as app.form.FormViewHolder).marker?.position == LatLng(30.1, -81.7) }
        form.harvestSubmitButton.performClick()
        waitFor("record on the server") { records().contains("\"harvestTagId\":9002") }
        val sent = JsonParser.parseString(records()).asJsonObject["HarvestRecords"].asJsonArray.map { it.asJsonObject }
            .single { it["harvestTagId"].asInt == 9002 }["harvestRecordAnswer"].asJsonObject["FormQuestionsAndResponses"].asJsonArray
            .associate { it.asJsonObject["questionId"].asString to it.asJsonObject["response"].asString }
        assertEquals(mapOf("201" to "2", "202" to "1|3", "203" to "06:30 AM", "204" to "{\"Latitude\":\"30.2\",\"Longitude\":\"-81.5\"}",
            "205" to "{\"Latitude\":\"29.9\",\"Longitude\":\"-81.3\"}", "206" to "{\"Latitude\":\"30.1\",\"Longitude\":\"-81.7\"}"), sent)
    }

    /** Points typed and then cleared leave Points unanswered, not with the number that was typed. */
    @Test
    fun clearedPointsLeaveTheQuestionUnanswered() {
        val form = openDeerForm()
        answer(form)
        val points = row(form.formFragment.binding.list, 3).noteInput
        points.setText("8")
        assertEquals("8", form.formFragment.viewModel.questions.value!![3].answer)
        points.setText("")
        assertEquals(null, form.formFragment.viewModel.questions.value!![3].answer)
    }

    @Test
    fun submittedHarvestIsStoredOnTheServer() {
        val form = openDeerForm()
        answer(form)
        form.harvestSubmitButton.performClick()
        waitFor("record on the server") { records().contains("\"harvestTagId\":9001") }
        val confirmation = Regex("\"confirmationNumber\":\"(\\w+)\"").find(records())!!.groupValues[1]
        waitFor("confirmation") { (ShadowDialog.getLatestDialog() as? androidx.appcompat.app.AlertDialog)?.findViewById<android.widget.TextView>(android.R.id.message)?.text?.toString() == confirmation }
    }

    @Test
    fun eachTagSyncReplacesTheCustomersStoredTags() {
        val first = openTags()
        // The page's sync stored the customer's tags; back home and in again syncs them again.
        activity.goBack()
        idleMain()
        activity.requireViewById<View>(R.id.homePageTile4).performClick()
        waitFor("harvest page again") { (activity.currentFragment as? ENotchFragment)?.let { it !== first && it.view != null } == true }
        idleMain(20)
        assertEquals(1, activity.dataManager.getCustomerHarvestTags().count { it.customerId == 1001 })
    }

    @Test
    fun harvestHistoryListsTheSubmittedRecord() {
        val form = openDeerForm()
        answer(form)
        form.harvestSubmitButton.performClick()
        waitFor("record on the server") { records().contains("\"harvestTagId\":9001") }
        // Harvest History from the side menu (one entry per config page).
        val menu = activity.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)!!.menu as androidx.appcompat.view.menu.MenuBuilder
        menu.performItemAction((0 until menu.size()).map { menu.getItem(it) }.first { it.title == "Harvest History" }, 0)
        waitFor("history") { (activity.currentFragment as? app.jalroren.JalroRenFragment)?.view != null }
        val history = activity.currentFragment as app.jalroren.JalroRenFragment
        // The history synced after the submission lists the record under its confirmation number.
        waitFor("record in the history") { history.historyAdapter.items.any { it.harvestTagId == 9001 } }
        val confirmation = Regex("\"confirmationNumber\":\"(\\w+)\"").find(records())!!.groupValues[1]
        assertEquals(confirmation, history.historyAdapter.items.single { it.harvestTagId == 9001 }.confirmationNumber)
        assertEquals("Deer", history.historyAdapter.items.single { it.harvestTagId == 9001 }.speciesType)
    }

    /** Questions that the server sends without a label show no "null" over their rows: the required one just its mark. */
    @Test
    fun questionsSentWithoutALabelShowNoNull() {
        server.server.stop()
        server.start { seed ->
            val questions = seed.getAsJsonArray("forms")[0].asJsonObject.getAsJsonObject("FormInformation").getAsJsonArray("formQuestions")
            for (i in 0..1) questions[i].asJsonObject.remove("label")
        }
        val form = openDeerForm()
        val labels = (0..2).map { row(form.formFragment.binding.list, it).statusLabel.also { label -> assertTrue(label.isShown) }.text.toString() }
        assertEquals(listOf(" *", "", "Antlered *"), labels)
    }

    @Test
    fun missingRequiredAnswerIsRefused() {
        val form = openDeerForm()
        form.harvestSubmitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog
        assertEquals("Please answer the following question: Date of harvest", dialog.findViewById<android.widget.TextView>(android.R.id.message)!!.text.toString())
        assertTrue(form.harvestSubmitButton.isEnabled)
        assertTrue(!records().contains("harvestTagId"))
    }

    @Test
    fun offlineSubmissionIsKeptAndSynced() {
        val form = openDeerForm()
        answer(form)
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = cm.activeNetwork!!
        val info = cm.activeNetworkInfo
        shadowOf(cm).setActiveNetworkInfo(null)
        form.harvestSubmitButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        waitFor("kept offline") { activity.dataManager.getOfflineHarvestSubmissions().isNotEmpty() }
        // Kept with each answer under its question's id; the shown Points question goes unanswered.
        assertEquals(mapOf("101" to "11/02/2024", "102" to "06:30 AM", "103" to "true", "104" to ""),
            activity.dataManager.getOfflineHarvestSubmissions().single().formResponse.toMap())
        assertTrue(!records().contains("harvestTagId"))

        shadowOf(cm).setActiveNetworkInfo(info)
        shadowOf(cm).networkCallbacks.forEach { it.onAvailable(network) }
        waitFor("synced record") { records().contains("\"harvestTagId\":9001") }
        waitFor("queue emptied") { activity.dataManager.getOfflineHarvestSubmissions().isEmpty() }
    }
}
