/*
 * Rebuilds a FormInformation from a Parcel by reading values in the exact order they were written:
 * an optional FormType, several nested objects and three flags feed the constructor, then two
 * lists are appended afterwards.
 */
package com.talderix.gooutdoors.models

import android.os.Parcel
import android.os.Parcelable
import com.talderix.gooutdoors.services.CodeTableInformationType
import com.talderix.gooutdoors.services.CodeTableValuesSchema
import com.talderix.gooutdoors.services.CWDCountyAdapter
import com.talderix.gooutdoors.services.CwdMessageType
import com.talderix.gooutdoors.services.DeerManagementUnitInfoAdapter
import com.talderix.gooutdoors.services.FormCodeTableChildSchema
import com.talderix.gooutdoors.services.FormGalteZoSchema
import com.talderix.gooutdoors.services.FormQuestionSchema
import com.talderix.gooutdoors.services.FormQuestionValueListSchema
import com.talderix.gooutdoors.services.HuntAreaInfoClassProvider
import com.talderix.gooutdoors.services.WildlifeManagementAreaInfoSchema

class FormInformationCreator : Parcelable.Creator<FormInformation> {
    /**
     * Arguments are evaluated left to right, so each read takes the next parcel value and
     * reordering them misaligns every later read; the three bare readInt calls give true for any
     * non-zero int.
     */
    override fun createFromParcel(parcel: Parcel) = FormInformation(
        if (parcel.readInt() == 0) {
            null
        } else {
            FormType.CREATOR.createFromParcel(
                parcel
            )
        },
        FormQuestionSchema.create(parcel),
        CodeTableInformationType.create(parcel),
        FormCodeTableChildSchema.create(parcel),
        DeerManagementUnitInfoAdapter.create(parcel),
        (parcel.readInt() != 0),
        (parcel.readInt() != 0),
        (parcel.readInt() != 0),
        WildlifeManagementAreaInfoSchema.create(parcel),
        HuntAreaInfoClassProvider.create(parcel),
        FormQuestionValueListSchema.create(parcel),
        CwdMessageType.create(parcel),
        CWDCountyAdapter.create(parcel),
        FormGalteZoSchema.create(parcel)
    ).apply {
        // These two lists come last in the parcel, with the state code table before the string
        // list.
        stateListCodeTable.addAll(CodeTableValuesSchema.create(parcel))
        // The !! throws if a null list was written.
        formCompositeQuestions.addAll(parcel.createStringArrayList()!!)
    }

    /**
     * Returns an array of the requested size with every slot null.
     */
    override fun newArray(size: Int): Array<FormInformation?> = arrayOfNulls(size)
}
