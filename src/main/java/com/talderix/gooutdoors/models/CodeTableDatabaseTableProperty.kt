/*
 * Gets and sets a FormQuestion's codeTableDatabaseTable through a stateless object; both
 * directions are nullable, so null can be written back.
 */
package com.talderix.gooutdoors.models

internal object CodeTableDatabaseTableProperty {
    fun get(
        receiver: FormQuestion
    ): String?
     = receiver.codeTableDatabaseTable

    fun set(
        receiver: FormQuestion,
        value: String?
    ) {
        receiver.codeTableDatabaseTable = value
    }
}
