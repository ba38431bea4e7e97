/*
 * A top-level Realm object for one harvest record, either sent or still pending, exposed through
 * RealmAnyHelper's ...Value properties and setters. The stored fields hold the record itself. The
 * @Ignore fields are filled through the set...Value methods, and Realm does not persist them, so
 * they hold values only on the instance they were set on.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmObject
import io.realm.kotlin.types.annotations.Ignore
import shared.RealmAnyHelper
import java.io.Serializable

/** The confirmation number a harvest record has while its submission waits to be sent. */
const val RECORD_NOT_SENT = "***Record Not Sent***"

open class HarvestRecord : Serializable, RealmModelBase(), RealmObject, RealmAnyHelper {
    var dateSubmitted: RealmInstant? = null
    var harvestTagId: Int? = null
    var isInvalidated: Boolean = false

    /** False for a record built from a stored submission that has not been sent yet. */
    val isSubmitted: Boolean
        get() = confirmationNumber != RECORD_NOT_SENT

    var speciesType: String = ""
    var licenseTypeId: Int = 0
    var harvestRecordAnswer: HarvestRecordAnswers? = null
    var id: Int? = null
    var speciesID: Int = 0
    var locationName: String? = null
    var formId: Int? = null
    var customerId: Int? = null
    var harvestDate: RealmInstant? = null
    /**
     * Equals RECORD_NOT_SENT for a pending record. isSubmitted compares against it, so a null
     * number counts as submitted.
     */
    var confirmationNumber: String? = null

    // Tag values the history list sorts and filters by; copied from the record's harvest tag, not stored.
    @Ignore
    var year: Int? = null
    @Ignore
    var description: String? = null
    @Ignore
    var deadlineDate: RealmInstant? = null
    @Ignore
    var startDate: RealmInstant? = null
    @Ignore
    var notchedDate: RealmInstant? = null
    @Ignore
    var speciesDescription: String? = null

    /**
     * confirmationValue and confirmationNumberValue both return confirmationNumber.
     */
    override val confirmationValue: String?
        get() = confirmationNumber
    override val confirmationNumberValue: String?
        get() = confirmationNumber
    override val deadlineDateValue: RealmInstant?
        get() = deadlineDate
    override val descriptionValue: String?
        get() = description
    override val harvestTagValue: Int?
        get() = harvestTagId
    override val idValue: Int?
        get() = id
    override val licenseTypeValue: Int?
        get() = licenseTypeId
    /**
     * A harvest record carries no license number or tag number, so licenseNumberValue and
     * tagNumberValue both return null.
     */
    override val licenseNumberValue: String?
        get() = null
    /**
     * Falls back to harvestDate until setNotchedValue stores a date, for example on an instance
     * freshly read from Realm.
     */
    override val notchedValue: RealmInstant?
        get() = notchedDate ?: harvestDate
    /**
     * Returns the set speciesDescription, otherwise the stored speciesType text.
     */
    override val speciesDescriptionValue: String?
        get() = speciesDescription ?: speciesType
    /**
     * Returns the numeric speciesID, not the speciesType text.
     */
    override val speciesTypeValue: Int?
        get() = speciesID
    override val startDateValue: RealmInstant?
        get() = startDate
    override val tagYearValue: Int?
        get() = year
    override val tagNumberValue: Int?
        get() = null

    override fun setDeadlineDateValue(deadlineDate: RealmInstant?) {
        this.deadlineDate = deadlineDate
    }

    override fun setDescriptionValue(description: String?) {
        this.description = description
    }

    /**
     * Unlike the other setters, this one takes a non-null instant.
     */
    override fun setNotchedValue(instant: RealmInstant) {
        notchedDate = instant
    }

    override fun setStartDateValue(startDate: RealmInstant?) {
        this.startDate = startDate
    }

    override fun setSpeciesDescriptionValue(speciesDescription: String?) {
        this.speciesDescription = speciesDescription
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(HarvestRecord::class)
}
