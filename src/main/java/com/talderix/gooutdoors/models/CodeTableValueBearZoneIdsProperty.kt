/*
 * A singleton mutable property reference that lets generic code read and replace the bearZoneIDs
 * list of a CodeTableValue through the get and set overrides.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

class CodeTableValueBearZoneIdsProperty : MutablePropertyReference1Impl(CodeTableValue::class, "bearZoneIDs", "getBearZoneIDs()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as CodeTableValue).bearZoneIDs
    }

    /**
     * The cast checks only that the value is a RealmList, because generics are erased at runtime;
     * a null or a non-list value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CodeTableValue).bearZoneIDs = value as RealmList<Int>
    }

    companion object {
        @JvmField
        val INSTANCE = CodeTableValueBearZoneIdsProperty()
    }
}
