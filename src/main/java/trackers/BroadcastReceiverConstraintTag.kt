/*
 * Holds the broadcast receiver constraint tracker's log tag, prefixed by WorkManager's Logger.
 */
package trackers

import androidx.work.Logger

object BroadcastReceiverConstraintTag {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("BrdcstRcvrCnstrntTrckr")
}
