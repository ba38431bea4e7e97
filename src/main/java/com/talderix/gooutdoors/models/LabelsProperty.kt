/*
 * Wraps Updates.labels, an UpdateLabels object, as a mutable property reference so it can be read
 * and replaced through get and set.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object LabelsProperty : MutablePropertyReference1Impl(
    Updates::class, "labels", "getLabels()Lcom/talderix/gooutdoors/models/UpdateLabels;"
) {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Any? =
        (receiver as Updates).labels
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Updates).labels = value as UpdateLabels
    }
}
