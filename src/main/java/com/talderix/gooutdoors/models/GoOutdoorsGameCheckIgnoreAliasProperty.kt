/*
 * Property reference for GoOutdoorsGameCheckSettings.ignoreQuestionAlias, a Realm list of strings;
 * set replaces the whole list.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsGameCheckIgnoreAliasProperty : MutablePropertyReference1Impl(
    GoOutdoorsGameCheckSettings::class,
    "ignoreQuestionAlias",
    "getIgnoreQuestionAlias()Lio/realm/kotlin/types/RealmList;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsGameCheckSettings).ignoreQuestionAlias
    }

    /**
     * The String element type is erased at runtime, so the cast checks only that the value is a
     * RealmList.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).ignoreQuestionAlias = value as RealmList<String>
    }
}
