/*
 * Gives get and set access to WMAEventsAvailable.customerId through a property reference object,
 * casting the untyped receiver before each access.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object WMAEventsAvailableCustomerIdProperty : MutablePropertyReference1Impl(WMAEventsAvailable::class, "customerId", "getCustomerId()I") {
    override public operator fun get(receiver: Any?): kotlin.Any? {
        return (receiver as WMAEventsAvailable).customerId
    }

    /**
     * The value arrives boxed and must be an Int, or the cast throws.
     */
    override public operator fun set(receiver: Any?, `value`: kotlin.Any?) {
        (receiver as WMAEventsAvailable).customerId = `value` as kotlin.Int
    }
}
