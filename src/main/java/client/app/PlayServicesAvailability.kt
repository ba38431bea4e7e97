/*
 * Answers two device checks: whether Google Play Services is installed at the version this library
 * requires, and whether the Google services framework package is present. Neither check throws to
 * the caller; each reports failure as false and logs through brazelog.
 */
package client.app

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import app.callbacks.IntentHelpers
import com.braze.support.BrazeLogger.brazelog
import com.braze.support.BrazeLogger.Priority as LogCategory
import app.session.AndroidHelpers
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.common.GoogleApiAvailabilityLight

object PlayServicesAvailability {
    /**
     * Shared message for the warning logged when the package lookup fails with anything other than
     * NameNotFoundException.
     */
    object GsfCheckFailureMessage : () -> String {
        override fun invoke(): String {
            return "Unexpected exception while checking for com.google.android.gsf"
        }
    }

    object AvailableMessage : () -> String {
        override fun invoke(): String = "Google Play Services is available."
    }

    @JvmStatic
    fun isPlayServicesAvailable(context: Context): Boolean {
        // Check if the Google Play Services library is available.
        val result = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(
            context,
            GoogleApiAvailabilityLight.GOOGLE_PLAY_SERVICES_VERSION_CODE
        )
        // Any result other than SUCCESS, such as a missing or outdated install, counts as
        // unavailable, and the raw result code is logged.
        return if (result == ConnectionResult.SUCCESS) {
            brazelog(message = AvailableMessage)
            true
        } else {
            brazelog(message = { "Google Play Services is unavailable. Connection result: $result" })
            false
        }
    }

    @JvmStatic
    fun hasGsfPackage(context: Context): Boolean {
        return try {
            // Android 13 and later look the package up through a helper with empty flags; older
            // releases call the int-flag getPackageInfo directly.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                IntentHelpers.queryGsfPackage(
                    context.packageManager,
                    AndroidHelpers.emptyPackageInfoFlags()
                )
            } else {
                @Suppress("DEPRECATION")
                context.packageManager.getPackageInfo("com.google.android.gsf", 0)
            }
            // Getting here means the lookup did not throw; the returned info is discarded because
            // only the package's presence matters.
            true
        } catch (_: PackageManager.NameNotFoundException) {
            // A missing package is the expected negative case, so it returns false without
            // logging.
            false
        } catch (ex: Exception) {
            // Other failures are logged as a warning and also treated as the package being absent.
            brazelog(LogCategory.W, ex, GsfCheckFailureMessage)
            false
        }
    }
}
