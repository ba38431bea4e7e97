/*
 * Keeps a list of integer form IDs in a Realm object and finds which IDs in one instance are
 * missing from another.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.RealmObject

class AvailableFormIDs : RealmModelBase(), RealmObject {
    var formIDs: RealmList<Int> = realmListOf<Int>()

    /** Returns the form IDs of this object that are not contained in [other]. */
    fun difference(other: AvailableFormIDs): List<Int> {
        val result = mutableListOf<Int>()
        for (id in this.formIDs) {
            // Each ID is looked up by scanning the other list, and the result keeps this list's
            // order and repeats.
            if (id !in other.formIDs) {
                result.add(id)
            }
        }
        return result
    }

    companion object : RealmObjectCompanion by RealmModelCompanion(AvailableFormIDs::class)
}
