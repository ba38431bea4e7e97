/*
 * Holds the content of a violation report as a Realm embedded object persisted through
 * RealmModelCompanion. The RealmList field maps to a list column, and the nullable fields map to
 * nullable columns.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.RealmList
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class ReportViolation : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var contactMethod: RealmList<ContactMethod> = realmListOf()
    var information: Information? = null
    var description: String? = null
    var title: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(ReportViolation::class)
}
