/*
 * Property reference for GetHarvestRulesResponse.rules, the Realm list of HarvestLimitRules held
 * by the response.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList
import kotlin.jvm.internal.MutablePropertyReference1Impl

object HarvestRulesProperty : MutablePropertyReference1Impl(
    GetHarvestRulesResponse::class,
    "rules",
    "getRules()Lio/realm/kotlin/types/RealmList;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GetHarvestRulesResponse).rules
    }

    /**
     * The cast checks only for a RealmList; the HarvestLimitRules element type is erased at
     * runtime.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GetHarvestRulesResponse).rules = value as RealmList<HarvestLimitRules>
    }
}
