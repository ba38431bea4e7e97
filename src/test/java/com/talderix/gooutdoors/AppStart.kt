package com.talderix.gooutdoors

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import java.time.Duration

/** The device as the app meets it: online, and Firebase started as its provider starts it. */
fun onlineDevice() {
    val app = RuntimeEnvironment.getApplication()
    val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    val caps = ShadowNetworkCapabilities.newInstance()
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    // One process, as on a device: WorkManager runs the app's workers only in the app's own process.
    app.applicationInfo.processName = app.applicationInfo.processName ?: app.packageName
    org.robolectric.shadows.ShadowApplication.setProcessName(app.applicationInfo.processName)
    if (FirebaseApp.getApps(app).isEmpty()) {
        FirebaseApp.initializeApp(app, FirebaseOptions.Builder().setApplicationId("1:1:android:1").setApiKey("local").setProjectId("local").build())
    }
}

/** Starts MainActivity as the launcher does and runs the main thread until the config is loaded and shown. */
fun startApp(): MainActivity {
    onlineDevice()
    val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    val deadline = System.currentTimeMillis() + 20_000
    while (!activity.configLoaded && System.currentTimeMillis() < deadline) {
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idle()
    }
    idleMain()
    return activity
}

/** Lets the main thread run what was posted to it, frames included. */
fun idleMain(steps: Int = 5) = repeat(steps) {
    Thread.sleep(50)
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
}

/** Runs the main thread until done() holds, for at most 20 s; tells whether it came to hold. */
fun idleUntil(done: () -> Boolean): Boolean {
    repeat(400) {
        if (done()) return true
        Thread.sleep(50)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
    }
    return false
}

/** As idleUntil, after a first run of the main thread, but fails naming [what] and the message of the dialog on screen if done() never holds. */
fun waitFor(what: String, done: () -> Boolean) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
    if (idleUntil(done)) return
    val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()
    throw AssertionError("timed out waiting for $what; last dialog: " + (dialog?.findViewById<android.widget.TextView>(android.R.id.message)?.text
        ?: (org.robolectric.shadows.ShadowAlertDialog.getLatestDialog() as? android.app.AlertDialog)?.let { shadowOf(it).message }))
}

/** Opens the Toolbox (home tile 3) and taps its row labelled label, as a user does. */
fun openToolboxRow(activity: MainActivity, label: String) {
    activity.requireViewById<android.view.View>(R.id.homePageTile3).performClick()
    idleMain()
    val row = activity.getLoadedConfig().pages.first { it.name == "GoOutdoorsToolboxPage" }.listItems.indexOfFirst { it.label == label }
    val rows = activity.requireViewById<androidx.recyclerview.widget.RecyclerView>(R.id.list_view_3)
    rows.scrollToPosition(row)
    idleMain()
    rows.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
    idleMain()
}

/** Looks a customer up as a user adds one: Licenses page, its button, the details typed, Submit. */
fun lookUpCustomer(activity: MainActivity, lastName: String, month: String, day: String, year: String, ssn: String) =
    enterCustomer(activity, lastName, month, day, year, ssn).binding.button.performClick()

/** Opens the lookup from the Licenses page and types the details; returns the lookup page. */
fun enterCustomer(activity: MainActivity, lastName: String, month: String, day: String, year: String, ssn: String): app.license.LicenseLookupFragment2 {
    activity.navigateToPageByName("GoOutdoorsLicensePage")
    idleUntil { activity.currentFragment is app.license.LicenseListFragment }
    idleMain()
    (activity.currentFragment as app.license.LicenseListFragment).binding.button.performClick()
    idleUntil { activity.currentFragment is app.license.LicenseLookupFragment2 }
    idleMain()
    val lookup = activity.currentFragment as app.license.LicenseLookupFragment2
    with(lookup.binding.lookupView.binding) {
        inputField.setText(lastName)
        includedLayout.secondEdit.setText(month)
        includedLayout.firstEdit.setText(day)
        includedLayout.thirdEdit.setText(year)
        secondInput.setText(ssn)
    }
    lookup.binding.lookupView.identifierType = "S"
    return lookup
}

/** Opens the side menu's page titled title, as a user does, and returns the fragment it shows once its view is made. */
inline fun <reified T> openSideMenuPage(activity: MainActivity, title: String): T {
    tapSideMenuItem(activity, title)
    idleUntil { (activity.currentFragment as? T)?.let { (it as androidx.fragment.app.Fragment).view } != null }
    idleMain()
    return activity.currentFragment as T
}

/** Taps the toolbar's drawer button, as a user opens the side menu. */
fun openSideMenu(activity: MainActivity) {
    val toolbar = activity.requireViewById<androidx.appcompat.widget.Toolbar>(androidx.appcompat.R.id.action_bar)
    (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is android.widget.ImageButton }.performClick()
    idleMain()
}

/** Opens the side menu and taps its item titled title. */
fun tapSideMenuItem(activity: MainActivity, title: String) {
    openSideMenu(activity)
    val nav = activity.requireViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
    val index = (0 until nav.menu.size()).first { nav.menu.getItem(it).title == title }
    val rows = nav.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
    rows.scrollToPosition(index + 1) // after the menu's header row
    idleMain()
    (0 until rows.childCount).map { rows.getChildAt(it) }
        .first { (it as? com.google.android.material.internal.NavigationMenuItemView)?.itemData?.title == title }.performClick()
    idleMain()
}

/** Taps the bottom bar's tab at index, as a finger does. */
fun tapTab(activity: MainActivity, index: Int) {
    val tabs = activity.requireViewById<com.talderix.gooutdoors.views.CustomBallTab>(R.id.anglerTabManager)
    val x = tabs.width * (index + 0.5f) / tabs.tabCount
    val time = android.os.SystemClock.uptimeMillis()
    tabs.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, tabs.height / 2f, 0))
    tabs.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, tabs.height / 2f, 0))
    idleMain()
}

/** Whether view shows whole: shown, with a height, its bottom above the bottom bar (or the window's bottom). */
fun shownWhole(activity: MainActivity, view: android.view.View): Boolean {
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val bar = IntArray(2).also { activity.bottomAppBar.getLocationInWindow(it) }[1]
    return view.isShown && view.height > 0 && at[1] + view.height <= minOf(bar, view.rootView.height)
}

/** A device without biometrics: setting the primary user asks for no fingerprint. */
fun deviceWithoutBiometrics() = org.robolectric.shadow.api.Shadow.extract<org.robolectric.shadows.ShadowBiometricManager>(
    RuntimeEnvironment.getApplication().getSystemService(android.hardware.biometrics.BiometricManager::class.java)).setCanAuthenticate(false)

/** Taps view at its centre through its window, as a finger does; the view must show with a size. */
fun tapCentre(view: android.view.View) {
    check(view.isShown && view.width > 0 && view.height > 0) { "not shown with a size: $view" }
    val at = IntArray(2).also { view.getLocationInWindow(it) }
    val (x, y) = at[0] + view.width / 2f to at[1] + view.height / 2f
    val time = android.os.SystemClock.uptimeMillis()
    view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time, android.view.MotionEvent.ACTION_DOWN, x, y, 0))
    view.rootView.dispatchTouchEvent(android.view.MotionEvent.obtain(time, time + 50, android.view.MotionEvent.ACTION_UP, x, y, 0))
    idleMain()
}

/** Opens the side menu by a swipe from the screen's left edge (where the toolbar's button is the back arrow) and taps its item titled title. */
fun swipeToSideMenuItem(activity: MainActivity, title: String) {
    activity.mDrawer.openDrawer(android.view.Gravity.START)
    val nav = activity.requireViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)
    val rows = nav.getChildAt(0) as androidx.recyclerview.widget.RecyclerView
    rows.scrollToPosition((0 until nav.menu.size()).first { nav.menu.getItem(it).title == title } + 1)
    idleMain()
    (0 until rows.childCount).map { rows.getChildAt(it) }
        .first { (it as? com.google.android.material.internal.NavigationMenuItemView)?.itemData?.title == title }.performClick()
    idleMain()
}
