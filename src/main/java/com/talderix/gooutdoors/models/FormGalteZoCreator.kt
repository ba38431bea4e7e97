/*
 * Rebuilds a FormGalteZo from a Parcel in a fixed read order: three ints, a GalteZoSchema read by
 * GalteZoSchema.create, a boolean stored as an int, then a count-prefixed list of pairs.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.services.GalteZoSchema

class FormGalteZoCreator : Parcelable.Creator<FormGalteZo> {
    override fun createFromParcel(parcel: Parcel): FormGalteZo {
        val id = parcel.readInt()
        val displayOrder = parcel.readInt()
        val eAction = parcel.readInt()
        val slave = GalteZoSchema.create(parcel)
        val inTrophy = parcel.readInt() != 0
        // Reads a count n, then n int/string pairs; with a repeated int key, the later string wins
        // in the map.
        val locs = Array(parcel.readInt()){ parcel.readInt() to parcel.readString()!! }
        return FormGalteZo(id, displayOrder, eAction, slave, inTrophy, mutableMapOf(*locs))
    }

    override fun newArray(size: Int): Array<FormGalteZo?> {
        return arrayOfNulls(size)
    }
}
