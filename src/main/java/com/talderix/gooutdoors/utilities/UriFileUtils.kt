/*
 * Copies the content behind a Uri into app-private storage and returns the local path, alongside
 * two static helpers for Uris. Both copy methods need context set first, read the display name
 * from the content resolver, reduce it to its last path segment, then stream the bytes from
 * openInputStream into a new file. saveFileToAppDir writes under filesDir, optionally inside a
 * fresh random folder, and returns the path even if copying failed; copyToCache writes under
 * cacheDir and returns null on failure. Errors go to Crashlytics and, when the app is initialized
 * and DataManager allows it, to Log.
 */
package com.talderix.gooutdoors.utilities

import android.content.Context
import android.database.Cursor
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log

import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

class UriFileUtils {
    companion object {

        /**
         * @return Whether the URI belongs to the Google Drive storage provider.
         */
        @JvmStatic
        fun isGoogleDriveUri(uri: Uri?): Boolean {
            // A null uri gives a null authority, which equals neither string, so the result is
            // false.
            return "com.google.android.apps.docs.storage" == uri?.authority || "com.google.android.apps.docs.storage.legacy" == uri?.authority
        }

        /**
         * Returns the _data column of the first row matching selection, or null when there is no
         * row or no such column; a null uri throws at uri!!.
         */
        @JvmStatic
        fun getDataColumn(
            context: Context, uri: Uri?, selection: String?, selectionArgs: Array<String>?
        ): String? {
            var cursor: Cursor? = null
            val column = "_data"
            val projection = arrayOf(
                column
            )
            try {
                cursor = context.contentResolver.query(uri!!, projection, selection, selectionArgs, null)
                if (cursor != null && cursor.moveToFirst()) {
                    // A provider without a _data column gives null too.
                    val columnIndex: Int = cursor.getColumnIndex(column)
                    if (columnIndex >= 0) return cursor.getString(columnIndex)
                }
            } finally {
                // The cursor is closed on every path, including when query or getString throws.
                cursor?.close()
            }
            return null
        }
    }

    /**
     * Must be set before either copy method; both read contentResolver and the storage directories
     * from it.
     */
    lateinit var context: Context

    /**
     * Keeps only the last path segment, so "docs/../report.pdf" becomes "report.pdf" and a display
     * name cannot add folders to the target path.
     */
    private fun displayFileName(name: String): String = File(name).name

    fun saveFileToAppDir(
        uri: Uri?,
        dirName: String,
    ): String? {
        if (uri != null) {
            // Throws if the provider returns a null cursor; only the display name column is read
            // from it.
            val returnCursor = context.contentResolver.query(
                uri,
                arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE),
                null,
                null,
                null,
            )!!
            /*
             * Get the display name column, move to the first row in the Cursor
             * and read the file name.
             */
            val fileName: String = returnCursor.use {
                val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                returnCursor.moveToFirst()
                displayFileName(returnCursor.getString(nameIndex))
            }

            // With a dirName the file lands in filesDir/dirName/<UUID>/name, so two files with the
            // same name never collide; with an empty dirName it goes straight into filesDir and
            // replaces any file of that name.
            val file = if (dirName != "") {
                //creating random folder name
                val randomFileName = UUID.randomUUID().toString()
                //creating private directory to store this file
                val dir =
                    File("${context.filesDir}${File.separator}$dirName${File.separator}$randomFileName")
                if (!dir.exists()) {
                    // mkdirs creates both dirName and the UUID folder in one call.
                    dir.mkdirs()
                }
                File("${context.filesDir}${File.separator}$dirName${File.separator}${randomFileName}${File.separator}${fileName}")
            } else {
                File("${context.filesDir}${File.separator}${fileName}")
            }

            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                inputStream.use {
                    val outputStream = FileOutputStream(file)
                    outputStream.use {
                        val buf = 1024
                        var len: Int
                        val bytes = ByteArray(buf)
                        // read returns how many bytes it filled, possibly fewer than 1024, and -1
                        // at end of stream; only those len bytes are written.
                        while (inputStream!!.read(bytes).also { len = it } != -1) {
                            outputStream.write(bytes, 0, len)
                        }
                    }
                }
            } catch (e: Exception) {
                val log = e.message ?: e.toString()
                if (MainApplication.isInitialized()) {
                    val application = MainApplication.getInstance()
                    if (DataManager(application).shouldLogData()) {
                        Log.e("FileUtils", log)
                    }
                }
                // The path below is returned even after this catch, so the file there may be
                // missing or only partly written.
                FirebaseCrashlytics.getInstance().recordException(e)
            }

            return file.path
        }
        return null
    }

    fun copyToCache(uri: Uri?): String? {
        if (uri != null) {
            // Queries every column, then reads only the display name, as saveFileToAppDir does.
            val returnCursor = context.contentResolver.query(uri, null, null, null, null)!!
            /*
             * Get the display name column, move to the first row in the Cursor
             * and read the file name.
             */
            val fileName: String = returnCursor.use {
                val nameIndex = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
                returnCursor.moveToFirst()
                displayFileName(returnCursor.getString(nameIndex))
            }

            // Any cached file with the same display name is overwritten.
            val file = File(context.cacheDir, fileName)
            try {
                val inputStream = context.contentResolver.openInputStream(uri)
                inputStream.use {
                    val outputStream = FileOutputStream(file)
                    outputStream.use {
                        // at least 1 KiB so an empty stream still reaches end of input, at most 1 MiB
                        val buf = inputStream!!.available().coerceIn(1024, 1024 * 1024)
                        // available() is only an estimate: 0 gives a 1024-byte buffer and
                        // 5,000,000 gives 1,048,576; read still loops until -1, so the buffer size
                        // never limits how much is copied.
                        var len: Int = 0
                        val bytes = ByteArray(buf)
                        while (inputStream.read(bytes).also { len = it } != -1) {
                            outputStream.write(bytes, 0, len)
                        }
                        DebugLog.logError("Size ${file.length()}")
                    }
                }
                DebugLog.logError("Path ${file.path}")
                DebugLog.logError("Size ${file.length()}")
            } catch (e: Exception) {
                val log = e.message ?: e.toString()
                if (MainApplication.isInitialized() && DataManager(MainApplication.getInstance()).shouldLogData()) {
                    Log.e("FileUtils", log)
                }
                FirebaseCrashlytics.getInstance().recordException(e)
                // Unlike saveFileToAppDir, a failed copy yields null instead of a path.
                return null
            }
            return file.path
        }
        return null
    }
}
