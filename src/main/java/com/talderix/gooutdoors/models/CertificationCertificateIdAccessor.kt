/*
 * A mutable property reference for Certification.certificateId. Both get and set cast the untyped
 * receiver, so any other receiver type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CertificationCertificateIdAccessor : MutablePropertyReference1Impl(
    Certification::class.java,
    "certificateId",
    "getCertificateId()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Certification).certificateId
    }


    /**
     * A null value fails the !! check before the field is written.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Certification).certificateId = (value as String?)!!
    }
}
