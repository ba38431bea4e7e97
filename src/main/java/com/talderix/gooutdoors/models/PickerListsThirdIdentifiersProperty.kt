package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.q_2

/**
 * set replaces the whole thirdIdentifiers list with the one given.
 */
object PickerListsThirdIdentifiersProperty : q_2(PickerLists::class.java, "thirdIdentifiers", "getThirdIdentifiers()Lio/realm/kotlin/types/RealmList;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any): RealmList<ThirdIdentifiersObject> {
        return (receiver as PickerLists).thirdIdentifiers
    }

    /**
     * ThirdIdentifiersObject is erased, so the element type is not checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any, value: Any?) {
        (receiver as PickerLists).thirdIdentifiers = value as RealmList<com.talderix.gooutdoors.models.ThirdIdentifiersObject>
    }
}
