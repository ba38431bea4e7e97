package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class Module : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var id: String? = null
    var apiType: String? = null
    var attempts: Int = 0
    var moduleId: SyncCategory = SyncCategory.Forms
    var title: String? = null

    companion object : RealmObjectCompanion by RealmModelCompanion(Module::class)
}
