/*
 * Holds the log tag for SolmeTorTracker, built with WorkManager's Logger prefix helper.
 */
package solmetor

import androidx.work.Logger

internal object SolmeTorTags {
    val TAG = Logger.tagWithPrefix("SolmeTorTracker")
}
