package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable

class DeerManagementUnitInfoCreator: Parcelable.Creator<DeerManagementUnitInfo> {
    override fun createFromParcel(parcel: Parcel): DeerManagementUnitInfo {
        // Reads an int, then two strings; the writer must use this exact order.
        return DeerManagementUnitInfo(parcel.readInt(), parcel.readString()!!, parcel.readString()!!)
    }

    override fun newArray(size: Int): Array<DeerManagementUnitInfo?> {
        return arrayOfNulls(size)
    }
}
