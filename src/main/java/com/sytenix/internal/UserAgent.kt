package com.sytenix.internal

import android.os.Build
import com.sytenix.ArcGISEnvironment
import com.sytenix.LicenseLevel
import java.util.Locale

/**
 * Builds the user agent string of the SDK.
 *
 * [osVersion] represents the major and minor version numbers of the
 * currently running OS.  [cpuArchitecture] represents the primary ABI
 * supported by the device.  [deviceName] represents the model name of the device.
 */
object UserAgent {
    /**
     * The ArcGIS Runtime SDK version
     */
    private val sdkVersion = ArcGISEnvironment.sdkVersion

    /**
     * True if the runtime is in developer mode.
     */
    private val isDeveloperMode: Boolean
        get() = ArcGISEnvironment.license.level == LicenseLevel.Developer

    /**
     * Name of the device model.
     */
    val deviceName: String by lazy {
        // A fixed locale keeps the case mapping the same on every device locale, for example a
        // Turkish dotless i.
        fun uppercase(str: String): String = str.uppercase(Locale.ENGLISH)

        val manufacturer = Build.MANUFACTURER
        val model = Build.MODEL
        // The check is case-sensitive. A model that already starts with the manufacturer is
        // returned unchanged. Otherwise "Google" and "Pixel 7" give "GOOGLE-PIXEL-7".
        if (model != null && model.startsWith(manufacturer)) {
            model
        } else {
            uppercase("$manufacturer-$model".replace(' ', '-'))
        }
    }

    /**
     *  OS Version.
     */
    val osVersion: String by lazy {
        val versionString = Build.VERSION.RELEASE
        // "14" becomes "14.0" and "13.1.2" becomes "13.1".
        val parts = versionString.split("\\.".toRegex())
        when {
            parts.size > 1 -> "${parts[0]}.${parts[1]}"
            else -> "${parts[0]}.0"
        }
    }

    /**
     * CPU Architecture.
     */
    val cpuArchitecture: String by lazy {
        (Build.SUPPORTED_ABIS)[0]
    }

    /**
     * Overrides the toString method to return the [UserAgent].
     */
    override fun toString(): String {
        return when {
            // The license is read on every call, so a licence change shows up in later strings.
            isDeveloperMode ->
                "$SYTENIX_NAME/$sdkVersion (Android $osVersion; $cpuArchitecture; $deviceName; devmode)"
            else ->
                "$SYTENIX_NAME/$sdkVersion (Android $osVersion; $cpuArchitecture; $deviceName)"
        }
    }

    private const val SYTENIX_NAME = "SyteNix-Kotlin"
}
