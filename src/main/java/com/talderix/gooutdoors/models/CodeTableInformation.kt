/*
 * Holds one code table's ID, display text, database table name and list of values. Gson
 * annotations map these fields from JSON keys, Realm stores the object as an embedded object, and
 * Android passes it between components as a Parcelable. The parcel constructor must read fields in
 * the same order that writeToParcel writes them. The value list is handed to CodeTableValuesSchema
 * on both sides. getSpinnerValues turns the values into display/ID pairs for a picker.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.internal.RealmObjectCompanion
import android.os.Parcel
import android.os.Parcelable

import io.realm.kotlin.ext.realmListOf
import io.realm.kotlin.types.EmbeddedRealmObject
import io.realm.kotlin.types.RealmList

import java.io.Serializable

import com.talderix.gooutdoors.services.CodeTableValuesSchema
import com.google.gson.annotations.SerializedName

class CodeTableInformation  : RealmModelBase, EmbeddedRealmObject, Serializable, Parcelable {

    constructor() : this(codeTableID = null)
    constructor(codeTableID: Long? = null, displayText: String? = null, databaseTable: String? = null, codeTableValues: RealmList<CodeTableValues> = realmListOf()) {
        this.codeTableID = codeTableID
        this.displayText = displayText
        this.databaseTable = databaseTable
        this.codeTableValues = codeTableValues
    }

    protected constructor(`in`: Parcel) {
        // An int flag comes before the nullable ID: 0 means null and no long follows, while any
        // other value means a long is read next.
        codeTableID = if (`in`.readInt() == 0) null else `in`.readLong()
        displayText = `in`.readString()
        databaseTable = `in`.readString()
        // Appends to the empty list made by the property initializer, which runs before this
        // constructor body.
        codeTableValues.addAll(CodeTableValuesSchema.create(`in`) as Collection<CodeTableValues>)
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        val codeTableID = this.codeTableID
        if (codeTableID == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeLong(codeTableID)
        }
        // Written after the ID flag and before the value list, in the same order the parcel
        // constructor reads them.
        dest.writeString(displayText)
        dest.writeString(databaseTable)
        CodeTableValuesSchema.write(codeTableValues, dest, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    @SerializedName("CodeTableId")
    var codeTableID: Long? = null

    @SerializedName("DisplayText")
    var displayText: String? = null

    @SerializedName("DatabaseTable")
    var databaseTable: String? = null

    @SerializedName("CodeTableValues")
    var codeTableValues = realmListOf<CodeTableValues>()

    fun getSpinnerValues(): List<CodeTableValue> {
        val codeValues: MutableList<CodeTableValue> = ArrayList()
        // A blank entry always comes first, so a table with two values yields three items, and
        // index 0 is the empty choice.
        codeValues.add(CodeTableValue("", ""))
        for (tableValue in codeTableValues) {
            // A null display or ID becomes an empty string rather than being skipped.
            val display = tableValue.display ?: ""
            val valueId = tableValue.valueId ?: ""
            codeValues.add(CodeTableValue(display, valueId))
        }
        return codeValues
    }

    /**
     * CREATOR is the static field Android looks up to rebuild instances from a parcel.
     */
    companion object : RealmObjectCompanion by RealmModelCompanion(CodeTableInformation::class) {
        @JvmField
        val CREATOR: Parcelable.Creator<CodeTableInformation> = object : Parcelable.Creator<CodeTableInformation> {
            override fun createFromParcel(`in`: Parcel): CodeTableInformation {
                return CodeTableInformation(`in`)
            }

            override fun newArray(size: Int): Array<CodeTableInformation?> {
                return arrayOfNulls(size)
            }
        }
    }
}
