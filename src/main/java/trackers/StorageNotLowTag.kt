package trackers

import androidx.work.Logger

object StorageNotLowTag {
    @JvmField
    val TAG: String = Logger.tagWithPrefix("StorageNotLowTracker")
}
