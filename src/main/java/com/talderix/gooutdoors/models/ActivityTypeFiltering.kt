package com.talderix.gooutdoors.models

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

open class ActivityTypeFiltering : EmbeddedRealmObject {
    @B6.c_2("Enabled")
    var enabled: Boolean = true
    @B6.c_2("DateAliases")
    var dateAliases: RealmList<String> = realmListOf<String>().apply { add("Event / Sign In Check In Date") }
}
