/*
 * Reads and writes the questionLabel string stored on a HarvestRecordAnswer.
 */
package com.talderix.gooutdoors.models

object HarvestRecordAnswerQuestionLabelAccessor {
    fun get(obj: HarvestRecordAnswer): String {
        return obj.questionLabel
    }
    fun set(obj: HarvestRecordAnswer, value: String) {
        obj.questionLabel = value
    }
}
