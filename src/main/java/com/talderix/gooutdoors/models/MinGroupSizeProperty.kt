/*
 * Untyped get and set for WMAEvent.minGroupSize, built the same way as MaxGroupSizeProperty.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MinGroupSizeProperty : MutablePropertyReference1Impl(
    WMAEvent::class,
    "minGroupSize",
    "getMinGroupSize()I"
) {
    override fun get(receiver: Any?): Any? = (receiver as WMAEvent).minGroupSize

    /**
     * Any Number is accepted and narrowed with toInt, so 1.9 gives 1.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as WMAEvent).minGroupSize = (value as Number).toInt()
    }

}
