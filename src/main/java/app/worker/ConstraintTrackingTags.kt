package app.worker

import androidx.work.Logger

/**
 * Log tag of the constraint tracking worker.
 */
object ConstraintTrackingTags {
    /**
     * tagWithPrefix adds WorkManager's shared prefix, so this tag groups with the library's other
     * log tags.
     */
    val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")
}
