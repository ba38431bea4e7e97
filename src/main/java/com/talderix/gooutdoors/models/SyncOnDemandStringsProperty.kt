/*
 * Exposes GoOutdoorsGameCheckSettings.syncOnDemandStrings, a Realm RealmList of String, as a
 * property reference.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

private object SyncOnDemandStringsProperty : MutablePropertyReference1Impl(
    GoOutdoorsGameCheckSettings::class,
    "syncOnDemandStrings",
    "getSyncOnDemandStrings()Lio/realm/kotlin/types/RealmList;"
) {
    override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsGameCheckSettings).syncOnDemandStrings

    /**
     * The element type is erased at runtime, so only the RealmList type is checked; a list of
     * non-String items passes the cast and fails later when an item is read as a String.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
      (receiver as GoOutdoorsGameCheckSettings).syncOnDemandStrings = value as RealmList<String>
    }

}
