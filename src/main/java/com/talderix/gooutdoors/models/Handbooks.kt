/*
 * A top-level Realm object with the handbook catalog link, whether downloading is allowed, and the
 * titles and image links used online and offline.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.RealmObject
import java.io.Serializable

open class Handbooks : Serializable, RealmModelBase(), RealmObject {
    var allowDownload: Boolean = false
    var catalogURL: String? = null
    var onlineTitle: String? = null
    var offlineTitle: String? = null
    var onlineImageURL: String? = null
    var offlineImageURL: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(Handbooks::class)
}
