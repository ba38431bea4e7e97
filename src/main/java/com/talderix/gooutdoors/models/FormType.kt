/*
 * Stores a form's settings as an embedded Realm object that can also be passed through a Parcel.
 * writeToParcel writes all seventeen fields in a fixed order, and the companion's CREATOR reads
 * them back in that same order, so the two lists must change together. Nullable numbers go through
 * writeValue and readValue, and booleans go as the ints 1 or 0.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcel
import android.os.Parcelable
import io.realm.kotlin.types.EmbeddedRealmObject
import java.io.Serializable

/**
 * The kind of a form and how its submission is presented.
 */
open class FormType : Serializable, Parcelable, RealmModelBase(), EmbeddedRealmObject {
    var formID: Int? = null
    var name: String? = null
    var alias: String? = null
    /**
     * Non-null with an empty default; CREATOR turns a null string read back into "" to keep it
     * that way.
     */
    var description: String = ""
    var formCategory: Long? = null
    var minAge: Long? = null
    var maxAge: Long? = null
    var submitButtonText: String? = null
    var confirmationText: String? = null
    var confirmationMsg: String? = null
    var requireCustomerReview: Boolean = false
    var allowExempt: Boolean = false
    var dedicatedTableOnly: Boolean = false
    var lastUpdated: String? = null
    var inactiveDate: String? = null
    var speciesID: Int? = null
    var requireLinkedLicensesToReportHarvest: Boolean = false

    /**
     * Returns 0 because no file descriptors are written.
     */
    override fun describeContents(): Int = 0

    // Same order as CREATOR reads them back; writeValue keeps nulls of the boxed numbers.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(formID)
        parcel.writeString(name)
        parcel.writeString(alias)
        parcel.writeString(description)
        parcel.writeValue(formCategory)
        parcel.writeValue(minAge)
        parcel.writeValue(maxAge)
        parcel.writeString(submitButtonText)
        parcel.writeString(confirmationText)
        parcel.writeString(confirmationMsg)
        // Read back as readInt() != 0, so any nonzero int becomes true.
        parcel.writeInt(if (requireCustomerReview) 1 else 0)
        parcel.writeInt(if (allowExempt) 1 else 0)
        parcel.writeInt(if (dedicatedTableOnly) 1 else 0)
        parcel.writeString(lastUpdated)
        parcel.writeString(inactiveDate)
        parcel.writeValue(speciesID)
        parcel.writeInt(if (requireLinkedLicensesToReportHarvest) 1 else 0)
    }

    /**
     * The companion is both the Realm companion and the holder of CREATOR, which Android looks up
     * when it unparcels a FormType.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(FormType::class) {
        /**
         * Makes CREATOR a plain static field on FormType, which is where the Parcelable machinery
         * reads it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<FormType> = object : Parcelable.Creator<FormType> {
            override fun createFromParcel(parcel: Parcel): FormType = FormType().apply {
                // The cast to Int? gives null when writeToParcel wrote a null formID.
                formID = parcel.readValue(Int::class.java.classLoader) as Int?
                name = parcel.readString()
                alias = parcel.readString()
                // The fallback to "" keeps description non-null even if a null string sits in this
                // slot.
                description = parcel.readString() ?: ""
                formCategory = parcel.readValue(Long::class.java.classLoader) as Long?
                minAge = parcel.readValue(Long::class.java.classLoader) as Long?
                maxAge = parcel.readValue(Long::class.java.classLoader) as Long?
                submitButtonText = parcel.readString()
                confirmationText = parcel.readString()
                confirmationMsg = parcel.readString()
                requireCustomerReview = parcel.readInt() != 0
                allowExempt = parcel.readInt() != 0
                dedicatedTableOnly = parcel.readInt() != 0
                lastUpdated = parcel.readString()
                inactiveDate = parcel.readString()
                speciesID = parcel.readValue(Int::class.java.classLoader) as Int?
                requireLinkedLicensesToReportHarvest = parcel.readInt() != 0
            }

            // Each slot starts as null for the framework to fill.
            override fun newArray(size: Int): Array<FormType?> = arrayOfNulls(size)
        }
    }
}
