/*
 * Builds an image chooser that offers a gallery or system photo picker plus a camera capture
 * entry, launches it from a fragment, and turns the chosen item into a file path for that
 * fragment. registerLaunchers must run first, because it registers the permission launcher and the
 * result launcher that launchPicker uses. launchPicker opens the chooser at once, or asks for
 * permissions first and opens it from the permission callback. While CAMERA is granted, each read
 * of pickerIntent inserts a new MediaStore image row and stores its URI and path in
 * currentUriPhotoPath and cameraPhotoPath. onPickerResult later returns that path as the camera
 * result, or deletes the row when a gallery item is picked or the chooser is cancelled.
 * pathFromUri reads the MediaStore data column first and otherwise resolves the URI by its
 * provider, often copying the content through fileUtils.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.MainApplication

import access.EntryPointAccessor
import android.Manifest
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Parcelable
import android.provider.DocumentsContract
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.talderix.gooutdoors.R
import com.talderix.gooutdoors.models.ModelUtils
import com.talderix.gooutdoors.services.DataManager
import com.google.firebase.crashlytics.FirebaseCrashlytics
import androidx.activity.result.PickVisualMediaRequest
import media.DefaultMediaType
import media.PickerSupport
import app.search2.StringUtils
import app.util3.AppHelpers
import app.util2.Helpers
import java.io.File
import java.util.Date

class CameraGalleryPicker(val context: Context) {
    /**
     * Set in registerLaunchers, and used by launchPicker when any of the three permissions is
     * missing.
     */
    lateinit var cameraPermissionResult: ActivityResultLauncher<Array<String>>

    /**
     * Path of the MediaStore row made for the current camera capture, set on each pickerIntent
     * read while CAMERA is granted; onPickerResult returns it when the result carries no data URI.
     */
    lateinit var cameraPhotoPath: String
    /**
     * Set in registerLaunchers; it launches the chooser and routes every result, including
     * cancellations, to onPickerResult.
     */
    lateinit var cameraResultLauncher: ActivityResultLauncher<Intent>

    /**
     * URI of the MediaStore row the camera would write into; deleteImageUri removes that row.
     */
    lateinit var currentUriPhotoPath: Uri

    /**
     * Each read builds a new chooser and, when CAMERA is granted, inserts a new MediaStore row, so
     * read it once per launch; null means the camera entry could not be set up.
     */
    val pickerIntent: Intent?
        get() {
            // ACTION_PICK on the external images collection is the plain gallery intent, used only
            // when no photo picker is found.
            val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
            val galleryIntent = Intent(
                Intent.ACTION_PICK,
                uri
            )
            galleryIntent.setDataAndType(uri, "image/*")
            val sdkInt = Build.VERSION.SDK_INT
            // Assigned once in one of the two branches below, then given the camera entry when
            // CAMERA is granted.
            val optionsBundle: Intent
            // Fall back to the plain gallery chooser when no photo picker is available
            if (!(sdkInt >= 33 || sdkInt >= 30 && PickerSupport.extensionVersion() >= 2) &&
                context.packageManager.resolveActivity(
                    Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                    PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                ) == null &&
                context.packageManager.resolveActivity(
                    Intent("com.google.android.gms.provider.action.PICK_IMAGES"),
                    PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                ) == null
            ) {
                optionsBundle = Intent.createChooser(galleryIntent, "Select from Gallery or Take a New Photo")
            } else {
                // The request's media type comes from DefaultMediaType, and each picker branch
                // sets the intent type from it through EntryPointAccessor.mimeTypeOf.
                val input = PickVisualMediaRequest.Builder().setMediaType(DefaultMediaType).build()
                val intent: Intent
                // On API 33 and up, or on API 30 and up when PickerSupport.extensionVersion() is
                // at least 2, the platform picker action is used with no component name.
                if (sdkInt >= 33 || sdkInt >= 30 && PickerSupport.extensionVersion() >= 2) {
                    intent = Intent("android.provider.action.PICK_IMAGES")
                    intent.setType(EntryPointAccessor.mimeTypeOf(input.mediaType))
                } else if (context.packageManager.resolveActivity(
                        Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                        PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                    ) != null
                ) {
                    // The system activity found for the AndroidX picker action is named
                    // explicitly, so only that activity handles the intent; the throw is reached
                    // only if this second lookup returns null although the first did not.
                    val resolveInfo = context.packageManager.resolveActivity(
                        Intent("androidx.activity.result.contract.action.PICK_IMAGES"),
                        PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                    ) ?: throw IllegalStateException("Required value was null.")

                    val activityInfo = resolveInfo.activityInfo
                    intent = Intent("androidx.activity.result.contract.action.PICK_IMAGES")
                    intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name)
                    intent.setType(EntryPointAccessor.mimeTypeOf(input.mediaType))
                } else if (context.packageManager.resolveActivity(
                        Intent("com.google.android.gms.provider.action.PICK_IMAGES"),
                        PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                    ) != null
                ) {
                    // Same handling as above, here for the Google Play services picker action.
                    val resolveInfo = context.packageManager.resolveActivity(
                        Intent("com.google.android.gms.provider.action.PICK_IMAGES"),
                        PackageManager.MATCH_DEFAULT_ONLY or PackageManager.MATCH_SYSTEM_ONLY
                    ) ?: throw IllegalStateException("Required value was null.")

                    val activityInfo = resolveInfo.activityInfo
                    intent = Intent("com.google.android.gms.provider.action.PICK_IMAGES")
                    intent.setClassName(activityInfo.applicationInfo.packageName, activityInfo.name)
                    intent.setType(EntryPointAccessor.mimeTypeOf(input.mediaType))
                } else {
                    intent = Intent(Intent.ACTION_OPEN_DOCUMENT)
                    intent.setType(EntryPointAccessor.mimeTypeOf(input.mediaType))
                    if (intent.type == null) {
                        intent.setType("*/*")
                        intent.putExtra(Intent.EXTRA_MIME_TYPES, arrayOf("image/*", "video/*"))
                    }
                }

                // intent.extras is nullable, so this logs the text null when the intent carries no
                // extras.
                val extras = intent.extras.toString()
                // Logs only when MainApplication is initialized and its DataManager allows it; the
                // && keeps a DataManager from being built before initialization, and the same
                // guard wraps every log call in this class.
                if (MainApplication.isInitialized() && DataManager(MainApplication.instance()).shouldLogData()) {
                    Log.i(TAG, extras)
                }
                // Both branches wrap their intent in a chooser so that the camera intent can be
                // added below as an extra entry.
                optionsBundle = Intent.createChooser(intent, "Select from Gallery or Take a New Photo")
            }

            // Without CAMERA the chooser is returned as is, no MediaStore row is made and
            // cameraPhotoPath keeps its previous value.
            if (context.checkCallingOrSelfPermission(
                    Manifest.permission.CAMERA
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                try {
                    // The !! turns a failed MediaStore insert into an exception, which the catch
                    // below turns into a null result.
                    val photoUri = createImageUri()!!
                    currentUriPhotoPath = photoUri
                    // Set cameraPhotoPath equal to the path from the Uri
                    cameraPhotoPath = pathFromUri(photoUri)!!
                    if (MainApplication.isInitialized() && DataManager(MainApplication.instance()).shouldLogData()) {
                        Log.i(TAG, cameraPhotoPath)
                    }

                    //Add the cameraIntent to the pickerIntent to include the camera photo as an option
                    takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri)
                    // EXTRA_INITIAL_INTENTS adds the camera capture to the chooser as an option
                    // next to the picker apps.
                    optionsBundle.putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf<Parcelable>(takePictureIntent))
                    return optionsBundle
                } catch (ioException: Exception) {
                    // Any failure here is printed, logged and reported to Crashlytics, and the
                    // getter returns null, so callers launch nothing.
                    ioException.printStackTrace()
                    val message = Unit.toString()
                    if (MainApplication.isInitialized() && DataManager(MainApplication.instance()).shouldLogData()) {
                        Log.e(TAG, message)
                    }
                    FirebaseCrashlytics.getInstance().recordException(ioException)
                    return null
                }
            }
            return optionsBundle
        }

    /**
     * Inserts an empty image row in the MediaStore for the camera to write into and returns its
     * URI, or null when the insert fails. The display name is folderName, an underscore, the date
     * and time formatted as yyyyMMdd_HHmmss, and .jpg.
     */
    fun createImageUri(): Uri? {
        val date = Date()
        val extension = ".jpg"
        val imageFileName: String = folderName + "_" + AppUtils.formatDate(
            date,
            "yyyyMMdd_HHmmss"
        ) + extension
        // The leading slash lets the name be appended straight onto the folder path for the pre-Q
        // DATA column.
        val fileName: String = "/$imageFileName"
        val resolver = context.contentResolver
        // From Android Q on, the primary external volume is named explicitly; older versions use
        // the default external images collection.
        val collection: Uri = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            MediaStore.Images.Media.getContentUri(MediaStore.VOLUME_EXTERNAL_PRIMARY)
        } else {
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        }

        val values = ContentValues()
        // From Q on, the row is placed by RELATIVE_PATH under Pictures/folderName, and the app
        // gives no file path itself.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.DISPLAY_NAME, imageFileName)
            values.put(
                MediaStore.Images.Media.RELATIVE_PATH,
                Environment.DIRECTORY_PICTURES + "/" + folderName
            )
        } else if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            // Before Q, the folder under the public Pictures directory is made by hand and the
            // absolute file path goes in the DATA column; mkdir creates only the last directory
            // level.
            @Suppress("DEPRECATION")
            val file = File(
                Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).toString() + "/" + folderName
            )
            file.mkdir()
            values.put(
                MediaStore.Images.Media.DATA, Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_PICTURES
                ).path + "/" + folderName + fileName
            )
        }

        return resolver?.insert(collection, values)
    }

    /**
     * Read from resources at construction; it names both the MediaStore subfolder and the file
     * name prefix.
     */
    val folderName: String = context.getString(R.string.camera_folder)
    /**
     * Must be set before pathFromUri falls back past the MediaStore query, because reading it
     * unset throws UninitializedPropertyAccessException.
     */
    lateinit var fileUtils: UriFileUtils
    /**
     * launchPicker reads this first, so it must be set before any launch.
     */
    lateinit var utilities: AppUtilities

    /**
     * Must run before launchPicker, since both launchers are lateinit, and early enough in the
     * fragment's lifecycle for the AndroidX result API, which requires registration before the
     * fragment is created.
     */
    fun registerLaunchers(fragment: Fragment) {
        cameraResultLauncher = fragment.registerForActivityResult(
            ActivityResultContracts.StartActivityForResult()
        ) { result -> onPickerResult(result, fragment) }
        // The chooser opens whatever the answer; it holds the camera entry only if CAMERA was
        // granted.
        cameraPermissionResult = fragment.registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { pickerIntent?.let { cameraResultLauncher.launch(it) } }
    }

    /**
     * A picked item arrives as the result's data URI, and the empty camera row is then removed.
     * A camera capture has no data URI and was written to cameraPhotoPath. The path goes to the
     * fragment when it takes photos; a cancelled chooser removes the camera row.
     */
    private fun onPickerResult(result: ActivityResult, fragment: Fragment) {
        if (result.resultCode != Activity.RESULT_OK) {
            deleteImageUri()
            return
        }
        val picked = result.data?.data
        // A null from pathFromUri ends the call without notifying the fragment, and a fragment
        // that implements both listener interfaces gets both calls.
        val path = if (picked != null) {
            deleteImageUri()
            pathFromUri(picked)
        } else {
            // This is the path set by the pickerIntent read that built the launched chooser,
            // because each launch path reads pickerIntent once.
            cameraPhotoPath
        } ?: return
        (fragment as? PhotoSelectedListener)?.onPhotoSelected(path)
        (fragment as? ImagePickerCallback)?.onImagePicked(path)
    }

    /**
     * Turns a content, document or file URI into a file path, first through the MediaStore DATA
     * column and otherwise by the URI's provider or scheme; several fallbacks copy the content
     * into app storage and return the copy's path.
     */
    fun pathFromUri(uri: Uri?): String? {
        var filePath: String? = null
        val message = "Path before function = $uri"
        if (MainApplication.isInitialized() && DataManager(MainApplication.instance()).shouldLogData()) {
            Log.i(TAG, message)
        }
        val projection = arrayOf(MediaStore.Images.Media.DATA)

        // The !! makes a null uri throw a NullPointerException here.
        val cursor = context.contentResolver.query(uri!!, projection, null, null, null)
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                val columnIndex =
                    cursor.getColumnIndex(projection[0])
                // getColumnIndex gives -1 when the provider has no DATA column, and an empty
                // cursor skips the read; either way filePath stays null and the provider checks
                // below run.
                if (columnIndex >= 0) filePath = cursor.getString(columnIndex)
            }
            cursor.close()
        }
        // Resolve the path through the providing app when the media store has none
        if (filePath == null) {
            // fileUtils is read here, so it must be set whenever the MediaStore gives no path,
            // even for branches that never use it.
            val uriFileUtils = fileUtils
            // External storage document ids have the form type:path, so split[0] names the volume
            // and split[1] the path inside it, which Helpers.concat joins with File.separator.
            if ("com.android.externalstorage.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = StringUtils.split(docId, arrayOf(":")).toTypedArray()
                val type = split[0]
                val relativePath: String = Helpers.concat(
                    File.separator,
                    split[1]
                )
                val typeMessage = "MEDIA EXTERNAL SD TYPE: $type"
                if (MainApplication.isInitialized() && DataManager(MainApplication.instance()).shouldLogData()) {
                    Log.d("FileUtils", typeMessage)
                }
                val pathMessage = "Relative path: $relativePath"
                if (MainApplication.isInitialized() && DataManager(MainApplication.instance()).shouldLogData()) {
                    Log.d("FileUtils", pathMessage)
                }
                // Candidates are tried in order: the external storage root for type primary,
                // /storage/emulated/0/Documents for type home, then the SECONDARY_STORAGE and
                // EXTERNAL_STORAGE environment variables; the first that exists as a file is used.
                var output: String?
                if ("primary".equals(type, ignoreCase = true)) {
                    output = Environment.getExternalStorageDirectory().toString() + relativePath
                    if (File(output).exists()) {
                        return output
                    }
                }
                if ("home".equals(type, ignoreCase = true)) {
                    output = AppHelpers.concatTwo(
                        "/storage/emulated/0/Documents",
                        relativePath
                    )
                    if (File(output).exists()) {
                        return output
                    }
                }
                // A missing environment variable gives null through ?.plus, and a path that does
                // not exist is also dropped to null.
                output = System.getenv("SECONDARY_STORAGE")?.plus(relativePath)
                if (output == null || !File(output).exists()) {
                    output = System.getenv("EXTERNAL_STORAGE")?.plus(relativePath)
                    if (output == null || !File(output).exists()) {
                        output = null
                    }
                }
                // When no candidate exists, the URI is handed to saveFileToAppDir with the tag
                // upload_part, and its result is used.
                if (output == null || !File(output).exists()) {
                    if (MainApplication.isInitialized() && DataManager(MainApplication.instance()).shouldLogData()) {
                        Log.d("FileUtils", "Copy files as a fallback")
                    }
                    output = uriFileUtils.saveFileToAppDir(
                        uri,
                        "upload_part"
                    )
                }
                return if (output !== "") output else null
            }
            // The branches below use the context held by fileUtils rather than this class's
            // context.
            val utilsContext = uriFileUtils.context
            // Download documents first look for a file with the same display name in the public
            // Download folder, then decode the document id.
            if ("com.android.providers.downloads.documents" == uri.authority) {
                var cursor1: Cursor? = null
                // The finally closes the cursor even when a found path is returned early.
                try {
                    cursor1 = utilsContext.contentResolver.query(
                        uri,
                        arrayOf(
                            MediaStore.MediaColumns.DISPLAY_NAME
                        ),
                        null, null, null
                    )
                    if (cursor1 != null && cursor1.moveToFirst()) {
                        val fileName = cursor1.getString(0)
                        val path =
                            Environment.getExternalStorageDirectory().toString() + "/Download/" + fileName
                        if (File(path).exists()) {
                            return path
                        }
                    }
                } finally {
                    cursor1?.close()
                }
                val id = DocumentsContract.getDocumentId(uri)
                // An empty id skips on to the checks below.
                if (!TextUtils.isEmpty(id)) {
                    // A raw: id carries the path directly; for example,
                    // raw:/storage/emulated/0/Download/a.pdf gives
                    // /storage/emulated/0/Download/a.pdf.
                    if (id.startsWith("raw:", false)) {
                        return id.replaceFirst("raw:".toRegex(), "")
                    }

                    val contentUriPrefixesToTry = arrayOf(
                        "content://downloads/public_downloads",
                        "content://downloads/my_downloads"
                    )

                    // A numeric id is appended to the public downloads URI and the DATA column is
                    // read from there; a non-numeric id throws NumberFormatException, and the path
                    // is then taken from the URI with any leading /document/raw: or raw: removed.
                    try {
                        val contentUri =
                            ContentUris.withAppendedId(
                                Uri.parse(contentUriPrefixesToTry[0]),
                                java.lang.Long.valueOf(id)
                            )
                        val path = UriFileUtils.getDataColumn(utilsContext, contentUri, null, null)
                        return path
                    } catch (e: NumberFormatException) {
                        return uri.path!!
                            .replaceFirst("^/document/raw:".toRegex(), "")
                            .replaceFirst("^raw:".toRegex(), "")
                    }
                }
            }
            // Media document ids look like image:42: the type picks the MediaStore collection, and
            // the number is matched against _id, so image:42 reads the DATA column of row 42 in
            // the external images collection.
            if ("com.android.providers.media.documents" == uri.authority) {
                val docId = DocumentsContract.getDocumentId(uri)
                val split = StringUtils.split(docId, arrayOf(":")).toTypedArray()
                val type = split[0]
                val typeMessage = "MEDIA DOCUMENT TYPE: $type"
                if (MainApplication.isInitialized() && DataManager(MainApplication.instance()).shouldLogData()) {
                    Log.d("FileUtils", typeMessage)
                }
                var contentUri: Uri? = null
                when (type) {
                    "image" -> {
                        contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
                    }
                    "video" -> {
                        contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                    }
                    "audio" -> {
                        contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI
                    }
                    "document" -> {
                        contentUri = MediaStore.Files.getContentUri("external")
                    }
                }
                val selection = "_id=?"
                val selectionArgs = arrayOf<String>(
                    split[1]
                )
                val path = UriFileUtils.getDataColumn(utilsContext, contentUri, selection, selectionArgs)
                return path
            } else if (UriFileUtils.isGoogleDriveUri(uri)) {
                // Drive URIs go to copyToCache, and its result is returned.
                return uriFileUtils.copyToCache(uri)
            } else if ("com.whatsapp.provider.media" == uri.authority) {
                // WhatsApp media is passed to saveFileToAppDir with the tag whatsapp.
                val path = uriFileUtils.saveFileToAppDir(
                    uri,
                    "whatsapp"
                )
                return path
            } else if ("content".equals(uri.scheme, ignoreCase = true)) {
                // For this Photos content authority, the last path segment is returned as the
                // path.
                if ("com.google.android.apps.photos.content" == uri.authority) {
                    return uri.lastPathSegment
                }
                if (UriFileUtils.isGoogleDriveUri(uri)) {
                    return uriFileUtils.copyToCache(uri)
                }
                // From Q on, other content URIs go through saveFileToAppDir; before Q, the DATA
                // column is read straight from the URI.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    val path = uriFileUtils.saveFileToAppDir(
                        uri,
                        "upload_part"
                    )
                    return path
                } else {
                    val path = UriFileUtils.getDataColumn(utilsContext, uri, null, null)
                    return path
                }
            } else if ("file".equals(uri.scheme, ignoreCase = true)) {
                // File URIs already carry their path.
                return uri.path
            } else {
                // If the above methods fail, save the file to the app directory
                val path = uriFileUtils.saveFileToAppDir(
                    uri,
                    "upload_part"
                )
                return path
            }
        }
        // Reached only when the MediaStore query gave a path.
        return filePath
    }

    /**
     * Opens the chooser straight away when CAMERA, READ_EXTERNAL_STORAGE and
     * WRITE_EXTERNAL_STORAGE are all granted, and otherwise asks for all three first;
     * registerLaunchers must have run.
     */
    fun launchPicker() {
        // Fails early when the utilities have not been set
        utilities
        val permissions = arrayOf<String>(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        var permission = true
        // The loop stops at the first permission that is not granted, leaving permission false.
        for (permission2 in permissions) {
            permission = ContextCompat.checkSelfPermission(
                context,
                permission2
            ) == PackageManager.PERMISSION_GRANTED
            if (!permission) break
        }
        // A null pickerIntent, from a failed camera setup, launches nothing.
        if (permission) this.pickerIntent?.let { cameraResultLauncher.launch(it) }
        else cameraPermissionResult.launch(
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            )
        )
    }

    /**
     * Removes the MediaStore row made for the camera, so an unused capture leaves no empty image
     * row. Any failure, including an unset currentUriPhotoPath, is caught and only logged.
     */
    fun deleteImageUri() {
        try {
            context.contentResolver?.delete(
                currentUriPhotoPath, null, null
            )
        } catch (e: Exception) {
            val error = ModelUtils.describeException(e, "Image cannot be deleted:\n", "message")
            if (MainApplication.isInitialized() && DataManager(MainApplication.instance()).shouldLogData()) {
                Log.e(TAG, error)
            }
        }
    }

    companion object {
        private const val TAG: String = "CameraGalleryPicker"
    }
}
