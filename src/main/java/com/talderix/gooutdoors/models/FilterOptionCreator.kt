/*
 * Parcelable creator for FilterOption: createFromParcel reads a string and then a value from
 * IntegerClassProvider.create, in that fixed order, and newArray returns an all-null array.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.services.IntegerClassProvider

class FilterOptionCreator : Parcelable.Creator<FilterOption> {
        override fun createFromParcel(source: Parcel) =
            FilterOption(source.readString(), IntegerClassProvider.create(source))
        override fun newArray(size: Int) = arrayOfNulls<FilterOption>(size)
    }
