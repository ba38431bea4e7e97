/*
 * Embedded Realm settings for exempt hunter reporting: the message shown when it is unavailable,
 * the list of form names, and the login text.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

open class ExemptHunterReport : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var unavailableMessage: String? = null
    var exemptHunterFormList: RealmList<String> = realmListOf()
    var exemptHunterLoginText: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(ExemptHunterReport::class)
}
