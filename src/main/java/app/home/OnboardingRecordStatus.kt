package app.home

import com.talderix.gooutdoors.MainApplication
import com.talderix.gooutdoors.models.OnboardingRecord
import com.talderix.gooutdoors.models.OnboardingStatus
import io.realm.kotlin.types.RealmInstant

/**
 * True when the record's last stage names a page that its sequence in the current config no longer
 * has.
 */
internal fun OnboardingRecord.checkOutdatedRecord(): Boolean {
    if (lastStage.isEmpty() || OnboardingStatus.entries.any { it.name == lastStage }) return false
    val pages = MainApplication.instance.dataManager.getConfigFromOnline().config?.onboarding
        ?.sequences?.firstOrNull { it.id == onboardSequenceId }?.pages ?: return false
    return !pages.contains(lastStage)
}

/**
 * Sets the record's status and stages and stores it under its sequence id. A stage that is a page
 * id is added to the shown pages.
 */
internal suspend fun OnboardingRecord.saveStatus(status: OnboardingStatus, stage: Any?, currentStage: OnboardingStatus, dateSeen: RealmInstant? = RealmInstant.now()) {
    statusName = status.name
    lastStage = (stage as? OnboardingStatus)?.name ?: stage?.toString().orEmpty()
    currentStageName = currentStage.name
    this.dateSeen = dateSeen
    if (stage is String && stage.isNotEmpty() && !shownPagesIds.contains(stage)) shownPagesIds.add(stage)
    onboardSequenceId?.let { MainApplication.instance.dataManager.saveOnboardingRecord(it, this) }
}
