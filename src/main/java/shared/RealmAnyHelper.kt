package shared

import io.realm.kotlin.types.RealmInstant

/**
 * The values a harvest tag list is sorted and filtered by, read the same way from every kind of
 * tag.
 */
interface RealmAnyHelper {
    val confirmationValue: String?
    val confirmationNumberValue: String?
    val deadlineDateValue: RealmInstant?
    val descriptionValue: String?
    val harvestTagValue: Int?
    val idValue: Int?
    val licenseTypeValue: Int?
    val licenseNumberValue: String?
    val notchedValue: RealmInstant?
    val speciesDescriptionValue: String?
    val speciesTypeValue: Int?
    val startDateValue: RealmInstant?
    val tagYearValue: Int?
    val tagNumberValue: Int?

    fun setDeadlineDateValue(deadlineDate: RealmInstant?)

    fun setDescriptionValue(description: String?)

    fun setNotchedValue(instant: RealmInstant)

    // Tag kinds that keep these values from their pins override these; others ignore them.
    fun setStartDateValue(startDate: RealmInstant?) {}

    fun setSpeciesDescriptionValue(speciesDescription: String?) {}
}
