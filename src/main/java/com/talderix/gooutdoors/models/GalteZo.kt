package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

open class GalteZo : Serializable, RealmModelBase(), EmbeddedRealmObject, Cloneable {
    var maxValue: String? = null
    var maxDigits: String? = null
    var required: Boolean = false
    var enableDataList: Boolean = false
    var questionTypeId: String? = null
    var minDigits: String? = null

    // A field-by-field copy; FormGalteZo.clone copies each question with it.
    public override fun clone(): Any = super.clone()

    companion object : RealmObjectCompanion by RealmModelCompanion(GalteZo::class)
}
