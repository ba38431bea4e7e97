/*
 * Rebuilds a GpsCoordinates from a Parcel by reading two strings, and makes arrays of
 * GpsCoordinates for Android's Parcelable machinery.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable

class GpsCoordinatesCreator : Parcelable.Creator<GpsCoordinates> {
    // Latitude first, then longitude, as GpsCoordinates.writeToParcel writes them.
    override fun createFromParcel(parcel: Parcel): GpsCoordinates =
        GpsCoordinates(parcel.readString(), parcel.readString())

    override fun newArray(size: Int): Array<GpsCoordinates?> = arrayOfNulls(size)
}
