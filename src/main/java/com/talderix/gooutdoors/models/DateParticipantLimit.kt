/*
 * Pairs a date with a count of available participants and makes the pair Parcelable: writeToParcel
 * writes the date and then the count, and CREATOR, a DatedCountCreator, rebuilds instances.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import java.util.Date

data class DateParticipantLimit(
    @SerializedName("Date") val date: Date,
    @SerializedName("ParticipantsAvailable") val participantsAvailable: Int
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        // Any reader must read the serialized date before the int, in this order.
        writeSerializable(date)
        writeInt(participantsAvailable)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DateParticipantLimit> = DatedCountCreator()
    }
}
