/*
 * Downloads the PDF at the fragment's path into a new temporary file on an IO coroutine and passes
 * each value that fetchPdf emits to setValue. The temp-file prefix is built from the last path
 * segment: a ".pdf" extension is stripped, any other name is replaced by the app name plus
 * "_download_". Characters flagged by CharChecks.isExcluded are then removed, and the prefix is
 * padded with underscores to at least three characters, because File.createTempFile rejects
 * shorter prefixes. If the download throws, the error is logged and recorded, the temp file is
 * deleted, and an error dialog is shown whose OK button finishes the fragment.
 */
package app.home

import android.util.Log
import app.files.FileHelpers
import app.text.CharChecks
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import java.io.File
import java.util.Locale
import kotlin.math.min
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Download PDF from path with temp file. Handle downloading errors
 */
internal fun DownloadFragment.downloadPdf() = CoroutineScope(Dispatchers.IO).launch {
        // The chain ends with the created File, so filename holds a File, not a string; for
        // example "docs/Map.PDF" gives the prefix "Map", and "docs/list" gives the app-name
        // prefix.
        val filename = path.substringAfterLast('/', path).let { path ->
            // Change value if is PDF
            if (path.substring(path.length - min(4, path.length)).lowercase(Locale.ROOT) == ".pdf") {
                path.substringBeforeLast('.')
            } else {
                "${getString(R.string.app_name)}_download_"
            }
        }.let { path ->
            // Drop excluded chars from the file name
            val sb = StringBuilder()
            for (c in path) {
                // Add non excluded char
                if (!CharChecks.isExcluded(c)) {
                    sb.append(c)
                }
            }
            sb.toString()
        }.let { path ->
            // Create temp file
            File.createTempFile(path.padEnd(3, '_'), ".pdf").apply {
                deleteOnExit()
                // tempFile is set before the download starts so that the catch block can delete
                // the partial file.
                tempFile = this
            }
        }

        try {
            // Download PDF
            fetchPdf(filename).collect { setValue(it) }
        } catch (e: Exception) {
            // Exception thrown, delete temp file
            if (MainApplication.isLoggingEnabled() && DataManager(MainApplication.appContext()).shouldLogData()) {
                Log.e(TAG, "Error downloading PDF", e)
            }
            // Every caught exception goes to Crashlytics, even when local logging is off.
            FirebaseCrashlytics.getInstance().recordException(e)
            tempFile?.let { FileHelpers.removeFile(it) }
            // The dialog has to be shown on the main thread.
            withContext(Dispatchers.Main) {
                flow {
                    emit(showErrorDialog(R.string.error_download, R.string.error_file_name, false))
                }.collectLatest {
                    it.onOk { finish() }
                }
            }
        }
    }
