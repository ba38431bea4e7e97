/*
 * Gets or sets the formQuestionValueList of a FormInformation, where set assigns the given
 * RealmList to the property rather than adding to the current list.
 */
package com.talderix.gooutdoors.models

import io.realm.kotlin.types.RealmList

object FormInformationQuestionValueListAccessor {
    fun get(obj: FormInformation): RealmList<FormQuestionValueList> {
        return obj.formQuestionValueList
    }
    fun set(obj: FormInformation, value: RealmList<FormQuestionValueList>) {
        obj.formQuestionValueList = value
    }
}
