/*
 * Exposes License.fulfillmentType as a mutable property reference: get and set cast the untyped
 * receiver, and set accepts null because it casts to String?.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object LicenseFulfillmentTypeProperty : MutablePropertyReference1Impl(
    License::class.java, "fulfillmentType", "getFulfillmentType()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as License).fulfillmentType
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as License).fulfillmentType = value as String?
    }
}
