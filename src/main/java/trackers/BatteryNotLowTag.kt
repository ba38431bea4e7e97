/*
 * Holds the battery-not-low tracker's log tag, prefixed by WorkManager's Logger.
 */
package trackers

import androidx.work.Logger

object BatteryNotLowTag {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("BatteryNotLowTracker")
}
