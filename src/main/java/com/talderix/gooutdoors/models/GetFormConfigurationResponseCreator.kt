/*
 * Rebuilds a GetFormConfigurationResponse from a Parcel, reading fields in their written order.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable

class GetFormConfigurationResponseCreator : Parcelable.Creator<GetFormConfigurationResponse> {
    override fun createFromParcel(parcel: Parcel) = GetFormConfigurationResponse(
        parcel.readInt().let {
            // A flag of 0 yields null; any other value reads a FormInformation next.
            if (it == 0) null else FormInformation.CREATOR.createFromParcel(parcel)
        },
        parcel.readInt(),
    )

    override fun newArray(size: Int): Array<GetFormConfigurationResponse?> = arrayOfNulls(size)
}
