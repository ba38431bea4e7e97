/*
 * Rebuilds a FormQuestion from a Parcel by reading all of its constructor arguments one after
 * another in a fixed order. Plain strings, numbers and flags are read directly. Nested values use
 * the same parcel in turn: the answer list goes through CodeTableValue's creator, and some integer
 * and instant fields go through the helpers from the services package. Because every value is
 * positional, this order has to mirror the order in which the parcel was written.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.services.InstantParcelCreator
import com.talderix.gooutdoors.services.IntPrimitiveClassProvider

class FormQuestionCreator : Parcelable.Creator<FormQuestion> {
    /**
     * One missing, extra or reordered read shifts every later field, so the result is corrupted or
     * a read throws.
     */
    override fun createFromParcel(parcel: Parcel): FormQuestion {
        // Booleans arrive as ints, where any non-zero value means true. Each nullable number is
        // preceded by an int flag: 0 means null and nothing more is read, while any other flag
        // means the number follows. For example, the flag 1 followed by the long 42 gives 42, and
        // the flag 0 alone gives null.
        return FormQuestion(
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt().let { _listSize ->
                ArrayList<CodeTableValue>(_listSize).apply {
                    // The list is prefixed by its size, and each element is read in turn; a size
                    // of 0 gives an empty list and reads nothing more.
                    repeat(_listSize) {
                        add(CodeTableValue.CREATOR.createFromParcel(parcel))
                    }
                }
            },
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readDouble(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readLong(),
            parcel.readInt(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            if (parcel.readInt() == 0) null else parcel.readLong(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            if (parcel.readInt() == 0) null else
                parcel.readInt().let { _mapSize ->
                    LinkedHashMap<String, String>(_mapSize).apply {
                        // A leading 0 marks a null map; otherwise the entry count follows, then
                        // each key string and its value string. A null string in any entry fails
                        // the !! check and throws.
                        repeat(_mapSize) {
                            put(parcel.readString()!!, parcel.readString()!!)
                        }
                    }
                },
            IntPrimitiveClassProvider.create(parcel),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readInt() != 0,
            if (parcel.readInt() == 0) null else parcel.readInt(),
            InstantParcelCreator.create(parcel),
            InstantParcelCreator.create(parcel),
        )
    }

    /**
     * Every slot starts out null.
     */
    override fun newArray(size: Int): Array<FormQuestion?> {
        return arrayOfNulls(size)
    }
}
