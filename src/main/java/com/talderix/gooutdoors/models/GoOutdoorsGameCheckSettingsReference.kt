package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Exposes Config.goOutdoorsGameCheckSettings as a public singleton mutable property reference. Get
 * and set read and write the nullable settings object directly, and other members are delegated.
 */
public object GoOutdoorsGameCheckSettingsReference :
    KMutableProperty1<Config, GoOutdoorsGameCheckSettings?> by Config::goOutdoorsGameCheckSettings {
    override val name: String
        get() = "goOutdoorsGameCheckSettings"

    override fun get(receiver: Config): GoOutdoorsGameCheckSettings? = receiver.goOutdoorsGameCheckSettings

    override fun set(receiver: Config, value: GoOutdoorsGameCheckSettings?) {
        receiver.goOutdoorsGameCheckSettings = value
    }
}
