/*
 * Rebuilds DateParticipantLimit objects from a Parcel by reading a serialized Date and then an
 * Int, so the writing side must use that same order.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable
import java.util.Date

class DatedCountCreator : Parcelable.Creator<DateParticipantLimit> {
    override fun createFromParcel(parcel: Parcel): DateParticipantLimit {
        return DateParticipantLimit(
            parcel.readSerializable() as Date,
            parcel.readInt()
        )
    }

    override fun newArray(size: Int): Array<DateParticipantLimit?> {
        return arrayOfNulls(size)
    }
}
