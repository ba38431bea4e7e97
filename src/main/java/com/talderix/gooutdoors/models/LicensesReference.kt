package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.reflect.KMutableProperty1

/**
 * set swaps the whole licenses list; get returns the list held by the receiver itself.
 */
internal object LicensesReference :
    KMutableProperty1<CustomerLicense, RealmList<LicensePeriodYear>> by CustomerLicense::licenses {
    override val name: String
        get() = "licenses"

    override fun get(receiver: CustomerLicense): RealmList<LicensePeriodYear> = receiver.licenses

    override fun set(receiver: CustomerLicense, value: RealmList<LicensePeriodYear>) {
        receiver.licenses = value
    }
}
