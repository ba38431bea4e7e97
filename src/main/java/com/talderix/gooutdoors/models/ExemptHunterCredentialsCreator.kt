/*
 * Rebuilds ExemptHunterCredentials from a Parcel by reading three strings in sequence, which must
 * match the order they were written.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable

class ExemptHunterCredentialsCreator : Parcelable.Creator<ExemptHunterCredentials> {
    override fun createFromParcel(parcel: Parcel) = ExemptHunterCredentials(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
    )

    override fun newArray(size: Int): Array<ExemptHunterCredentials?> = arrayOfNulls(size)
}
