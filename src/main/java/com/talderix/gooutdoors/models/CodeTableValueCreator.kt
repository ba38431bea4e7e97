/*
 * Rebuilds a CodeTableValue from a Parcel by reading two strings, an integer list, two instants
 * and a second integer list, in that order; a Parcel carries no field names, so this order must
 * match the order in which the values were written.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.services.InstantParcelCreator
import com.talderix.gooutdoors.services.IntegerClassProvider

class CodeTableValueCreator: Parcelable.Creator<CodeTableValue>  {
    override fun createFromParcel(parcel: Parcel): CodeTableValue {
        val _phoneTypeID = parcel.readString()
        val _phoneTypeText = parcel.readString()
        val _listOfParentTypes = IntegerClassProvider.create(parcel)
        val _enabledDate = InstantParcelCreator.create(parcel)
        val _disabledDate = InstantParcelCreator.create(parcel)
        val _containedByLists = IntegerClassProvider.create(parcel)

        // A null id or text in the parcel throws here.
        return CodeTableValue(_phoneTypeID!!, _phoneTypeText!!, _listOfParentTypes, _enabledDate, _disabledDate, _containedByLists)
    }

    override fun newArray(size: Int): Array<CodeTableValue?> {
        return arrayOfNulls(size)
    }

}
