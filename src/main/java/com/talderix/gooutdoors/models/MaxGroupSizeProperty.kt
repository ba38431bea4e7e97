/*
 * Property reference for the Int field WMAEvent.maxGroupSize.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object MaxGroupSizeProperty : MutablePropertyReference1Impl(
    WMAEvent::class,
    "maxGroupSize",
    "getMaxGroupSize()I"
) {
    override fun get(receiver: Any?): Any? = (receiver as WMAEvent).maxGroupSize

    /**
     * Accepts any Number and narrows it with toInt, so 3L stores 3 and 3.7 stores 3.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as WMAEvent).maxGroupSize = (value as Number).toInt()
    }

}
