package com.talderix.gooutdoors.models

import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class FeaturesID : Serializable, EmbeddedRealmObject {
    var itemId: String? = null
    var ID: String = ""
}
