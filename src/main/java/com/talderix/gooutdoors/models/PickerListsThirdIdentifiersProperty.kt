/*
 * Gives PickerLists.thirdIdentifiers as a mutable property reference that reads and writes the
 * RealmList through direct casts.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object PickerListsThirdIdentifiersProperty : MutablePropertyReference1Impl(PickerLists::class, "thirdIdentifiers", "getThirdIdentifiers()Lio/realm/kotlin/types/RealmList;") {
    /**
     * A receiver that is not a PickerLists throws ClassCastException in both get and set.
     */
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): RealmList<CodeTableValue> {
        return (receiver as PickerLists).thirdIdentifiers
    }

    /**
     * CodeTableValue is erased, so the element type is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as PickerLists).thirdIdentifiers = value as RealmList<CodeTableValue>
    }
}
