/*
 * Mutable property reference over GoOutdoorsLicenseSettings.autoRenew; get may return null, and
 * set accepts null as well as an AutoRenew, so setting null clears the value.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsLicenseSettingsAutoRenewAccessor : MutablePropertyReference1Impl(
    GoOutdoorsLicenseSettings::class,
    "autoRenew",
    "getAutoRenew()Lcom/talderix/gooutdoors/models/AutoRenew;",
) {
    override operator fun get(receiver: Any?): Any? = (receiver as GoOutdoorsLicenseSettings).autoRenew

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as GoOutdoorsLicenseSettings).autoRenew = `value` as AutoRenew?
    }
}
