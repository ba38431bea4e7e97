/*
 * Resolves the app configuration through three fallbacks: a fresh online fetch, then the
 * previously saved online config, then the config bundled in assets. An online result is saved to
 * realm, and dataManager records whether the version changed since the last launch before the
 * result is returned. Any exception in the online or cached steps is logged and reported to
 * Crashlytics. Control then falls through to the asset config, which is also saved.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.AppConfig
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.talderix.gooutdoors.models.ModelUtils

internal suspend fun ConfigService.getConfigCoroutine(
    attemptOnlineRequest: Boolean,
    testMode: Boolean,
): AppConfig? {
    var config: AppConfig? = null
    try {
        // When attemptOnlineRequest is false, config stays null, so the online branch is skipped
        // and only the cached or asset paths run.
        if (attemptOnlineRequest) {
            config = rackspaceService.getConfig(testMode)
        }

        if (config != null) {
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.i(ConfigService.TAG, "configFromOnline saved")
            }
            realmManager.save(config)

            var hasUpdatedLastLaunch = !VersionChecker.isSameAsPreviousVersion(
                dataManager
            )

            dataManager.setHasUpdateOccurredLastLaunch(hasUpdatedLastLaunch)
            dataManager.setPreviousVersionNumber("2024.228.0")

            AppUtils.logAnalyticsEvent(
                "system_config_loaded",
                Pair("success", "success")
            )

            return config
        }

        if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData())
            Log.i(ConfigService.TAG, "getConfig online failed")

        //if version hasn't updated since last launch and have previous configs from online use those instead
        if (VersionChecker.isSameAsPreviousVersion(dataManager)
            && !dataManager.configFromOnline.isEmpty(dataManager)
        ) {
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData())
                Log.i(ConfigService.TAG, "getConfig from previous Online")

            return dataManager.configFromOnline
        }

        dataManager.configFromOnline.config
    } catch (ex: Exception) {
        val message = ModelUtils.describeException(
            ex,
            "Exception caught on getConfig: ",
            "message"
        )
        if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
            Log.e(ConfigService.TAG, message)
        }
        FirebaseCrashlytics.getInstance().recordException(ex)
    }

    // no usable online config, so load the config bundled in the assets
    config = AssetConfigLoader.instance.getLocalConfigString(context)

    // The asset config is saved as well, but a cached online config returned above is not saved
    // again.
    realmManager.save(config)

    return config
}
