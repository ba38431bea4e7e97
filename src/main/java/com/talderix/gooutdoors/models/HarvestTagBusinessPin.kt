package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

//region Harvest tag business pin
open class HarvestTagBusinessPin : Serializable, RealmModelBase(), EmbeddedRealmObject {

    /**
     * The JSON key "TagNumber" differs from the property name, so Gson maps it through this
     * annotation.
     */
    @SerializedName("TagNumber")
    var tagNum: Int? = null

    @SerializedName("businessPin")
    var businessPin: Int? = null


    //region Helper functions
    /** Returns if this object has had it's fields set to default / blank values */
    fun leftBlank() : Boolean {
        // True only when both fields are null; a pin with zero values counts as filled in.
        return tagNum == null && businessPin == null
    }

    /**
     * Gson skips null fields by default, so a blank pin serializes as "{}".
     */
    fun toJsonString() : String? { return Gson().toJson(this) }

    companion object : RealmObjectCompanion by RealmModelCompanion(HarvestTagBusinessPin::class) {
        fun fromJson(obj: String?) : HarvestTagBusinessPin {
            try { return Gson().fromJson(obj, HarvestTagBusinessPin::class.java) }
            catch (ex: Exception) {
                // Malformed JSON is logged rather than thrown, and the caller gets a blank pin
                // (leftBlank() is true).
                FirebaseCrashlytics.getInstance().recordException(ex)
                return HarvestTagBusinessPin()
            }
        }
    }

    override fun toString(): String =
        "Tag Number: $tagNum\n" +
        "Business Pin: $businessPin"
    //endregion
}
//endregion Harvest tag business pin
