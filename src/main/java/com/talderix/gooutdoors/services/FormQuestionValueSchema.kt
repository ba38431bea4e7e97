/*
 * Shares one RealmListParcelCreator instance bound to the FormQuestionValue class.
 */
package com.talderix.gooutdoors.services

import com.talderix.gooutdoors.models.FormQuestionValue

internal object FormQuestionValueSchema : RealmListParcelCreator<FormQuestionValue>(FormQuestionValue::class.java)
