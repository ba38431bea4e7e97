package com.talderix.gooutdoors.models

import com.talderix.gooutdoors.utilities.AppUtils

class HarvestTagState() {
    var notchedTags: Int = 0
    var tagId: Int = 0
    internal var statuses: List<LicenseStatus2> = emptyList()
    var limitType: RestrictionNoticeType = RestrictionNoticeType.SEASON_RESTRICTION
    var appliedLimits: List<HarvestLimit> = emptyList()

    /**
     * A tag is active only if it is in season and its limit is not reached.
     */
    val isTagActive: Boolean
        get() = !isTagOutOfSeason && !isTagLimitReached

    // Out of season only while no status is still active
    val isTagOutOfSeason: Boolean
        get() = AppUtils.anyMatch(statuses) { status: LicenseStatus2 ->
            status == LicenseStatus2.OUT_OF_SEASON
        } && !AppUtils.anyMatch(statuses) { status: LicenseStatus2 ->
            status == LicenseStatus2.ACTIVE
        }

    /**
     * Without an active limit this is always false, whatever notchedTags is.
     */
    val isTagLimitReached: Boolean
        get() {
            // Null when no applied limit reports ACTIVE for notchedTags.
            val limitActive: List<LicenseStatus2>? = activeLimit?.isLimitActive(notchedTags)
            return limitActive != null && AppUtils.anyMatch(
                limitActive
            ) { status: LicenseStatus2 -> status == LicenseStatus2.LIMIT_REACHED }
        }

    // First applied limit that is active for the current number of notched tags
    val activeLimit: HarvestLimit?
        get() {
            // The order of appliedLimits decides which limit wins. An empty list yields null.
            for (limit: HarvestLimit in appliedLimits) {
                val isLimitActive: List<LicenseStatus2> = limit.isLimitActive(notchedTags)
                // Only a limit whose statuses include ACTIVE is picked, so isTagLimitReached also
                // needs LIMIT_REACHED in that list.
                if (isLimitActive.contains(LicenseStatus2.ACTIVE)) {
                    return limit
                }
            }
            return null
        }
}
