/*
 * Downloads one customer report and saves it as a private app file. Invoking the object reads the
 * service config and URLs, fetches the report, and decrypts the customer id from the request
 * parameters. A PDF or PNG body is written under a name built from that id and the report name,
 * then recorded with its Content-MD5 in the data manager. Each path after the config checks logs a
 * customer_report_synced event, and the result is true for any successful response, even when no
 * file was written.
 */
package com.talderix.gooutdoors.services

import android.content.Context
import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.CustomerReportRequest
import com.talderix.gooutdoors.utilities.AppUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.util.Base64

class CustomerReportSyncCoroutine(
    private val service: CustomerLicenseService,
    private val request: CustomerReportRequest
) {
    suspend operator fun invoke(): Boolean {
        return try {
            // Missing config or URLs end the sync with false and log no analytics event.
            val config = service.config ?: return false
            val urls = config.urls ?: return false

            val apiService = service.apiService.getCustomerReportClient(
                urls.getBaseUrl(service.dataManager)
            )

            val response = apiService?.getCustomerReport(
                urls.getCustomerReports,
                request
            )

            if (response != null && response.raw().isSuccessful) {
                // The report config names which request parameter holds the encrypted customer id;
                // a missing name, a missing parameter or non-numeric decrypted text all fall back
                // to 0.
                val cid = request.reportConfig?.customerId?.let {
                    request.parameters[it.name]?.let { encryptedCid ->
                        service.encryptionService.decryptCid(encryptedCid)
                    }
                }?.toIntOrNull() ?: 0

                var filename: String? = null

                val body = response.body()
                val contentType = response.raw().headers["Content-Type"]
                if (contentType == "application/pdf" && body != null) {
                    val bytes = body.byteStream()
                    // Slashes are stripped so the name stays one file, e.g. id 42 and report a/b
                    // give 42_ab.pdf.
                    filename = "${cid}_${request.reportName.replace("/", "")}.pdf"
                    // Removes any earlier copy of this report before writing.
                    service.context.deleteFile(filename)
                    service.context.openFileOutput(filename, Context.MODE_PRIVATE).use {
                        it.write(bytes.readBytes())
                    }
                } else if (contentType == "image/png" && body != null) {
                    val bytes = body.byteStream()
                    filename = "${cid}_${request.reportName.replace("/", "")}.png"
                    service.context.deleteFile(filename)
                    service.context.openFileOutput(filename, Context.MODE_PRIVATE).use {
                        it.write(bytes.readBytes())
                    }
                }

                // Only a written file gets a record; other content types save nothing.
                if (filename != null) {
                    val base64Md5 = response.raw().headers["Content-MD5"]
                    // The header is Base64-decoded and kept as text; without it the record gets
                    // empty text.
                    val md5 = if (base64Md5 != null) {
                        String(Base64.getDecoder().decode(base64Md5))
                    } else { "" }
                    service.dataManager.saveCustomerReportsRecord(cid, request.reportName, filename, md5)
                }

                AppUtils.logAnalyticsEvent("customer_report_synced",
                    Pair("success", true)
                )

                true
            } else {
                // Reached on a null client or response or a non-success status; any error body
                // goes into the event.
                val bodyString = response?.errorBody()?.string()
                AppUtils.logAnalyticsEvent("customer_report_synced",
                    Pair("success", false),
                    Pair("error", bodyString)
                )
                false
            }
        } catch (e: Exception) {
            // Errors are written to the log only when the app is initialized and logging is
            // enabled, but are always recorded and reported, and give false.
            val message = "Exception Caught On getCustomerReports(): ${e.message}"
            if (MainApplication.isInitialized() &&
                DataManager(MainApplication.getInstance()).shouldLogData()
            ) {
                Log.e("LicenseService", message)
            }
            FirebaseCrashlytics.getInstance().recordException(e)
            AppUtils.logAnalyticsEvent("customer_report_synced",
                Pair("success", false),
                Pair("error", e.toString())
            )
            false
        }
    }
}
