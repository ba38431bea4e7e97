/*
 * Exposes FormQuestion.answer as a singleton KMutableProperty1 delegating to the property
 * reference.
 */
package com.talderix.gooutdoors.models

object FormQuestionAnswerProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.FormQuestion, kotlin.String?> by com.talderix.gooutdoors.models.FormQuestion::answer {

    /**
     * Reads and writes the nullable answer directly on the receiver.
     */
    override fun get(receiver: com.talderix.gooutdoors.models.FormQuestion): kotlin.String? = receiver.answer

    override fun set(receiver: com.talderix.gooutdoors.models.FormQuestion, value: kotlin.String?) {
        receiver.answer = value
    }
}
