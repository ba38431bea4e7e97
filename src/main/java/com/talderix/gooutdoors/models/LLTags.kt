/*
 * An embedded Realm object with a list of fulfilment strings, empty by default, and an Int lt that
 * defaults to 0.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

open class LLTags : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var fulfilment: RealmList<String> = realmListOf()
    var lt: Int = 0

    companion object : RealmObjectCompanion by RealmModelCompanion(LLTags::class)
}
