/*
 * Property reference for HarvestLimits.seasonReachedNotice, built the same way as the label
 * reference beside it.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object SeasonReachedNoticeProperty : MutablePropertyReference1Impl(
    HarvestLimits::class,
    "seasonReachedNotice",
    "getSeasonReachedNotice()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as HarvestLimits).seasonReachedNotice

    /**
     * The value must be a non-null String, or the cast throws.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as HarvestLimits).seasonReachedNotice = value as String
    }

}
