/*
 * Writes Android log messages only when the app is debuggable and the DataManager logging setting
 * is on; each call constructs a fresh DataManager from the application context to read that
 * setting.
 */
package com.talderix.gooutdoors.utilities

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager

object DebugLog {
    fun logInfo(tag: String, message: String) {
        if (MainApplication.isDebuggable() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
            Log.i(tag, message)
        }
    }

    fun logError(message: String) {
        if (MainApplication.isDebuggable() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
            // logError takes no tag, so every error line goes out under this fixed tag.
            Log.e("FileUtils",  message)
        }
    }

    fun logDebug(tag: String, message: String) {
        if (MainApplication.isDebuggable() && DataManager(MainApplication.applicationContext()).shouldLogData()) {
            Log.d(tag, message)
        }
    }
}
