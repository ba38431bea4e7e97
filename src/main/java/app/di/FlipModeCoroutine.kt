/*
 * Switches the app between test and production mode. It stores the flag, fetches the config for
 * that mode, resyncs data, then on the main thread updates the subtitle, side menu and home tabs
 * and opens the landing page. Any exception is logged and sent to Crashlytics, and
 * launchSyncCoroutine runs in every case through finally.
 */
package app.di

import android.util.Log
import android.view.View
import android.widget.Toast
import app.tabs.TabPagerAdapter
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun flipModeCoroutine(activity: MainActivity, testMode: Boolean) {
    try {
        activity.startSecondarySync()
        activity.mDrawer.closeDrawers()
        activity.dataManager.setTestMode(testMode)
        val isConnected = activity.isNetworkAvailable()
        // The fetched config depends on both the mode and current network availability.
        val appConfig = activity.configService.getConfig(testMode, isConnected)
        activity.appConfig = appConfig

        activity.dataSyncService.syncData(true)

        // View changes must run on the main thread, hence the context switch.
        withContext(Dispatchers.Main) {
            if (testMode) {
                activity.subtitleView?.visibility = View.VISIBLE
                val env = activity.dataManager.getTestEnvironment().title
                activity.subtitleView?.text = "Test Mode — $env Environment"
            } else {
                activity.subtitleView?.visibility = View.GONE
            }

            activity.setupSideMenu()

            val landingPage = activity.loadedConfig.pages.find { it.pageClass == "GoOutdoorsHomePage" }
            if (landingPage != null) {
                val tabList = ArrayList<String>()
                for (tabItem in activity.loadedConfig.tabItems) {
                    tabList.add(tabItem.toString())
                }
                val homeFragment = activity.homeFragment
                val newPages = tabList.toList()
                val viewPager = homeFragment.viewPager
                val tabTitles = viewPager.tabTitles
                // Titles are replaced inside the existing list, and a fresh adapter makes the
                // pager rebuild its tabs from them.
                tabTitles.clear()
                tabTitles.addAll(newPages)
                viewPager.pager.adapter = TabPagerAdapter(viewPager)
                MainActivity.changeFragmentByPage(activity = activity, page = landingPage)
            } else {
                // With testMode false, for example, the toast reads "Failed to transition into
                // prod mode."
                val mode = if (testMode) "test" else "prod"
                val message = "Failed to transition into $mode mode."
                activity.showToast(Toast.LENGTH_SHORT, message)
            }
        }
    } catch (e: Exception) {
        if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
            Log.e("MainActivity", "Exception caught attempting to get config in flipMode()")
        }
        FirebaseCrashlytics.getInstance().recordException(e)
    } finally {
        activity.launchSyncCoroutine()
    }
}
