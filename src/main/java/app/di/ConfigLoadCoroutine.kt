/*
 * Runs the start-up sequence after launch: it loads the app config, shows the home screen and
 * onboarding, starts location tracking, then checks for updates, starts sync, replays deferred
 * connectivity events and handles a deep link. The steps run in order, and configLoaded is set
 * only after loadAppConfig returns.
 */
package app.di

import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.home.UpdateNoticeFragment
import app.offline.OfflineMapHelper
import com.talderix.gooutdoors.MainActivity
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.PriorityLevel
import com.talderix.gooutdoors.services.DataManager
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

suspend fun configLoadCoroutine(activity: MainActivity, testMode: Boolean) {
    // Each log line needs both global logging and the DataManager's shouldLogData setting, and a
    // new DataManager is built for every check.
    if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
        Log.i(activity.tag, "Before setConfig")
    }

    activity.loadAppConfig(testMode)
    if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
        Log.i(activity.tag, "After setConfig")
    }
    activity.configLoaded = true
    if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
        Log.i(activity.tag, "afterConfigLoaded")
    }
    // The home screen is built from the loaded config; a due launch onboarding opens over it.
    activity.showFragment(activity.homeFragment)
    activity.showLaunchOnboarding()

    // This asks for high-accuracy updates at a 60000 ms interval, which is one per minute.
    activity.locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, 60000L).build()

    activity.requestLastLocation()

    // The callback is stored in networkService, and the cast below relies on this assignment.
    activity.networkService = LastLocationCallback(activity)
    // The callback keeps each fix of the request's updates as the activity's lastLocation.
    LocationServices.getFusedLocationProviderClient(activity)
        .requestLocationUpdates(activity.locationRequest!!, activity.networkService as LastLocationCallback, activity.mainLooper)

    OfflineMapHelper.setArcGisLicense(activity.dataManager)

    activity.subtitleView = activity.findViewById(R.id.subtitle)
    if (testMode) {
        activity.subtitleView?.visibility = View.VISIBLE
        activity.testEnvironmentState.value = activity.dataManager.getTestEnvironment()
    }

    // runBlocking waits only for its own statements. Jobs launched on lifecycleScope are not its
    // children, so it returns without waiting for the sync or connectivity tasks.
    runBlocking {
        // Check force update
        MainActivity.checkForUpdates(activity)

        val currentFragment: Fragment? = activity.currentFragment
        // The drawer toggle is left unchanged (no side menu) only for an UpdateNoticeFragment whose
        // mode is not MediumHigh. Every other case enables it.
        when {
            currentFragment is UpdateNoticeFragment
                    && currentFragment.mode != PriorityLevel.MediumHigh -> {
            }
            else -> activity.setDrawerToggleEnabled(true)
        }

        activity.lifecycleScope.launch {
            activity.dataSyncService.syncData()
            MainActivity.startDataSync(activity)
        }

        // A connectivity event that arrived earlier is replayed only when appConfig is set.
        // Otherwise the flag stays true so a later pass can handle it.
        if (activity.pendingInternetRestored) {
            if (activity.appConfig == null) {
                activity.pendingInternetRestored = true
            } else {
                activity.lifecycleScope.launch(block = InternetRestoredTask(activity))
                activity.pendingInternetRestored = false
            }
        }
        if (activity.pendingInternetOff) {
            if (activity.appConfig == null) {
                activity.pendingInternetOff = true
            } else {
                activity.lifecycleScope.launch(Dispatchers.Main, block = InternetOffCoroutine(activity))
                activity.pendingInternetOff = false
            }
        }
    }
    // Deep links are handled last, after the home screen, drawer and sync have been set up.
    MainActivity.handleDeepLink(activity)
}
