/*
 * Mutable property reference to GoOutdoorsGameCheckSettings.imageDimensionThreshold, an Int read
 * and written through casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ImageDimensionThresholdAccessor: MutablePropertyReference1Impl(GoOutdoorsGameCheckSettings::class, "imageDimensionThreshold", "getImageDimensionThreshold()I") {
    override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsGameCheckSettings).imageDimensionThreshold

    /**
     * Any Number is narrowed with toInt, so 2.5 stores 2; null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).imageDimensionThreshold = (value as Number).toInt()
    }
}
