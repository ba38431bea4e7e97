/*
 * Exposes CodeTableInformation.databaseTable as a reflective mutable property reference, casting
 * the untyped receiver and value on each access.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object DatabaseTablePropertyRef : MutablePropertyReference1Impl(CodeTableInformation::class, "databaseTable", "getDatabaseTable()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? = (receiver as CodeTableInformation).databaseTable

    /**
     * A non-String value fails the cast, while null is stored as null.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CodeTableInformation).databaseTable = value as String?
    }
}
