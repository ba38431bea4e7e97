package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

/**
 * The registered name is certificateExpireDate, matching the getter, not this object's shorter
 * name.
 */
object CertificationExpireDateProperty : q_2(
    Certification::class.java,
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
