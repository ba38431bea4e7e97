/*
 * Wraps ActivityTypeFiltering.dateAliases, a RealmList of strings, as a mutable property reference
 * that is read and written through get and set.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object DateAliasesProperty : MutablePropertyReference1Impl(
    ActivityTypeFiltering::class, "dateAliases", "getDateAliases()Lio/realm/kotlin/types/RealmList;"
) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? =
        (receiver as ActivityTypeFiltering).dateAliases

    override fun set(receiver: Any?, value: Any?) {
        (receiver as ActivityTypeFiltering).dateAliases = value as RealmList<String>
    }
}
