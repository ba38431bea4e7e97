/*
 * Gson TypeToken preserving the RealmList<FormQuestionValueList> type, which erasure would
 * otherwise drop at runtime, for JSON deserialization.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.FormQuestionValueList
import com.google.gson.reflect.TypeToken
import io.realm.kotlin.types.RealmList

class FormQuestionValueListToken : TypeToken<RealmList<FormQuestionValueList>>()
