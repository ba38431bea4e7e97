/*
 * Exposes FormQuestion.addressVerification as a singleton mutable property reference whose name,
 * get and set go straight to the field, delegating all other members.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

internal object AddressVerificationReference :
    KMutableProperty1<FormQuestion, Boolean> by FormQuestion::addressVerification {
    override val name: String
        get() = "addressVerification"

    override fun get(receiver: FormQuestion): Boolean = receiver.addressVerification

    override fun set(receiver: FormQuestion, value: Boolean) {
        receiver.addressVerification = value
    }
}
