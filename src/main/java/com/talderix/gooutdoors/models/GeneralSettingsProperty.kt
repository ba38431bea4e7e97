/*
 * Exposes Config.generalSettings as a singleton KMutableProperty1 whose other members delegate to
 * the property reference.
 */
package com.talderix.gooutdoors.models

object GeneralSettingsProperty : kotlin.reflect.KMutableProperty1<com.talderix.gooutdoors.models.Config, com.talderix.gooutdoors.models.GeneralSetting?> by com.talderix.gooutdoors.models.Config::generalSettings {

    override fun get(receiver: com.talderix.gooutdoors.models.Config): com.talderix.gooutdoors.models.GeneralSetting? = receiver.generalSettings

    /**
     * Assigns the nullable GeneralSetting directly, so null clears the config's general settings.
     */
    override fun set(receiver: com.talderix.gooutdoors.models.Config, value: com.talderix.gooutdoors.models.GeneralSetting?) {
        receiver.generalSettings = value
    }
}
