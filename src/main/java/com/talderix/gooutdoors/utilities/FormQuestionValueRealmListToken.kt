/*
 * Captures RealmList<FormQuestionValue> as a Gson TypeToken, so the generic type survives erasure
 * at runtime.
 */
package com.talderix.gooutdoors.utilities

import com.talderix.gooutdoors.models.FormQuestionValue
import com.google.gson.reflect.TypeToken

import io.realm.kotlin.types.RealmList

class FormQuestionValueRealmListToken : TypeToken<RealmList<FormQuestionValue>>()
