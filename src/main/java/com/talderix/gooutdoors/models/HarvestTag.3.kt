package com.talderix.gooutdoors.models

import android.os.Parcelable
import B6.c_2
import com.talderix.gooutdoors.services.after
import com.talderix.gooutdoors.services.before
import com.talderix.gooutdoors.services.earliestDate
import com.talderix.gooutdoors.services.latestDate
import com.talderix.gooutdoors.utilities.IdentifiedItem
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import u1.a_2
import java.io.Serializable

open class HarvestTag: Serializable, IdentifiedItem, Parcelable, EmbeddedRealmObject, a_2
{
    fun hasStackRanOut(): Boolean
    {
        // Equal counts alone are not enough, so an unstacked tag with both counts at zero and no
        // stackedTagIds is not run out.
        if (stackTotal == stackNotchedCount && stackedTagIds != null)
        {
            return true
        }

        return false
    }

    fun isStacked(config: Config?): Boolean
    {
        // A null config, or any missing settings level, yields false.
        if (config?.goOutdoorsGameCheckSettings?.stackTag?.licenseTypeId?.contains(licenseTypeId) == true)
        {
            return true
        }

        return false
    }

    // Optional Attributes

    @c_2("ConfirmationNumber")
    var confirmationNumber: String? = null

    @c_2("DateCompleted")
    var dateCompleted: String? = null

    @c_2("ConfigurationId")
    var configurationId: Int? = null

    @c_2("ExpirationDate")
    var expireDate: RealmInstant? = null

    @c_2("IsExpired")
    var isExpired: Boolean = false

    @c_2("IsInvalidated")
    var isInvalidated: Boolean = false

    @c_2("EventDisplayID")
    var eventDisplayID: String? = null

    // Stacking Attributes

    var stackTotal: Int = 0

    var stackNotchedCount: Int = 0

    var stackedTagIds: List<Int>? = null


    // Cutoff is the latest of expireDate, expireDate2 and tagDeadline, but only when expireDate is
    // set; a null expireDate means the tag never counts as expired.
    val isTagExpired: Boolean
        get()
        {
            // Cutoff date for tag validity
            val tagDeadline = expireDate?.let { latestDate(it, expireDate2) }?.let { latestDate(it, this.tagDeadline) }

            return tagDeadline?.run {
                after(RealmInstant.now(), this)
            } ?: false
        }

    val isInSeason: Boolean
        get()
        {
            // In season needs both startDate and expireDate; if either is null this returns false.
            // The start is the earlier of the two start dates.
            val startDate = this.startDate?.let { earliestDate(it, startDate2) }?: return false
            if (!after(RealmInstant.now(), startDate)) return false
            val cutoffDate = expireDate?.let { latestDate(it, expireDate2) }?.let { latestDate(it, tagDeadline) }?: return false

            return before(RealmInstant.now(), cutoffDate)
        }

    // Intentionally a no-op
    override fun setDeadlineDateValue(deadlineDate: RealmInstant?) {}

    // Intentionally a no-op
    override fun setDescriptionValue(description: String?) {}

    // The placeholder confirmation number stands in until an online sync supplies a real one.
    fun makeOfflinePending(dateSubmitted: RealmInstant)
    {
        notched =  true
        confirmationNumber = "Pending Online Sync"
        offlineSubmitted = true
        notchedDate = dateSubmitted
    }
}
