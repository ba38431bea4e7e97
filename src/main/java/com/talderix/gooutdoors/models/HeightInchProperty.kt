/*
 * Mutable property reference over Customer.heightInch, a nullable String.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object HeightInchProperty : MutablePropertyReference1Impl(
    Customer::class,
    "heightInch",
    "getHeightInch()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as Customer).heightInch

    /**
     * Null passes the String? cast, but a non-String value such as an Int throws
     * ClassCastException.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as Customer).heightInch = value as String?
    }

}
