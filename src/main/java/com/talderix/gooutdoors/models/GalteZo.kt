/*
 * Describes one question of a GalteZo form as an embedded Realm object: its label, digit and value
 * limits, required flag and code table link. The question kind is stored as a raw Int and turned
 * into a FieldType on read.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import io.realm.kotlin.types.EmbeddedRealmObject
import com.google.gson.annotations.SerializedName
import java.io.Serializable

open class GalteZo : Serializable, RealmModelBase(), EmbeddedRealmObject, Cloneable {
    var maxValue: String? = null
    var maxDigits: String? = null
    var required: Boolean = false
    var enableDataList: Boolean = false
    var questionTypeId: String? = null
    var minDigits: String? = null
    var questionNumber: Int = 0
    var label: String = ""
    var codeTableId: String? = null
    var allowDecimal: Boolean = false

    // Sent as a number indexing FieldType, as GalteZoFormatterDeserializer reads it.
    @SerializedName("questionType")
    var questionTypeValue: Int? = null

    /**
     * Looks the number up by position in FieldType.entries, so 2 gives the third entry. It is null
     * when no number was set, and a number outside the entries' range throws
     * IndexOutOfBoundsException.
     */
    val questionType: FieldType?
        get() = questionTypeValue?.let { FieldType.entries[it] }

    // A field-by-field copy; FormGalteZo.clone copies each question with it.
    public override fun clone(): Any = super.clone()

    companion object : RealmObjectCompanion by RealmModelCompanion(GalteZo::class)
}
