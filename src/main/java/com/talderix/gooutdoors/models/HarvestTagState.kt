/*
 * Works out whether a harvest tag is still usable from fields the caller sets first: the notched
 * tag count, license statuses and applied limits. isTagActive is true only when the tag is neither
 * out of season nor at its limit. The limit check goes through activeLimit, so both read the same
 * notchedTags value.
 */
package com.talderix.gooutdoors.models

import com.talderix.gooutdoors.utilities.AppUtils

class HarvestTagState() {
    var notchedTags: Int = 0
    var tagId: Int = 0
    internal var statuses: List<LicenseStatus> = emptyList()
    var limitType: RestrictionNoticeType = RestrictionNoticeType.SEASON_RESTRICTION
    var appliedLimits: List<HarvestLimit> = emptyList()

    val isTagActive: Boolean
        get() = !isTagOutOfSeason && !isTagLimitReached

    // Out of season only while no status is still active
    val isTagOutOfSeason: Boolean
        get() = AppUtils.anyMatch(statuses) { status: LicenseStatus ->
            status == LicenseStatus.OUT_OF_SEASON
        } && !AppUtils.anyMatch(statuses) { status: LicenseStatus ->
            status == LicenseStatus.ACTIVE
        }

    val isTagLimitReached: Boolean
        get() {
            // When no applied limit is active this is null, which counts as not reached; with an
            // empty appliedLimits, for example, the tag is active unless it is out of season.
            val limitActive: List<LicenseStatus>? = activeLimit?.isLimitActive(notchedTags)
            return limitActive != null && AppUtils.anyMatch(
                limitActive
            ) { status: LicenseStatus -> status == LicenseStatus.LIMIT_REACHED }
        }

    // First applied limit that is active for the current number of notched tags
    val activeLimit: HarvestLimit?
        get() {
            for (limit: HarvestLimit in appliedLimits) {
                val isLimitActive: List<LicenseStatus> = limit.isLimitActive(notchedTags)
                if (isLimitActive.contains(LicenseStatus.ACTIVE)) {
                    return limit
                }
            }
            return null
        }
}
