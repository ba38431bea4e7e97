/*
 * Rebuilds a HarvestTag from a Parcel by reading its fields one after another in a fixed order,
 * which must match the order they were written in or every later field is misread. Nullable ints,
 * the nullable isRetired flag and the two id lists each start with a marker int where 0 means
 * null. Plain booleans are single ints where any nonzero value is true. Date fields are read
 * through InstantParcelCreator.create.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.services.InstantParcelCreator

class HarvestTagParcelCreator : Parcelable.Creator<HarvestTag> {
    override fun createFromParcel(parcel: Parcel): HarvestTag {
        // Nullable values are preceded by a marker int: 0 means null
        val id = parcel.readInt()
        // A nonzero marker consumes two ints and a zero marker only one: marker 1 then 42 gives
        // customerId 42, while marker 0 gives null and the next read already belongs to name.
        val customerId = if (parcel.readInt() == 0) null else parcel.readInt()
        val name = parcel.readString()
        val seasonId = if (parcel.readInt() == 0) null else parcel.readInt()
        val tagTypeId = if (parcel.readInt() == 0) null else parcel.readInt()
        val tagNumber = parcel.readString()
        val status = parcel.readString()
        val recordId = if (parcel.readInt() == 0) null else parcel.readInt()
        // Non-nullable booleans have no marker, so one int is read and any nonzero value means
        // true.
        val isActive = parcel.readInt() != 0
        // InstantParcelCreator.create advances the parcel by whatever it reads, so each date call
        // has to keep its place in this sequence.
        val issuedDate = InstantParcelCreator.create(parcel)
        val issuedBy = parcel.readString()
        val expirationDate = InstantParcelCreator.create(parcel)
        val createdDate = InstantParcelCreator.create(parcel)
        val updatedDate = InstantParcelCreator.create(parcel)
        val lastPrintedDate = InstantParcelCreator.create(parcel)
        val isPrinted = parcel.readInt() != 0
        val printedBy = parcel.readString()
        val isSubmitted = parcel.readInt() != 0
        val submittedBy = parcel.readString()
        val submittedDate = InstantParcelCreator.create(parcel)
        val comment = parcel.readString()
        val locationName = parcel.readString()
        val county = parcel.readString()
        val harvestCount = if (parcel.readInt() == 0) null else parcel.readInt()
        val isDeleted = parcel.readInt() != 0
        // Three states: marker 0 gives null, otherwise a second int is read and nonzero means
        // true.
        val isRetired = if (parcel.readInt() == 0) null else parcel.readInt() != 0
        val note = parcel.readString()
        val description = parcel.readString()
        val parcelId = if (parcel.readInt() == 0) null else parcel.readInt()
        // Lists are read as marker, size, then size ints: 1, 2, 7, 9 gives [7, 9], while marker 0
        // gives null and no size is read.
        val speciesIds = if (parcel.readInt() == 0) {
            null
        } else {
            val realmListSize = parcel.readInt()
            // Presized to the read count; marker 1 with size 0 yields an empty list, which stays
            // distinct from null.
            val list = ArrayList<Int>(realmListSize)
            repeat(realmListSize) {
                list.add(parcel.readInt())
            }
            list
        }
        val methodIds = if (parcel.readInt() == 0) {
            null
        } else {
            val realmListSize = parcel.readInt()
            val list = ArrayList<Int>(realmListSize)
            repeat(realmListSize) {
                list.add(parcel.readInt())
            }
            list
        }
        // quantity and sequence are plain ints with no null marker.
        val quantity = parcel.readInt()
        val sequence = parcel.readInt()
        val ownerId = if (parcel.readInt() == 0) null else parcel.readInt()
        val barcode = parcel.readString()
        val version = if (parcel.readInt() == 0) null else parcel.readInt()
        // Arguments are passed by position, so their order must match HarvestTag's constructor
        // parameters.
        return HarvestTag(
            id, customerId, name, seasonId, tagTypeId, tagNumber, status, recordId, isActive, issuedDate,
            issuedBy, expirationDate, createdDate, updatedDate, lastPrintedDate, isPrinted, printedBy,
            isSubmitted, submittedBy, submittedDate, comment, locationName, county, harvestCount, isDeleted,
            isRetired, note, description, parcelId, speciesIds, methodIds, quantity, sequence, ownerId,
            barcode, version,
        )
    }

    /**
     * Required by Parcelable.Creator; returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<HarvestTag?> {
        return arrayOfNulls(size)
    }
}
