/*
 * Property reference for Parameters.hideAliasesWhenUserSynced, a Realm list of strings that set
 * replaces as a whole.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object ParametersHideAliasesProperty : MutablePropertyReference1Impl(
    Parameters::class,
    "hideAliasesWhenUserSynced",
    "getHideAliasesWhenUserSynced()Lio/realm/kotlin/types/RealmList;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Parameters).hideAliasesWhenUserSynced
    }

    /**
     * The String element type is erased, so the cast checks only that the value is a RealmList.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Parameters).hideAliasesWhenUserSynced = value as RealmList<String>
    }
}
