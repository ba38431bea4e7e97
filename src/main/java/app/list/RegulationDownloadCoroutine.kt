/*
 * Downloads one regulation file and its cover image, writes both under
 * externalCacheDir/regulations/<title with underscores>/, then reports the result on the main
 * thread. Both fetches run on the IO dispatcher but are awaited one after the other. The
 * regulation write alone decides success: the toast, the analytics event and writtenToDisk depend
 * only on it. A cover image failure is swallowed. The loading flag is always posted false at the
 * end of a run that reaches the writes.
 */
package app.list

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.util.Pair
import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.modules.other.viewmodels.HuntingRegulationsViewModel
import com.talderix.gooutdoors.services.DataManager
import com.talderix.gooutdoors.services.HuntingRegulationsApi
import com.talderix.gooutdoors.utilities.AppUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

/**
 * Paths are compared in canonical form. For example, regulations/../x resolves outside the base
 * and fails, while regulations/Elk_Guide passes because it starts with the base path plus a
 * separator.
 */
private fun isInsideFolder(base: File, file: File): Boolean =
    file.canonicalPath.startsWith(base.canonicalPath + File.separator)

/**
 * index must point into viewModel.regulations, because it is read again for the cover image and
 * for the analytics title.
 */
suspend fun downloadRegulation(
    viewModel: HuntingRegulationsViewModel,
    service: HuntingRegulationsApi,
    huntingId: String?,
    index: Int,
    context: Context
) {
    // A failed fetch yields null instead of aborting. The copy below then writes no
    // regulation file and the download is reported as failed.
    val responseBody =
        CoroutineScope(Dispatchers.IO).async {
            // Each async is awaited before the next starts, so the regulation and cover downloads
            // never overlap.
            try {
                service.downloadFileWithDynamicUrlSync(huntingId)
            } catch (ex: Exception) {
                val message = "Exception Caught On getHardCardReport(): ${ex.message}"
                if (MainApplication.isInitialized() &&
                    DataManager(MainApplication.instance()).shouldLogData()
                ) {
                    Log.e("LicenseService", message)
                }
                null
            }
        }.await()

    //update from viewModel data for cover image
    val regulation = viewModel.regulations.value?.get(index)
    // The same value serves as the download URL and, further down, as the cover file name inside
    // the regulation folder.
    val coverImage = regulation?.coverImage

    val covImageBody = CoroutineScope(Dispatchers.IO).async {
        try {
            service.downloadFileWithDynamicUrlSync(coverImage)
        } catch (ex: Exception) {
            val message = "Exception Caught On getHardCardReport(): ${ex.message}"
            if (MainApplication.isInitialized() &&
                DataManager(MainApplication.instance()).shouldLogData()
            ) {
                Log.e("LicenseService", message)
            }
            null
        }

    }.await()
    val title = regulation?.title
    // This stays false unless the whole regulation copy finishes without an IOException.
    var writtenToDisk = false
    try {
        val reg = title?.replace(" ", "_")
        val body = File(context.externalCacheDir, "regulations/$reg")
        // The regulation folder and file are checked before anything is created or written, so a
        // title or id that resolves elsewhere produces no files.
        if (!isInsideFolder(File(context.externalCacheDir, "regulations"), body)) {
            throw IOException("Regulation folder is outside of the regulations folder")
        }
        if (responseBody == null) {
            throw IOException("Regulation body is missing")
        }
        // The regulations folder is made too on the first download.
        if (!body.exists()) {
            // mkdirs also creates the regulations parent folder when it does not exist yet.
            body.mkdirs()
        }
        val regulationFile = File(body, huntingId)
        if (!isInsideFolder(body, regulationFile)) {
            throw IOException("Regulation file is outside of its folder")
        }
        var input: InputStream? = null
        var fileOut: FileOutputStream? = null
        try {
            val buffer = ByteArray(4096)
            // bl is used only in the progress log text.
            var bl = responseBody?.contentLength()
            input = responseBody?.byteStream()
            fileOut = FileOutputStream(regulationFile)
            var bytesCopied = 0L
            if (input != null) {
                var bytes = input.read(buffer)
                // read returns -1 at end of stream. Any other count, including zero, is written
                // and the loop continues.
                while (bytes >= 0) {
                    fileOut.write(buffer, 0, bytes)
                    bytesCopied += bytes
                    val progress = "file download: $bytesCopied of $bl"
                    if (MainApplication.isInitialized() &&
                        DataManager(MainApplication.instance()).shouldLogData()
                    ) {
                        Log.d("HuntingRegulationsViewModel", progress)
                    }
                    bytes = input.read(buffer)
                }
            }
            fileOut.flush()
        } finally {
            input?.close()
            fileOut?.close()
        }
        writtenToDisk = true
    } catch (e: IOException) {
        // the regulation is reported as not downloaded
    }
    //write the cover image
    try {
        // The cover block repeats the folder checks on its own, so it runs even when the
        // regulation write failed.
        val reg = title?.replace(" ", "_")
        val body = File(context.externalCacheDir, "regulations/$reg")
        if (!isInsideFolder(File(context.externalCacheDir, "regulations"), body)) {
            throw IOException("Regulation folder is outside of the regulations folder")
        }
        if (covImageBody == null) {
            throw IOException("Cover image body is missing")
        }
        if (!body.exists()) {
            body.mkdirs()
        }
        // A null coverImage leaves this null, and the write is skipped without an error.
        val coverImageFile = coverImage?.let { File(body, it) }
        if (coverImageFile != null && !isInsideFolder(body, coverImageFile)) {
            throw IOException("Cover image file is outside of its folder")
        }
        if (coverImageFile != null) {
            var inputStream: InputStream? = null
            var outputStream: FileOutputStream? = null
            try {
                val fileReader = ByteArray(4096)
                val fileSize = covImageBody?.contentLength()
                var fileSizeDownloaded: Long = 0
                inputStream = covImageBody?.byteStream()
                outputStream = FileOutputStream(coverImageFile)
                if (inputStream != null) {
                    // This loop copies the data the same way as the regulation loop, in 4096-byte
                    // chunks until read returns -1.
                    while (true) {
                        val read = inputStream.read(fileReader)
                        if (read == -1) {
                            break
                        }
                        outputStream.write(fileReader, 0, read)
                        fileSizeDownloaded += read
                        val info = "file download: " + fileSizeDownloaded + " of " + fileSize
                        if (MainApplication.isInitialized() &&
                            DataManager(MainApplication.instance()).shouldLogData()
                        ) {
                            Log.d("HuntingRegulationsViewModel", info)
                        }
                    }
                }
                outputStream.flush()
            } finally {
                inputStream?.close()
                outputStream?.close()
            }
        }
    } catch (e: IOException) {
        // a missing cover image does not fail the download
    }

    // The toast is posted to the main looper because this function's code runs on whatever thread
    // resumes it. The argument 0 marks success and 1 marks failure.
    if (writtenToDisk) {
        (
            Handler(Looper.getMainLooper())
                .post(ShowToastTask(context, 0))
            )
        //push analytics event
        AppUtils.logAnalyticsEvent(
            "regulation_downloaded",
            Pair("value", viewModel.regulations.value?.get(index)?.title)
        )
    } else {
        Handler(Looper.getMainLooper()).post(ShowToastTask(context, 1))
    }
    // postValue can be called from a background thread, unlike assigning value directly.
    viewModel.loading.postValue(false)
}
