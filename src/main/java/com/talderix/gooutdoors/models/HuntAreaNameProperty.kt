/*
 * Property reference for HarvestTag.huntAreaName, which reads and writes the field through the
 * receiver cast to HarvestTag.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object HuntAreaNameProperty : MutablePropertyReference1Impl(
    HarvestTag::class,
    "huntAreaName",
    "getHuntAreaName()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as HarvestTag).huntAreaName

    /**
     * Null is not accepted here.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as HarvestTag).huntAreaName = value as String
    }

}
