package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable

class CWDMessageCreator : Parcelable.Creator<CWDMessage> {
  override fun createFromParcel(parcel: Parcel): CWDMessage {
    // Reads the int before the string, so the writer must use that order.
    return CWDMessage(parcel.readInt(), parcel.readString()!!)
  }

  override fun newArray(size: Int): Array<CWDMessage?> {
    return arrayOfNulls(size)
  }
}
