/*
 * Exposes WMAEventsSettings.maxEventReachedText as a public singleton mutable property reference;
 * get and set pass null through unchanged.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object MaxEventReachedTextReference :
    KMutableProperty1<WMAEventsSettings, String?> by WMAEventsSettings::maxEventReachedText {
    override val name: String
        get() = "maxEventReachedText"

    override fun get(receiver: WMAEventsSettings): String? = receiver.maxEventReachedText

    override fun set(receiver: WMAEventsSettings, value: String?) {
        receiver.maxEventReachedText = value
    }
}
