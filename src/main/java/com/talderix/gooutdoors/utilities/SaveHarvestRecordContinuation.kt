/*
 * Sends a harvest record through the owner's settings service and writes the outcome into a shared
 * reference instead of returning it, so the caller reads back either a confirmation number or a
 * status name.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.SaveHarvestRecordRequest
import kotlin.jvm.internal.Ref

internal suspend fun saveHarvestRecord(
    owner: HarvestSubmissionHelper,
    confirmationNumber: String,
    harvestRecord: SaveHarvestRecordRequest,
    isSubmit: Boolean,
    confirmationNumberRef: Ref.ObjectRef<String?>,
) {
    val requestAsync = owner.settingsService.saveHarvestRecordAsync(confirmationNumber, harvestRecord, isSubmit)
    // A null response leaves the reference untouched, so the caller sees null.
    if (requestAsync != null) {
        val status = requestAsync.getStatus()
        // The first status carries the confirmation number; any other status is reported by name
        when (status.ordinal) {
            0 -> {
                confirmationNumberRef.element = requestAsync.confirmationNumber
                // Only a first-status save of a feral swine record clears the swine transport
                // status.
                if (harvestRecord.isFeralSwine) {
                    owner.dataManager.setSwineTransportStatus(false)
                }
            }
            else -> {
                confirmationNumberRef.element = status.name
            }
        }
    }
}
