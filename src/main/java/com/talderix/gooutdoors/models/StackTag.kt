package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

open class StackTag : Serializable, RealmModelBase(), EmbeddedRealmObject {
    var licenseTypeId: RealmList<String> = realmListOf()
    var showTotalNumber: Boolean = false
    var stackNumbersLabel: String? = null
    var stackNoAvailableTitle: String = ""
    var showStackedLabel: Boolean = false
    var showNotchedNumber: Boolean = false
    var stackNoAvailableNotice: String? = null
    var showAvailableNumber: Boolean = false
    var splitByOrderItemId: Boolean = false
    var showAllNotchedTags: Boolean = false

    companion object : RealmObjectCompanion by RealmModelCompanion(StackTag::class)
}
