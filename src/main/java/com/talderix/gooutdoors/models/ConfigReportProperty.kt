package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference to Config.report.
object ConfigReportProperty :
    MutablePropertyReference1Impl(Config::class.java, "report", "getReport()Lio/realm/kotlin/types/RealmList;", 0) {

    override fun get(receiver: Any?): Any? {
        return (receiver as Config).report
    }

    /**
     * Null passes through; a value that is not a RealmList fails here, but a wrong element type
     * surfaces only on later use.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Config).report = castToRealmList(value)
    }

    // The element type is taken from Config.report; only the RealmList type itself is checked.
    @Suppress("UNCHECKED_CAST")
    private fun <T : RealmList<*>?> castToRealmList(value: Any?): T {
        return (value as RealmList<*>?) as T
    }
}
