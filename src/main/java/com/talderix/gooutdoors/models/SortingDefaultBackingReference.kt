/*
 * Binds Sorting.defaultBacking, a RealmDictionary of Strings, for generic get and set; set
 * replaces the whole dictionary, and its value type goes unchecked at runtime.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmDictionary
import kotlin.jvm.internal.MutablePropertyReference1Impl

object SortingDefaultBackingReference : MutablePropertyReference1Impl(Sorting::class, "defaultBacking", "getDefaultBacking()Lio/realm/kotlin/types/RealmDictionary;") {
    override operator fun get(receiver: Any?): Any? = (receiver as Sorting).defaultBacking
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as Sorting).defaultBacking = value as RealmDictionary<String>
    }
}
