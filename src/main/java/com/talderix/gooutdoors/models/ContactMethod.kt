/*
 * Stored Realm object with a title and a data string, both nullable.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class ContactMethod : Serializable, RealmModelBase(), RealmObject {
    var data: String? = null
    var title: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(ContactMethod::class)
}
