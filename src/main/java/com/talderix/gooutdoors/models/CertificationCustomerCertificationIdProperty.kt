/*
 * Singleton mutable property reference to Certification.customerCertificationId; get and set cast
 * the untyped receiver, so other receiver types throw ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CertificationCustomerCertificationIdProperty
    : MutablePropertyReference1Impl(Certification::class, "customerCertificationId", "getCustomerCertificationId()Ljava/lang/Integer;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as Certification).customerCertificationId
    }

    // Null is allowed, since the cast targets Int?.
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Certification).customerCertificationId = value as Int?
    }
}
