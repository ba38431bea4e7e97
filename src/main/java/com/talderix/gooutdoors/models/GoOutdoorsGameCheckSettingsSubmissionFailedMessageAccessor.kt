/*
 * Lets callers read or replace the submissionFailedMessage string of a GoOutdoorsGameCheckSettings
 * object through the shared INSTANCE, without a typed reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

// Property reference that reads and writes GoOutdoorsGameCheckSettings.submissionFailedMessage directly
class `GoOutdoorsGameCheckSettingsSubmissionFailedMessageAccessor` constructor(): MutablePropertyReference1Impl(GoOutdoorsGameCheckSettings::class, "submissionFailedMessage", "getSubmissionFailedMessage()Ljava/lang/String;") {
    /**
     * The cast fails unless the object passed in is a GoOutdoorsGameCheckSettings.
     */
    override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsGameCheckSettings).submissionFailedMessage

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).submissionFailedMessage = value as String
    }

    /**
     * Created once with the companion object and reused by every caller.
     */
    companion object { @JvmField val INSTANCE = `GoOutdoorsGameCheckSettingsSubmissionFailedMessageAccessor`() }
}
