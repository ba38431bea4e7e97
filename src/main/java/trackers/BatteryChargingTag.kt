/*
 * Holds the battery charging tracker's log tag, prefixed by WorkManager's Logger.
 */
package trackers

import androidx.work.Logger

object BatteryChargingTag {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("BatteryChrgTracker")
}
