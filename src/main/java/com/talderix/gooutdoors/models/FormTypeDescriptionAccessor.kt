/*
 * Reads and writes the non-null description string of a FormType.
 */
package com.talderix.gooutdoors.models

object FormTypeDescriptionAccessor {
    fun get(obj: FormType): String {
        return obj.description
    }
    fun set(obj: FormType, value: String) {
        obj.description = value
    }
}
