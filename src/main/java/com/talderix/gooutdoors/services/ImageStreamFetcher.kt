/*
 * Downloads an image as a byte stream by splitting its URL into a base and a final path segment
 * for the image interface. Errors are logged, reported to Crashlytics and turned into null.
 */
package com.talderix.gooutdoors.services

import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.InputStream

internal class ImageStreamFetcher(
    private val url: String,
    private val service: CustomerLicenseService
) {
    /**
     * Downloads an image stream from a URL by using [apiService]
     */
    suspend fun fetch(): InputStream? {
        try {
            // For "a/b/c.png" this gives base "a/b/" and segment "c.png". The caller must read and
            // close the returned stream.
            val baseUrl: String = url.substringBeforeLast('/') + "/"
            val uri: String = url.substringAfterLast('/')
            return service.apiService.createImageInterface(baseUrl).getImage(uri).byteStream()
        } catch (ex: Exception) {
            val message = "Error on Getting Image @ $url"
            if (MainApplication.isInitialized() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e("LicenseService", message, ex)
            }
            FirebaseCrashlytics.getInstance().recordException(ex)
        }
        return null
    }
}
