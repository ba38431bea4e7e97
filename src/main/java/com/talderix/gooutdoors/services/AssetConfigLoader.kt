/*
 * Reads a JSON file from the app's assets and turns it into a model object using the shared Gson
 * instance from ApiService. getLocalConfigString picks the file name from a string resource and
 * returns a default AppConfig when the file cannot be read or parsed. Failures are logged only
 * when the application instance exists and DataManager allows logging, and are always sent to
 * Crashlytics.
 */
package com.talderix.gooutdoors.services

import android.content.Context
import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.AppConfig
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import java.io.InputStream
import kotlin.reflect.KClass

class AssetConfigLoader private constructor() {
    /**
     * Sizes one byte array from available(), reads it, decodes it as UTF-8 and passes the text to
     * Gson; any exception leads to a null result.
     */
    internal fun <T : Any> getObjectFromAssets(context: Context, fileName: String, clazz: KClass<T>): T? {
        val gson: Gson = ApiService.gson
        try {
            val inputStream: InputStream = context.assets.open(fileName)
            val size = inputStream.available()
            val buffer = ByteArray(size)
            inputStream.read(buffer)
            inputStream.close()
            val json = String(buffer, Charsets.UTF_8)
            return gson.fromJson(json, clazz.java)
        } catch (e: Exception) {
            val message = e.toString()
            if (MainApplication.isInstanceInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
                Log.e(ConfigService.TAG, message)
            }
            // The report is sent whether or not the log line above was written.
            FirebaseCrashlytics.getInstance().recordException(e)
        }
        return null
    }

    fun getLocalConfigString(context: Context): AppConfig {
        val filename: String = context.getString(R.string.configByte)
        val config = getObjectFromAssets(context, filename, AppConfig::class)
        val message = "getLocalConfigString is " + (if (config != null) "located" else "not found")
        if (MainApplication.isInstanceInitialized() && DataManager(MainApplication.getAppContext()).shouldLogData()) {
            Log.i(ConfigService.TAG, message)
        }
        // Callers always get an AppConfig, never null.
        return config ?: AppConfig()
    }

    companion object {

        private var INSTANCE: AssetConfigLoader? = null

        /**
         * The object is created on first access and the same one is returned after that.
         */
        val instance: AssetConfigLoader
            get() {
                if (INSTANCE == null)
                    INSTANCE = AssetConfigLoader()
                return INSTANCE!!
            }
    }
}
