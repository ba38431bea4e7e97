package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

/**
 * Descriptor "()I" means getQuotaHuntAppID takes no arguments and returns a primitive int.
 */
object QuotaHuntAppIdAccessor: q_2(HuntApplication::class.java, "quotaHuntAppID", "getQuotaHuntAppID()I") {
    override fun get(receiver: Any?): Any? = (receiver as HuntApplication).quotaHuntAppID

    override fun set(receiver: Any?, value: Any?) {
        (receiver as HuntApplication).quotaHuntAppID = (value as Number).toInt()
    }
}
