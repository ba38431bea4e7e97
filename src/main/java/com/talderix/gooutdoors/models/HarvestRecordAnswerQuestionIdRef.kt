/*
 * Returns the nullable questionId property reference of HarvestRecordAnswer through its companion
 * object.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

val HarvestRecordAnswer.Companion.questionId: KMutableProperty1<HarvestRecordAnswer, Long?>
    get() {
    return HarvestRecordAnswer::questionId
    }
