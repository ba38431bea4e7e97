/*
 * Gives generic get and set access to WMAEventsSettings.wmaCheckOutEnabled through one shared
 * property reference object.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object WMAEventsSettingsCheckOutEnabledProperty :
    MutablePropertyReference1Impl(WMAEventsSettings::class.java, "wmaCheckOutEnabled", "getWmaCheckOutEnabled()Z", 0) {

    override fun get(receiver: Any?): Any? = (receiver as WMAEventsSettings).wmaCheckOutEnabled

    /**
     * Only a non-null Boolean passes this cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAEventsSettings).wmaCheckOutEnabled = value as Boolean
    }
}
