/*
 * Mutable property reference for GoOutdoorsGameCheckSettings.tagUnavailableErrorMsg, letting
 * callers read or replace the message through an untyped receiver.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsGameCheckSettingsTagUnavailableErrorMsgAccessor : MutablePropertyReference1Impl(
    GoOutdoorsGameCheckSettings::class,
    "tagUnavailableErrorMsg",
    "getTagUnavailableErrorMsg()Ljava/lang/String;",
) {
    /**
     * Declared as Any?, so callers of get must be ready for a null result.
     */
    override operator fun get(receiver: Any?): Any? =
            (receiver as GoOutdoorsGameCheckSettings).tagUnavailableErrorMsg

    override operator fun set(receiver: Any?, `value`: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).tagUnavailableErrorMsg = `value` as String
    }
}
