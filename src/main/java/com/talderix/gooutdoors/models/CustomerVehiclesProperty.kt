/*
 * Gives reflective read and write access to a Customer's customerVehicles list through the untyped
 * get and set of a Kotlin property reference.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList

internal object CustomerVehiclesProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(Customer::class, "customerVehicles", "getCustomerVehicles()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as Customer).customerVehicles
    }

    /**
     * The element type is erased, so this cast only checks for a RealmList.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Customer).customerVehicles = value as RealmList<CustomerWMAVehicles>
    }
}
