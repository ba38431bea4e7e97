/*
 * Carries one customer's check-in details for a single event between Android components as a
 * Parcelable. The secondary constructor reads the fields in exactly the order that writeToParcel
 * writes them. Each nullable field is preceded by a 0/1 presence flag, and each list also by its
 * element count. Nested customer and date entries are read and written by their own CREATOR and
 * writeToParcel. Two helpers derive the bookable dates and whether group check-in applies.
 */
package app.wma

import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.models.DateParticipantLimit
import java.util.Date

data class WmaInfo(
    val customerId: Int,
    var groupInformation: MutableList<Int>?,
    val eventState: EventState,
    val wmaEventID: Int,
    val wmaSignInID: Int?,
    val displayName: String,
    val allowGroupCheckIn: Boolean,
    var allCustomerInfo: MutableList<CustomerWmaInfo>?,
    var datesAvailable: MutableList<DateParticipantLimit>?
): Parcelable{
    // make a getter that will return the Dates from the datesAvailable list if the participantsAvailable is bigger than 0.
    fun getAvailableDates(): List<Date> {
        // Example: entries with participantsAvailable 2, 0 and 5 return the first and third dates.
        // A null list returns an empty list rather than null.
        return datesAvailable?.filter { it.participantsAvailable > 0 }?.map { it.date } ?: emptyList()
    }

    fun canCheckInGroup():Boolean
    {
        // An empty but non-null group list still gives false, even when allowGroupCheckIn is true.
        return !groupInformation.isNullOrEmpty() && allowGroupCheckIn
    }
    /**
     * Any change in read order shifts every later field, so this constructor and writeToParcel
     * must change together. A missing state name falls back to "CheckIn", while an unknown name
     * makes enumValueOf throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        if (parcel.readInt() == 0) null else mutableListOf<Int>().apply {
            // The count follows the presence flag, so a count of 0 yields an empty, non-null list.
            val size = parcel.readInt()
            repeat(size) {
                add(parcel.readInt())
            }
        },
        enumValueOf<EventState>(parcel.readString() ?: "CheckIn"),
        parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString() ?: "",
        parcel.readInt() != 0,
        if (parcel.readInt() == 0) null else mutableListOf<CustomerWmaInfo>().apply {
            val size = parcel.readInt()
            repeat(size) {
                // Each entry consumes exactly the bytes its own writeToParcel produced, which
                // keeps the next field aligned.
                add(CustomerWmaInfo.CREATOR.createFromParcel(parcel))
            }
        },
        if (parcel.readInt() == 0) null else mutableListOf<DateParticipantLimit>().apply {
            val size = parcel.readInt()
            repeat(size) {
                add(DateParticipantLimit.CREATOR.createFromParcel(parcel))
            }
        }
    ) {
    }

    /**
     * Returning 0 declares that no file descriptors are written.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here is the wire format and must match the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(customerId)
        // Writes 0 for null, otherwise 1 followed by the count and the values.
        if (groupInformation == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(groupInformation!!.count())
            groupInformation!!.forEach { parcel.writeInt(it) }
        }

        // Stored by enum name, so renaming an EventState constant breaks parcels that are read
        // back.
        parcel.writeString(eventState.name)
        parcel.writeInt(wmaEventID)
        if (wmaSignInID == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(wmaSignInID)
        }
        parcel.writeString(displayName)
        // Read back as "!= 0", so only 0 means false.
        parcel.writeInt(if (allowGroupCheckIn) 1 else 0)

        if (allCustomerInfo == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(allCustomerInfo!!.count())
            allCustomerInfo!!.forEach { it.writeToParcel(parcel, flags) }
        }

        if (datesAvailable == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            parcel.writeInt(datesAvailable!!.count())
            datesAvailable!!.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<WmaInfo> {
            override fun createFromParcel(parcel: Parcel): WmaInfo {
                return WmaInfo(parcel)
            }

            override fun newArray(size: Int): Array<WmaInfo?> {
                return arrayOfNulls(size)
            }
        }
    }
}
