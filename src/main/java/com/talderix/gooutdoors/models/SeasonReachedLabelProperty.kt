/*
 * Gives reflective get and set access to HarvestLimits.seasonReachedLabel, a non-null String.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object SeasonReachedLabelProperty : MutablePropertyReference1Impl(
    HarvestLimits::class,
    "seasonReachedLabel",
    "getSeasonReachedLabel()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as HarvestLimits).seasonReachedLabel

    /**
     * Null or a non-String value throws during the cast, before the label changes.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as HarvestLimits).seasonReachedLabel = value as String
    }

}
