/*
 * Exposes FormQuestion's showMap flag as a mutable property reference on its companion.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val FormQuestion.Companion.FormQuestionShowMapProperty: KMutableProperty1<FormQuestion, Boolean>
    get() = FormQuestion::showMap
