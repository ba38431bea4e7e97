/*
 * Exposes WMAEventsSettings.onlineCheckInConf as a singleton KMutableProperty1 delegating to the
 * property reference.
 */
package com.talderix.gooutdoors.models

object WMAEventsOnlineCheckInConfProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.WMAEventsSettings, kotlin.String?> by com.talderix.gooutdoors.models.WMAEventsSettings::onlineCheckInConf {

    override fun get(receiver: com.talderix.gooutdoors.models.WMAEventsSettings): kotlin.String? = receiver.onlineCheckInConf

    /**
     * Assigns the nullable string directly, so null clears the setting.
     */
    override fun set(receiver: com.talderix.gooutdoors.models.WMAEventsSettings, value: kotlin.String?) {
        receiver.onlineCheckInConf = value
    }
}
