package com.talderix.gooutdoors.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList
import java.io.Serializable

open class CustomerLicense : Serializable, EmbeddedRealmObject {
    var hardCardTypeId: Int = 0
    var customerId: Int = 0
    var licenses: RealmList<License> = realmListOf()
}
