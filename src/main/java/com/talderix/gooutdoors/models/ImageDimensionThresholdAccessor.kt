package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

object ImageDimensionThresholdAccessor: q_2(GoOutdoorsGameCheckSettings::class.java, "imageDimensionThreshold", "getImageDimensionThreshold()I") {
    override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsGameCheckSettings).imageDimensionThreshold

    /**
     * Any Number is accepted and truncated: 2.9 becomes 2, and null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).imageDimensionThreshold = (value as Number).toInt()
    }
}
