/*
 * Wraps Config.goOutdoorsLicenseSettings in one shared mutable property reference: get and set
 * cast the untyped receiver to Config, and set takes a nullable value, so passing null clears the
 * settings.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object ConfigGoOutdoorsLicenseSettingsProperty :
    MutablePropertyReference1Impl(
        Config::class.java,
        "goOutdoorsLicenseSettings",
        "getGoOutdoorsLicenseSettings()Lcom/talderix/gooutdoors/models/GoOutdoorsLicenseSettings;",
        0
    ) {

    override fun get(receiver: Any?): Any? = (receiver as Config).goOutdoorsLicenseSettings

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Config).goOutdoorsLicenseSettings = value as GoOutdoorsLicenseSettings?
    }
}
