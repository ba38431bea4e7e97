/*
 * Rebuilds CodeTableInformation objects from a Parcel for Android's Parcelable support, reading
 * fields in a fixed order that has to match the writing side.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.services.CodeTableValuesSchema

class CodeTableInformationCreator : Parcelable.Creator<CodeTableInformation?> {
    override fun createFromParcel(parcel: Parcel): CodeTableInformation {
        return CodeTableInformation(
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readString(),
            CodeTableValuesSchema.create(parcel),
        )
    }

    override fun newArray(size: Int): Array<CodeTableInformation?> {
        return arrayOfNulls(size)
    }
}
