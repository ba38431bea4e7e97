/*
 * Downloads an award permit PDF for a hunt application into app-private storage and returns the
 * file name, or null on any failure.
 */
package com.talderix.gooutdoors.services

import android.content.Context
import android.util.Log
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.GenerateAwardPDFRequest
import com.talderix.gooutdoors.models.HuntApplication
import com.google.firebase.crashlytics.FirebaseCrashlytics

suspend fun CustomerLicenseService.awardPermitPdfCoroutine(
    application: HuntApplication,
    context: Context,
): String? {
    return try {
        // The customer id is encrypted before it is sent; a null result stops the download.
        val encCid = encryptionService.encryptCid(application.customerId)
        if (encCid == null) {
            return null
        }

        val api = apiService.createLicenseInterface(20L) ?: return null
        val request = GenerateAwardPDFRequest(
            application.quotaHuntAppID,
            application.orderId,
            encCid,
        )

        val response = api.generateAwardPDF(request = request)
        if (response == null || !response.isSuccessful) {
            return null
        }

        val body = response.body() ?: return null
        val stream = body.byteStream()

        // The name joins the two ids: application 12 and order 345 give 12_345.pdf, so downloading
        // the same pair again replaces the earlier file.
        val filename = "${application.quotaHuntAppID}_${application.orderId}.pdf"

        // Clears any copy from a previous download before writing.
        context.deleteFile(filename)

        context.openFileOutput(filename, Context.MODE_PRIVATE).use {
            // The whole body is read into memory before it is written.
            it.write(stream.readBytes())
        }
        filename
    } catch (e: Exception) {
        val message = "Exception Caught on getCustomerAwardPermits ${e.message}"
        if (MainApplication.isInstanceInitialized() && DataManager(MainApplication.instance).shouldLogData()) {
            Log.e("LicenseService", message)
        }
        FirebaseCrashlytics.getInstance().recordException(e)
        null
    }
}
