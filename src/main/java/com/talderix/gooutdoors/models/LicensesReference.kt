/*
 * Exposes CustomerLicense.licenses as a singleton mutable property reference; set swaps the whole
 * RealmList, and other reflection members are delegated.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

internal object LicensesReference :
    KMutableProperty1<CustomerLicense, RealmList<License>> by CustomerLicense::licenses {
    override val name: String
        get() = "licenses"

    override fun get(receiver: CustomerLicense): RealmList<License> = receiver.licenses

    override fun set(receiver: CustomerLicense, value: RealmList<License>) {
        receiver.licenses = value
    }
}
