/*
 * Exposes Certification's certificateCountry as a mutable property reference, so generic code can
 * read and write it through untyped receivers and values.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

//
// Schema for Certification
//

//
// Property 'certificateCountry'
//
public object CertificationCertificateCountryProperty : MutablePropertyReference1Impl(
    Certification::class.java, "certificateCountry", "getCertificateCountry()I", 0
) {
    public override fun get(receiver: Any?): Any? = (receiver as Certification).certificateCountry

    /**
     * Any Number is accepted and narrowed with toInt, so a Long 7 stores 7; a null value fails the
     * cast.
     */
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as Certification).certificateCountry = (value as Number).toInt()
    }
}
