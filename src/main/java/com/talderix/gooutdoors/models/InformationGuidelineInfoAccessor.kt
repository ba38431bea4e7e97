/*
 * A mutable property reference for Information.guidelineInfo, which holds a GuidelineInfo object.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object InformationGuidelineInfoAccessor : MutablePropertyReference1Impl(
    Information::class.java,
    "guidelineInfo",
    "getGuidelineInfo()Lcom/talderix/gooutdoors/models/GuidelineInfo;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Information).guidelineInfo
    }


    /**
     * The given object itself is assigned, null fails the !! check, and other types fail the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Information).guidelineInfo = (value as GuidelineInfo?)!!
    }
}
