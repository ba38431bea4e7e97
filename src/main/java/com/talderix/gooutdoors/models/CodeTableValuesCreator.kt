/*
 * Rebuilds a CodeTableValues from a Parcel by reading its six constructor arguments in a fixed
 * order: two strings, an integer, two instants and a second integer.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.services.InstantParcelCreator
import com.talderix.gooutdoors.services.IntegerClassProvider

class CodeTableValuesCreator : Parcelable.Creator<CodeTableValues> {

    /**
     * A Parcel has no field names, so this read order must match the write order exactly;
     * reordering either side shifts every later value.
     */
    override fun createFromParcel(parcel: Parcel) =
        CodeTableValues(
            parcel.readString(),
            parcel.readString(),
            IntegerClassProvider.create(parcel),
            InstantParcelCreator.create(parcel),
            InstantParcelCreator.create(parcel),
            IntegerClassProvider.create(parcel),
        )

    /**
     * Every slot starts out null.
     */
    override fun newArray(size: Int): Array<CodeTableValues?> {
        return arrayOfNulls(size)
    }
}
