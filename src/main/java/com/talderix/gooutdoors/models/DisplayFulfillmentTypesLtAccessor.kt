/*
 * Reads and assigns the lt list of integers held by a DisplayFulfillmentTypes instance.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList

object DisplayFulfillmentTypesLtAccessor {
    fun get(obj: DisplayFulfillmentTypes): RealmList<Int> {
        return obj.lt
    }
    fun set(obj: DisplayFulfillmentTypes, value: RealmList<Int>) {
        obj.lt = value
    }
}
