/*
 * Mutable property reference for Certification.certificateExpireDate: get casts the receiver to
 * Certification and reads the field, and set writes a nullable String. A receiver of any other
 * type fails the cast.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object CertificationExpireDateProperty : MutablePropertyReference1Impl(
    Certification::class,
    "certificateExpireDate",
    "getCertificateExpireDate()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Certification).certificateExpireDate
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Certification).certificateExpireDate = value as String?
    }
}
