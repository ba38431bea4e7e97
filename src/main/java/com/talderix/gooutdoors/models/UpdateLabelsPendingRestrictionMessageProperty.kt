/*
 * A singleton property reference that gives untyped get and set access to the
 * pendingRestrictionMessage of UpdateLabels.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

class UpdateLabelsPendingRestrictionMessageProperty : MutablePropertyReference1Impl(UpdateLabels::class, "pendingRestrictionMessage", "getPendingRestrictionMessage()Ljava/lang/String;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as UpdateLabels).pendingRestrictionMessage
    }

    /**
     * The cast is to a non-null String, so passing null throws; any value of another type also
     * fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as UpdateLabels).pendingRestrictionMessage = value as String
    }

    companion object {
        @JvmField
        val INSTANCE = UpdateLabelsPendingRestrictionMessageProperty()
    }
}
