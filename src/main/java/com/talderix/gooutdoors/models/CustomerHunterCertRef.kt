/*
 * Mutable property reference for Customer.hunterCert: get casts the receiver to Customer and reads
 * the field, and set stores a Certification or null.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CustomerHunterCertRef : MutablePropertyReference1Impl(
    Customer::class.java, "hunterCert", "getHunterCert()Lcom/talderix/gooutdoors/models/Certification;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Customer).hunterCert
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Customer).hunterCert = value as Certification?
    }
}
