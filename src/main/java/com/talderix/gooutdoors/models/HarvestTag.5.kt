package com.talderix.gooutdoors.models

import android.os.Parcelable
import com.talderix.gooutdoors.utilities.IdentifiedItem
import com.google.gson.annotations.SerializedName
import io.realm.kotlin.internal.RealmObjectInternal
import io.realm.kotlin.internal.RealmObjectReference
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmInstant
import java.io.Serializable
import tagging.NotchableTag

open class HarvestTag() : Serializable, IdentifiedItem, Parcelable, EmbeddedRealmObject,
    NotchableTag, RealmObjectInternal {

    /**
     * Gson reads and writes these capitalised JSON keys, so renaming a Kotlin property leaves the
     * JSON format unchanged.
     */
    @SerializedName("Id")
    open var id: Int = 0

    @SerializedName("LicenseTypeId")
    var licenseTypeId: Int? = null
    @SerializedName("LicenseDescriptionAttribute")
    var licenseDescriptionAttribute: String? = null
    @SerializedName("LicenseNumber")
    var licenseNumber: String? = null
    @SerializedName("Notched")
    var notched: Boolean = false

    @SerializedName("NotchedDate")
    var notchedDate: RealmInstant? = null

    @SerializedName("IsInvalidated")
    var isInvalidated: Boolean = false

    /**
     * Fills every stored field after the no-argument primary constructor runs, which Realm needs
     * in order to create embedded instances itself.
     */
    constructor(
        id: Int,
        licenseTypeId: Int?,
        licenseDescriptionAttribute: String?,
        licenseNumber: String?,
        notched: Boolean,
        notchedDate: RealmInstant?,
        isInvalidated: Boolean
    ) : this() {
        this.id = id
        this.licenseTypeId = licenseTypeId
        this.licenseDescriptionAttribute = licenseDescriptionAttribute
        this.licenseNumber = licenseNumber
        this.notched = notched
        this.notchedDate = notchedDate
        this.isInvalidated = isInvalidated
    }

    /**
     * Stays null while the tag is unmanaged; Realm sets it once the tag is stored in or read from
     * a realm.
     */
    override var io_realm_kotlin_objectReference: RealmObjectReference<HarvestTag>? = null
        get() = field
        set(io_realm_kotlin_objectReference) {
            field = io_realm_kotlin_objectReference
        }

    // Does nothing for this type.
    override fun setNotchedValue(instant: RealmInstant) {}
}
