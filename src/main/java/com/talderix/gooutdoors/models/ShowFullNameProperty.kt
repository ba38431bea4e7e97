/*
 * Exposes GoOutdoorsGameCheckSettings.showFullName as a singleton KMutableProperty1 delegating to
 * the property reference.
 */
package com.talderix.gooutdoors.models

object ShowFullNameProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.GoOutdoorsGameCheckSettings, kotlin.Boolean> by com.talderix.gooutdoors.models.GoOutdoorsGameCheckSettings::showFullName {

    override fun get(receiver: com.talderix.gooutdoors.models.GoOutdoorsGameCheckSettings): kotlin.Boolean = receiver.showFullName

    /**
     * The field is a non-null Boolean, so set takes only true or false.
     */
    override fun set(receiver: com.talderix.gooutdoors.models.GoOutdoorsGameCheckSettings, value: kotlin.Boolean) {
        receiver.showFullName = value
    }
}
