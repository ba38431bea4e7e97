/*
 * Rebuilds GpsCoordinates from a Parcel by reading two strings, which must be in the order the
 * writer wrote them.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable

class StringPairParcelCreator : Parcelable.Creator<GpsCoordinates>  {
    override fun createFromParcel(parcel: Parcel): GpsCoordinates {
        return GpsCoordinates(parcel.readString(),parcel.readString())
    }

    override fun newArray(size: Int): Array<GpsCoordinates?> {
        return arrayOfNulls(size)
    }

}
