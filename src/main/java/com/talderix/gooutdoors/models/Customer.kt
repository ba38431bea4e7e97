package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmInstant
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class Customer : Serializable, RealmModelBase(), RealmObject {
    var isLandOwner: Boolean = false
    var hunterCert: Certification? = null
    var address: String? = null
    var hairColor: String? = null
    var heightFeet: String? = null
    var id: Int? = null
    var isPrimaryUser: Boolean = false
    var customerVehicles: RealmList<CustomerWMAVehicles> = realmListOf()
    // The day of the last sync, as "MM/dd/yyyy".
    var lastSyncDate: String? = null
    var isTestMode: Boolean = false
    var birthDate: RealmInstant? = null
    var isDefaultHardCard: Boolean = false
    var eyeColor: String? = null
    var weight: String? = null
    var isIndividual: Boolean = false
    var token: Token? = null
    var middleName: String? = null
    var race: String? = null
    var suffix: String? = null
    var lastName: String? = null
    var heightInch: String? = null

    // First, middle and last name, skipping the parts that are missing.
    fun getName(): String =
        listOf(firstName, middleName, lastName).filter { !it.isNullOrEmpty() }.joinToString(" ")
    var firstName: String? = null

    fun fullName(): String = getName()

    companion object : RealmObjectCompanion by RealmModelCompanion(Customer::class)
}
