/*
 * Drives the licence flows through the running main activity against the stub server: the lookup
 * by last name, birth date and the last four SSN digits, e-mail sign-in, the full-SSN step, the
 * biometric prompt, the customer sheet, the licence list's swipes and the refresh. The activity is
 * started in the @Before step after biometrics are turned off, and every helper reads that one
 * activity. The helpers idle the main looper after each tap, so the next step sees the page or
 * dialog it opened. lookUpAdaThenOakes depends on Ada being stored first, since only the second
 * customer's lookup asks about the primary user.
 */
package app.license

import android.app.Dialog
import android.hardware.biometrics.BiometricManager
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.talderix.gooutdoors.AppTestRunner
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.StubServerRule
import com.talderix.gooutdoors.models.GeneralSetting
import com.talderix.gooutdoors.enterCustomer
import com.talderix.gooutdoors.idleMain
import com.talderix.gooutdoors.idleUntil
import com.talderix.gooutdoors.startApp
import com.talderix.gooutdoors.waitFor as waitUntil
import androidx.recyclerview.widget.ItemTouchHelper
import app.databinding.LicenseListItemBinding
import app.license.adapter.LicenseListViewHolder
import org.robolectric.shadows.ShadowBiometricPrompt
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowBiometricManager
import org.robolectric.shadows.ShadowDialog

/**
 * Licence jobs reached from the start as a user does: the licence page's button opens the lookup,
 * a found customer's licence page opens, and its edit button opens the customer sheet.
 */
@RunWith(AppTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class LicenseLookupTest {
    @get:Rule
    val server = StubServerRule()

    private lateinit var activity: MainActivity

    @Before
    fun start() {
        // A device without biometrics: setting the primary user asks for no fingerprint.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(false)
        // The app starts after biometrics are turned off, so this holds from its first check; the
        // biometric test turns them back on before its lookup.
        activity = startApp()
    }

    /**
     * Reified so that `is T` can be checked at run time; `return it` inside the inline let returns
     * from waitFor itself, after one more idle lets the page's posted work finish.
     */
    private inline fun <reified T> waitFor(): T {
        idleUntil { activity.currentFragment is T }
        (activity.currentFragment as? T)?.let { idleMain(); return it }
        // Reached only when idleUntil returns while another fragment is current; the message names
        // the fragment found instead.
        throw AssertionError("${T::class.simpleName} not shown; current ${activity.currentFragment}")
    }

    /** Opens the lookup from the licence page and enters the details; returns the lookup page. */
    private fun enter(lastName: String, month: String, day: String, year: String, ssn: String) =
        enterCustomer(activity, lastName, month, day, year, ssn)

    /**
     * With biometrics off and no customer stored, Ada's lookup opens her licence page with no
     * dialog, and she is the primary user, as the swipe test's first names show.
     */
    private fun lookUpAda(): PageEventData {
        enter("Marsh", "04", "12", "1980", "0101").binding.button.performClick()
        return waitFor()
    }

    /** Looks up Ada, then Oakes, declining to make Oakes the primary user; returns Oakes's licence page. */
    private fun lookUpAdaThenOakes(): PageEventData {
        lookUpAda()
        enter("Oakes", "09", "30", "1972", "0202").binding.button.performClick()
        // The second customer's lookup asks whether to make Oakes the primary user.
        idleUntil { latestDialog() != null }
        // Declining keeps Ada primary, so the list later shows "Ada Marsh (Primary)" and "Ben R
        // Oakes".
        clickDialogButton(Dialog.BUTTON_NEGATIVE)
        return waitFor()
    }

    /**
     * Depth first with each parent before its children: a group holding two text views gives the
     * group, then the first text, then the second.
     */
    private fun views(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** Opens the customer sheet from the licence page and taps the option with this label. */
    private fun sheetOption(page: PageEventData, label: String) {
        page.binding.editButton.performClick()
        idleMain()
        // The sheet is found by its fragment tag "dialog".
        val sheet = activity.supportFragmentManager.findFragmentByTag("dialog") as CustomerViewBottomSheetDialogFragment
        val list = views(sheet.requireView()).filterIsInstance<RecyclerView>().first()
        // The list has no size in the test, so it binds no rows and holds no buttons until
        // measured. 720 by 1280 pixels is 360 by 640 dp at xhdpi's factor of two, which matches
        // this class's screen qualifiers.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 720, 1280)
        // Fails with NoSuchElementException if no bound row shows a button with this exact label.
        views(list).filterIsInstance<Button>().first { it.text == label }.performClick()
        idleMain()
    }

    /** The latest dialog on screen but the loading indicator (which the lookups show and dismiss). */
    private fun latestDialog(): Dialog? = ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it !== activity.loadingDialog }

    private fun clickDialogButton(which: Int) {
        // getButton belongs to each AlertDialog class and not to Dialog, so both kinds are
        // matched. Any other dialog gets no click, and no dialog at all throws on the `!!`.
        when (val dialog: Dialog = latestDialog()!!) {
            is android.app.AlertDialog -> dialog.getButton(which).performClick()
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(which).performClick()
        }
        idleMain()
    }

    /** The licence page's QR code opens over it: back returns to the licence page with its title, then to the lookup. */
    @Test
    fun backFromTheQrCodeReturnsToTheLicencePageThenTheLookup() {
        val page = lookUpAda()
        // The title is read before the QR code opens, so the check after back can show the page
        // restored it.
        val title = activity.supportActionBar!!.title
        // On the licence page this button opens the QR code, as the QR code test below also shows.
        page.binding.deleteButton.performClick()
        waitFor<CustomerQrCodeFragment>()

        // The first back pops only the QR code; the second pops the licence page back to the
        // lookup.
        activity.onBackPressed()
        idleMain()
        assertTrue(activity.supportFragmentManager.findFragmentById(com.talderix.gooutdoors.R.id.fragment_container) is PageEventData)
        assertEquals(title, activity.supportActionBar!!.title)
        activity.onBackPressed()
        idleMain()
        assertTrue(activity.supportFragmentManager.findFragmentById(com.talderix.gooutdoors.R.id.fragment_container) is LicenseLookupFragment2)
    }

    @Test
    fun lookupAddsTheCustomerAndListsTheLicences() {
        val page = lookUpAda()
        // The lookup showed the loading dialog and closed it once the customer came.
        assertTrue(activity.loadingDialog in ShadowDialog.getShownDialogs() && !activity.loadingDialog.isShowing)
        // getCustomerByID is called from runBlocking; a null result would fail the check with a
        // null first name.
        assertEquals("Ada", runBlocking { activity.dataManager.getCustomerByID(1001) }?.firstName)
        assertEquals(2, activity.dataManager.getCustomerLicenseByCID(1001).licenses.size)
        // The licence page lists them alphabetically (same order date), each with its dates.
        assertEquals(listOf("Annual Hunting License", "Freshwater Fishing License"), page.viewModel.sortOrder.value!!.map { it.getDescription() })
        assertEquals(2, page.binding.recyclerView.adapter!!.itemCount)
    }

    /** Signs in with Ada's e-mail and the given password, as the config's e-mail sign-in asks. */
    private fun emailSignIn(password: String) {
        // This replaces the whole general settings with a fresh object, so every setting but
        // forceEmailSignIn takes its default. The flag makes the licence list's button open the
        // e-mail lookup.
        activity.getLoadedConfig().generalSettings = GeneralSetting().apply { forceEmailSignIn = true }
        activity.navigateToPageByName("GoOutdoorsLicensePage")
        waitFor<LicenseListFragment>().binding.button.performClick()
        val lookup = waitFor<LicenseLookupEmailFragment>()
        with(lookup.binding.lookupView.binding) {
            inputField.setText("ada.marsh@example.org")
            secondInput.setText(password)
        }
        lookup.binding.secondaryButton.performClick()
    }

    /**
     * Reads the standard message view of the latest dialog. This throws if no dialog shows or the
     * dialog has no such view.
     */
    private fun dialogMessage(): String = latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun emailSignInLooksTheCustomerUp() {
        emailSignIn("ada-local-1")
        assertEquals(2, waitFor<PageEventData>().viewModel.sortOrder.value!!.size)
    }

    @Test
    fun failedLookupsShowTheFailureAndEndTheLoading() {
        // A wrong last four of the SSN.
        enter("Marsh", "04", "12", "1980", "9999").binding.button.performClick()
        waitUntil("the lookup's failure") { latestDialog() != null }
        assertEquals(LicenseLookupFragment2.LOOKUP_FAILED_MESSAGE, dialogMessage())
        // The loading dialog must be closed before the next flow starts, or latestDialog could
        // miss the e-mail failure while the loader still shows.
        waitUntil("the loading dialog to close") { !activity.loadingDialog.isShowing }
        latestDialog()!!.dismiss()
        // A wrong e-mail password.
        emailSignIn("wrong-password")
        waitUntil("the e-mail sign-in's failure") { latestDialog() != null }
        assertEquals(LicenseLookupFragment2.LOOKUP_FAILED_MESSAGE, dialogMessage())
        // Neither failure stores a customer, so the count stays zero.
        assertEquals(0, activity.dataManager.customers.customerList.size)
    }

    @Test
    fun aCustomerAskedForTheFullSsnIsFoundByIt() {
        val lookup = enter("Pruitt", "06", "05", "1988", "0404")
        lookup.binding.button.performClick()
        val tag = LicenseLookupFragment::class.simpleName
        // The full-SSN step is a child fragment of the lookup page, found by its class name as
        // tag.
        waitUntil("the full SSN step") { lookup.childFragmentManager.findFragmentByTag(tag)?.view != null }
        val step = lookup.childFragmentManager.findFragmentByTag(tag) as LicenseLookupFragment
        assertEquals("Enter your full SSN", step.binding.hintText.text.toString())
        "412550404".forEach { step.binding.searchField.append(it.toString()) }
        assertEquals("412-55-0404", step.binding.searchField.text.toString())
        step.binding.submitButton.performClick()
        assertEquals(listOf("Freshwater Fishing License"), waitFor<PageEventData>().viewModel.sortOrder.value!!.map { it.getDescription() })
        assertEquals("Dale", runBlocking { activity.dataManager.getCustomerByID(1004) }?.firstName)
    }

    @Test
    fun closingTheBiometricPromptStillMakesTheCustomerPrimary() {
        // This overrides the @Before setting for this test only, so the lookup raises the prompt.
        Shadow.extract<ShadowBiometricManager>(RuntimeEnvironment.getApplication().getSystemService(BiometricManager::class.java)).setCanAuthenticate(true)
        enter("Marsh", "04", "12", "1980", "0101").binding.button.performClick()
        waitUntil("the biometric prompt") { ShadowBiometricPrompt.getCurrentPrompt() != null }
        // Closing the prompt comes back to the app as the user-cancelled error.
        ShadowBiometricPrompt.authenticateCurrentSessionWithError(android.hardware.biometrics.BiometricPrompt.BIOMETRIC_ERROR_USER_CANCELED, "close")
        waitFor<PageEventData>()
        // The licence page opens only once the primary user is written.
        assertEquals(listOf(1001), activity.dataManager.customers.customerList.filter { it.isPrimaryUser }.map { it.id })
    }

    @Test
    fun licencePageQrCodeButtonShowsTheQrCode() {
        lookUpAda().binding.deleteButton.performClick()
        val qr = waitFor<CustomerQrCodeFragment>().requireView()
        assertEquals("Ada Marsh", qr.findViewById<TextView>(com.talderix.gooutdoors.R.id.tv_customerName)!!.text.toString())
        assertNotNull(qr.findViewById<android.widget.ImageView>(com.talderix.gooutdoors.R.id.iv_qrCode)!!.drawable)
    }

    @Test
    fun licenceListRowsFollowTheSwipes() {
        lookUpAdaThenOakes()
        activity.navigateToPageByName("GoOutdoorsLicensePage")
        val list = waitFor<LicenseListFragment>()
        val rows = list.binding.recyclerView
        fun name(row: LicenseListViewHolder) = (row.binding as LicenseListItemBinding).nameText.text.toString()
        // Each position's holder must be bound; a position with no bound row would fail the cast.
        fun shown() = (0 until rows.adapter!!.itemCount).map { rows.findViewHolderForAdapterPosition(it) as LicenseListViewHolder }
        fun names() = shown().map { name(it) }.sorted()
        // A swipe as the list's touch helper reports it to the page's swipe callback.
        fun swipe(name: String, direction: Int) {
            // The callback is called directly with the row's holder and a direction, then the
            // confirmation dialog's positive button is clicked.
            CustomerSwipeCallback(list).onSwiped(shown().first { name(it) == name }, direction)
            clickDialogButton(Dialog.BUTTON_POSITIVE)
            idleMain(5)
        }
        assertEquals(listOf("Ada Marsh (Primary)", "Ben R Oakes"), names())
        // A right swipe on Oakes, once confirmed, makes him the primary user and takes the mark
        // from Ada.
        swipe("Ben R Oakes", ItemTouchHelper.RIGHT)
        idleUntil { names() == listOf("Ada Marsh", "Ben R Oakes (Primary)") }
        assertEquals(listOf("Ada Marsh", "Ben R Oakes (Primary)"), names())
        // A left swipe on the primary Oakes, once confirmed, removes him, and Ada is primary
        // again.
        swipe("Ben R Oakes (Primary)", ItemTouchHelper.LEFT)
        idleUntil { names() == listOf("Ada Marsh (Primary)") }
        assertEquals(listOf("Ada Marsh (Primary)"), names())
    }

    @Test
    fun lookupWithAnEmptyFieldShowsTheFormsMessageAndSendsNothing() {
        // The empty last name is the only blank field, and the message names that field.
        val lookup = enter("", "04", "12", "1980", "0101")
        lookup.binding.button.performClick()
        idleMain()
        val message = latestDialog()!!.findViewById<TextView>(android.R.id.message)!!.text.toString()
        assertTrue(message, message.startsWith("Field Customer Last Name is Empty"))
        // Extra idling gives any lookup that had been sent the time to store a customer; none may
        // appear.
        idleMain(10)
        assertEquals(0, activity.dataManager.customers.customerList.size)
        assertTrue(activity.currentFragment is LicenseLookupFragment2)
    }

    @Test
    fun customerSheetShowsTheQrCode() {
        sheetOption(lookUpAda(), "QR Code")
        val qr = waitFor<CustomerQrCodeFragment>().requireView()
        assertEquals("Ada Marsh", qr.findViewById<TextView>(com.talderix.gooutdoors.R.id.tv_customerName)!!.text.toString())
        assertNotNull(qr.findViewById<android.widget.ImageView>(com.talderix.gooutdoors.R.id.iv_qrCode)!!.drawable)
    }

    @Test
    fun deletingACustomerRemovesTheirLicences() {
        sheetOption(lookUpAda(), "Delete")
        // Confirms the delete; the licence list then opens.
        clickDialogButton(Dialog.BUTTON_POSITIVE)
        waitFor<LicenseListFragment>()
        idleMain(5)
        assertNull(runBlocking { activity.dataManager.getCustomerByID(1001) })
        assertEquals(0, activity.dataManager.getCustomerLicenseByCID(1001).licenses.size)
    }

    @Test
    fun customerSheetSetsThePrimaryUser() {
        sheetOption(lookUpAdaThenOakes(), "Set as Primary User")
        idleMain(5)
        val primary = activity.dataManager.customers.customerList.filter { it.isPrimaryUser }.map { it.id }
        // Oakes's id is 1002, so the sheet moved the primary user from Ada's 1001.
        assertEquals(listOf(1002), primary)
    }

    @Test
    fun refreshFetchesTheLicencesAgain() {
        val page = lookUpAda()
        // Lets the lookup's syncs (licences, hard cards) finish, so none restores what is cleared.
        idleUntil { !activity.loadingDialog.isShowing && activity.dataManager.getCustomerLicenseByCID(1001).licenses.size == 2 }
        idleMain(20)
        // Clears the stored licences, so only a new fetch can bring back Ada's two.
        runBlocking { activity.dataManager.clearDataBetweenModes() }
        assertEquals(0, activity.dataManager.getCustomerLicenseByCID(1001).licenses.size)
        // The refresh listener is held in a private field, so reflection reads it and onRefresh is
        // called as a pull gesture would call it.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(page.binding.refreshLayout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        idleUntil { activity.dataManager.getCustomerLicenseByCID(1001).licenses.isNotEmpty() }
        assertEquals(2, activity.dataManager.getCustomerLicenseByCID(1001).licenses.size)
        // The page's sync button fetches them as well.
        idleMain(20)
        runBlocking { activity.dataManager.clearDataBetweenModes() }
        // The page's sync button must fetch Ada's two licences again on its own.
        page.binding.addButton.performClick()
        idleUntil { activity.dataManager.getCustomerLicenseByCID(1001).licenses.isNotEmpty() }
        assertEquals(2, activity.dataManager.getCustomerLicenseByCID(1001).licenses.size)
    }
}
