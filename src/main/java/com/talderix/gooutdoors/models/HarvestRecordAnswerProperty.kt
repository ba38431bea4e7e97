/*
 * Gives untyped get and set access to HarvestRecord's nullable harvestRecordAnswer, which holds a
 * HarvestRecordAnswers object.
 */
package com.talderix.gooutdoors.models

internal object HarvestRecordAnswerProperty : kotlin.jvm.internal.MutablePropertyReference1Impl(
    HarvestRecord::class,
    "harvestRecordAnswer",
    "getHarvestRecordAnswer()Lcom/talderix/gooutdoors/models/HarvestRecordAnswers;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as HarvestRecord).harvestRecordAnswer
    }

    /**
     * The nullable cast lets null clear the answer, while a value of another type throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HarvestRecord).harvestRecordAnswer = value as HarvestRecordAnswers?
    }
}
