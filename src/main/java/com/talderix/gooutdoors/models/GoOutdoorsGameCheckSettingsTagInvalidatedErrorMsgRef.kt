/*
 * Lets generic code read and overwrite tagInvalidatedErrorMsg on GoOutdoorsGameCheckSettings
 * through a property reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GoOutdoorsGameCheckSettingsTagInvalidatedErrorMsgRef: MutablePropertyReference1Impl(GoOutdoorsGameCheckSettings::class, "tagInvalidatedErrorMsg", "getTagInvalidatedErrorMsg()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as GoOutdoorsGameCheckSettings).tagInvalidatedErrorMsg
    }

    /**
     * Null or a non-String value throws before the field is changed.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).tagInvalidatedErrorMsg = (value as String)
    }
}
