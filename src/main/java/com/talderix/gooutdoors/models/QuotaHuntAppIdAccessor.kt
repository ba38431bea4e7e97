/*
 * Mutable property reference to the Int field HuntApplication.quotaHuntAppID, named by its JVM
 * getter signature.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object QuotaHuntAppIdAccessor: MutablePropertyReference1Impl(HuntApplication::class, "quotaHuntAppID", "getQuotaHuntAppID()I") {
    override fun get(receiver: Any?): Any? = (receiver as HuntApplication).quotaHuntAppID

    /**
     * Any Number is narrowed with toInt; null throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as HuntApplication).quotaHuntAppID = (value as Number).toInt()
    }
}
