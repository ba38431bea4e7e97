/*
 * Reads and writes a FormQuestion's customText, nullable in both directions, passing the value
 * straight through without checks.
 */
package com.talderix.gooutdoors.models

internal object CustomTextProperty {
    fun get(
        receiver: FormQuestion
    ): String?
     = receiver.customText

    fun set(
        receiver: FormQuestion,
        value: String?
    ) {
        receiver.customText = value
    }
}
