/*
 * Holds the generic constraint tracker's log tag, prefixed by WorkManager's Logger.
 */
package trackers

import androidx.work.Logger

object ConstraintTag {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("ConstraintTracker")
}
