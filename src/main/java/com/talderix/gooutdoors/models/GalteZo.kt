package com.talderix.gooutdoors.models

import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class GalteZo : Serializable, EmbeddedRealmObject {
    var maxValue: String? = null
    var maxDigits: String? = null
    var required: Boolean = false
    var enableDataList: Boolean = false
    var questionTypeId: String? = null
    var minDigits: String? = null
}
