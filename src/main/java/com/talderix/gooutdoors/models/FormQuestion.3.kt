package com.talderix.gooutdoors.models

import android.os.Parcelable
import com.talderix.gooutdoors.utilities.GsonPostProcessable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import io.realm.kotlin.types.EmbeddedRealmObject
import serialization.JsonKey
import java.io.Serializable

/**
 * As an EmbeddedRealmObject, a question is stored only inside its parent object and has no primary
 * key of its own.
 */
open class FormQuestion : EmbeddedRealmObject, IdentifiedItem, Parcelable, GsonPostProcessable,
    Serializable {

    var answer: String? = ""

    var adminQuestion: Boolean = false

    var alias: String? = null

    @JsonKey("CodeTable")
    var codeTable: String = ""

    /**
     * Unlike its neighbouring keys, this JSON key starts lowercase, so it must stay "codeTableId"
     * exactly.
     */
    @JsonKey("codeTableId")
    var codeTableID: Long? = null

    @JsonKey("CodeTableDatabaseTable")
    var codeTableDatabaseTable: String? = null

    @JsonKey("CustomText")
    var customText: String? = ""

    @JsonKey("AllowMultipleVehicles")
    var allowMultipleVehicles: Boolean = false

    @JsonKey("DisplayLabel")
    var displayLabel: String? = ""

    var allowMultiple: Boolean = false

    @JsonKey("DenyTimeInFuture")
    var denyTimeInFuture: Boolean = false

    @JsonKey("DefaultValue")
    var defaultValue: String = ""

    @JsonKey("DateTimeQuestionId")
    var dateTimeQuestionId: Int = 0

    var defaultTodaysDate: Boolean = false

    var addressVerification: Boolean = false

    var easySelectDates: Boolean = false
}
