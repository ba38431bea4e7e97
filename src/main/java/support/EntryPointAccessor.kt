package support

import com.talderix.gooutdoors.services.DataManager
import onboarding.NavigableItem

/**
 * Shared body of [NavigableItem.shouldOnboardShow], callable from the Java implementations.
 */
object EntryPointAccessor {
    @JvmStatic
    suspend fun shouldOnboardShow(item: NavigableItem, dataManager: DataManager): Boolean =
        shouldOnboardShow(item.onboardSequence?.id, dataManager)

    /** The same, for the tabs and tiles, which name their sequence by id. */
    @JvmStatic
    suspend fun shouldOnboardShow(sequenceId: String?, dataManager: DataManager): Boolean {
        // A slot with no sequence assigned has nothing to show.
        sequenceId ?: return false
        // No record means the sequence has never been shown.
        val record = dataManager.getOnBoardingRecordById(sequenceId) ?: return true
        return record.repeatsLeft > 0
    }
}
