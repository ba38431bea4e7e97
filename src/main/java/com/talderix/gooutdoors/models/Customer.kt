/*
 * Stored Realm customer record that implements IdentifiedItem through its nullable id. Besides its
 * fields, it builds a display name from the name parts. saveCustomerDemographics copies a fetched
 * demographics response onto the record. All other fields are replaced outright, but vehicles and
 * birth date change only when the response gives usable values.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.talderix.gooutdoors.services.toRealmInstant
import com.talderix.gooutdoors.utilities.DateFormatPatterns
import com.talderix.gooutdoors.utilities.IdentifiedItem
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.ext.toRealmList
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Locale

open class Customer : Serializable, RealmModelBase(), RealmObject, IdentifiedItem {
    var isLandOwner: Boolean = false
    var hunterCert: Certification? = null
    var address: String? = null
    var hairColor: String? = null
    var heightFeet: String? = null
    /**
     * Nullable because IdentifiedItem declares it so; a customer can exist before it has an id.
     */
    override var id: Int? = null
    var isPrimaryUser: Boolean = false
    var customerVehicles: RealmList<CustomerWMAVehicles> = realmListOf()
    var lastSyncDate: String? = null
    var isTestMode: Boolean = false
    /**
     * Set only by saveCustomerDemographics when one of the date patterns parses the incoming text.
     */
    var birthDate: RealmInstant? = null
    var isDefaultHardCard: Boolean = false
    var eyeColor: String? = null
    var weight: String? = null
    var isIndividual: Boolean = false
    var token: Token? = null
    var displayName: String? = null
    var middleName: String? = null
    var race: String? = null
    var suffix: String? = null
    var lastName: String? = null
    var heightInch: String? = null

    // First, middle and last name, skipping the parts that are missing.
    fun getName(): String =
        listOf(firstName, middleName, lastName).filter { !it.isNullOrEmpty() }.joinToString(" ")
    var firstName: String? = null

    /**
     * Same result as getName. For example, first "Ann", no middle name and last "Lee" give "Ann
     * Lee".
     */
    fun fullName(): String = getName()

    /** Copies the fetched demographics onto this customer; a birth date no pattern reads is left as it was. */
    fun saveCustomerDemographics(demographics: CustomerDemographicResponse) {
        // The name parts and other traits are overwritten even when the response holds null for
        // them.
        firstName = demographics.firstName
        middleName = demographics.middleName
        lastName = demographics.lastName
        suffix = demographics.suffix
        race = demographics.race
        eyeColor = demographics.eyeColor
        hairColor = demographics.hairColor
        heightFeet = demographics.heightFeet
        heightInch = demographics.heightInch
        weight = demographics.weight
        hunterCert = demographics.hunterCerts
        isLandOwner = demographics.isLandOwner
        // A null vehicle list leaves the stored vehicles in place.
        demographics.vehicles?.let { customerVehicles = it.toRealmList() }
        // Patterns are tried in list order and the first to parse wins; a pattern that throws is
        // skipped. DateFormat.parse need not consume the whole text, so an earlier, looser pattern
        // can win over a later exact one.
        DateFormatPatterns.datePatterns.firstNotNullOfOrNull { pattern ->
            try { SimpleDateFormat(pattern, Locale.US).parse(demographics.birthDate) } catch (ex: Exception) { null }
        }?.let { birthDate = it.toRealmInstant() }
    }

    /**
     * Realm's companion behaviour comes from RealmModelCompanion for this class.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(Customer::class)
}
