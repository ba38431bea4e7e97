package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.q_2

class CodeTableValueBearZoneIdsProperty : q_2(CodeTableValue::class.java, "bearZoneIDs", "getBearZoneIDs()Lio/realm/kotlin/types/RealmList;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as CodeTableValue).bearZoneIDs
    }

    /**
     * The cast checks only that the value is a RealmList. Element types are unchecked, so wrong
     * elements surface only when they are read.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as CodeTableValue).bearZoneIDs = value as RealmList<Any>
    }

    companion object {
        @JvmField
        val INSTANCE = CodeTableValueBearZoneIdsProperty()
    }
}
