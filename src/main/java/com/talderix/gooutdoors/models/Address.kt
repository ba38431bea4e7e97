/*
 * Holds a postal address that is sent as JSON with Gson, passed between Android components as a
 * Parcel and also marked Serializable. validate and toFormattedString both rely on isEmpty to tell
 * an untouched form from a partly filled one, while toString builds its own pipe-separated line.
 * writeToParcel and CREATOR must handle the fields in the same order.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Address(
    @SerializedName("Address1") var address1: String = "",
    @SerializedName("Address2") var address2: String? = null,
    @SerializedName("ZipCode") var zipCode: Int? = null,
    @SerializedName("City") var city: String = "",
    @SerializedName("State") var state: String = ""
) : Serializable, Parcelable {

    /**
     * A state equal to "state" in any case counts as unset, so a form left on that placeholder
     * with no other input is still empty.
     */
    private fun isEmpty(): Boolean {
        return address1.isEmpty() && address2.isNullOrEmpty() && zipCode == null && city.isEmpty() && (state.isEmpty() || state.equals("state", ignoreCase = true))
    }

    /**
     * Keys come from the SerializedName annotations, so address1 is written as "Address1".
     */
    fun toJsonString(): String {
        return Gson().toJson(this)
    }

    fun validate(reportEmpty: Boolean): String? {

        val hasState = !state.equals("-1", ignoreCase = true) && state.isNotEmpty()
        // Zip must be positive and fit in five digits, as leading zeros are not kept: 12345 passes, 123456 fails.
        val hasZip = zipCode != null && zipCode!! in 1..99999
        val hasCity = city.isNotEmpty()
        val hasAddr1 = address1.isNotEmpty()

        if (isEmpty() && reportEmpty) {
            return "Address has not been filled out"
        }

        // A partly filled address must be complete, while a wholly empty one passes when
        // reportEmpty is false.
        if (!isEmpty()) {
            if (!hasAddr1) {
                return "Address 1 Field not filled out"
            }
            if (!hasCity) {
                return "City field has not been filled out"
            }
            if (!hasZip) {
                return "ZipCode does not have the correct amount of digits"
            }
            if (!hasState) {
                return "Please select a State from the Dropdown"
            }
        }

        return null
    }

    fun toFormattedString(information: FormInformation?): String {
        // The state is matched against valueId in the lookup table and replaced by its display
        // text; with no table or no match the raw value is kept.
        val stateCode = information?.stateListCodeTable?.firstOrNull { it.valueId == state }?.display ?: state
        // Example: address1 "A", no address2, city "C", display "S", zip 501 gives "A\nC\nS,
        // 00501"; an empty address or empty state text gives "N/A".
        return if (!isEmpty() && stateCode.isNotEmpty())
            "$address1\n${if (!address2.isNullOrEmpty()) "$address2\n" else ""}$city\n$stateCode${if (zipCode != null) ", ${zipCode.toString().padStart(5, '0')}" else ""}"
        else "N/A"

    }

    override fun toString(): String {
        // The address 2 segment is dropped when blank, the "state" placeholder becomes empty and
        // the zip is unpadded: "A", "C", "state", no zip gives "A|C||".
        return "$address1|${if (!address2.isNullOrEmpty()) "$address2|" else ""}$city|${if (state.isEmpty() || state.equals("state", ignoreCase = true)) "" else state}|${zipCode ?: ""}"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(address1)
        parcel.writeString(address2)
        // CREATOR reads a first int of 0 as no zip and otherwise reads a second int, so this
        // layout must stay in step with it.
        if (zipCode == null)
            parcel.writeInt(0)
        else ModelUtils.writeNullableInt(parcel, 1, zipCode)

        parcel.writeString(city)
        parcel.writeString(state)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Address) return false
        if (address1 != other.address1) return false
        if (address2 != other.address2) return false
        if (zipCode != other.zipCode) return false
        if (city != other.city) return false
        if (state != other.state) return false
        return true
    }

    override fun hashCode(): Int {
        var result = address1.hashCode()
        result = 31 * result + (address2?.hashCode() ?: 0)
        result = 31 * result + (zipCode?.hashCode() ?: 0)
        result = 31 * result + city.hashCode()
        result = 31 * result + state.hashCode()
        return result
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<Address> {
            override fun createFromParcel(parcel: Parcel): Address {
                // A null string for address1, city or state comes back as an empty string, so
                // those fields stay non-null after a round trip.
                return Address(
                    parcel.readString() ?: "",
                    parcel.readString(),
                    // A leading 0 marks a missing zip code
                    if (parcel.readInt() == 0) null else parcel.readInt(),
                    parcel.readString() ?: "",
                    parcel.readString() ?: ""
                )
            }

            override fun newArray(size: Int): Array<Address?> {
                return arrayOfNulls(size)
            }
        }
    }
}
