/*
 * Binds the offlineReportSentMessage text of GoOutdoorsGameCheckSettings as a mutable property
 * reference; although the object name omits the owning class, every call casts its receiver to
 * GoOutdoorsGameCheckSettings.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object OfflineReportSentMessageReference : MutablePropertyReference1Impl(GoOutdoorsGameCheckSettings::class, "offlineReportSentMessage", "getOfflineReportSentMessage()Ljava/lang/String;") {
    override operator fun get(receiver: Any?): Any? = (receiver as GoOutdoorsGameCheckSettings).offlineReportSentMessage
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).offlineReportSentMessage = value as String
    }
}
