/*
 * Exposes FormQuestion's nullable maxDaysInPast as one shared KMutableProperty1; reads and writes
 * go straight to the field, and null is kept as is.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

object MaxDaysInPastProperty : KMutableProperty1<FormQuestion, Int?> by FormQuestion::maxDaysInPast {
    override val name: String
        get() = "maxDaysInPast"

    override fun get(receiver: FormQuestion): Int? {
        return receiver.maxDaysInPast
    }

    override fun set(receiver: FormQuestion, value: Int?) {
        receiver.maxDaysInPast = value
    }
}
