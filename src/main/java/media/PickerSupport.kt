package media

import android.annotation.SuppressLint
import android.os.Build
import android.os.ext.SdkExtensions

/**
 * Whether the system photo picker is there: on API 30 to 32 it comes with SDK extension
 * version 2 of R.
 */
object PickerSupport {

    @SuppressLint("NewApi")
    @JvmStatic
    fun extensionVersion(): Int = SdkExtensions.getExtensionVersion(Build.VERSION_CODES.R)
}
