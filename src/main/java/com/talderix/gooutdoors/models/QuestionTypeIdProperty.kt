/*
 * Wraps GalteZo's questionTypeId in one shared KMutableProperty1 with a fixed name; members not
 * overridden here, such as returnType, come from the delegate.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

object QuestionTypeIdProperty : KMutableProperty1<GalteZo, String?> by GalteZo::questionTypeId {
    override val name: String
        get() = "questionTypeId"

    override fun get(receiver: GalteZo): String? {
        return receiver.questionTypeId
    }

    override fun set(receiver: GalteZo, value: String?) {
        receiver.questionTypeId = value
    }
}
