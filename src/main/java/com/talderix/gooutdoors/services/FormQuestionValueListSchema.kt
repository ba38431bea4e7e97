/*
 * Shares one RealmListParcelCreator instance bound to the FormQuestionValueList class.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.FormQuestionValueList

internal object FormQuestionValueListSchema : RealmListParcelCreator<FormQuestionValueList>(FormQuestionValueList::class.java)
