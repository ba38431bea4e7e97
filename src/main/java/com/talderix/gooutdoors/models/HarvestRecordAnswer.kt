/*
 * An embedded Realm object with one answered question of a harvest record: the question id, alias,
 * label and response text.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class HarvestRecordAnswer : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var questionId: Long? = null
    var alias: String? = null
    var questionLabel: String = ""
    var response: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(HarvestRecordAnswer::class)
}
