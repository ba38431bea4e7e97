/*
 * Rebuilds HuntAreaInfo objects from a Parcel for Android's Parcelable machinery.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable

/** Implementation of Parcelable.Creator for HuntAreaInfo */
class HuntAreaInfoCreator:Parcelable.Creator<HuntAreaInfo> {
    /**
     * Reads two ints, then a string, so the writer must use that same order; a null string throws
     * NullPointerException.
     */
    override fun createFromParcel(parcel: Parcel) : HuntAreaInfo
            = HuntAreaInfo(parcel.readInt(), parcel.readInt(), parcel.readString()!!)
    override fun newArray(size: Int) : Array<HuntAreaInfo?> = arrayOfNulls(size)
}
