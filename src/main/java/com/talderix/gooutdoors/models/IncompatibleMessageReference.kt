/*
 * Exposes UpdateLabels.incompatibleMessage as a public singleton mutable property reference; get
 * and set pass null through unchanged, other members delegated.
 */
package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

public object IncompatibleMessageReference :
    KMutableProperty1<UpdateLabels, String?> by UpdateLabels::incompatibleMessage {
    override val name: String
        get() = "incompatibleMessage"

    override fun get(receiver: UpdateLabels): String? = receiver.incompatibleMessage

    override fun set(receiver: UpdateLabels, value: String?) {
        receiver.incompatibleMessage = value
    }
}
