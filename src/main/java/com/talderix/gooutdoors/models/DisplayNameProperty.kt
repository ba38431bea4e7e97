/*
 * Property reference over HuntApplication.displayName, where both accessors throw
 * ClassCastException if the receiver is another type.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object DisplayNameProperty : MutablePropertyReference1Impl(
    HuntApplication::class,
    "displayName",
    "getDisplayName()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as HuntApplication).displayName

    /**
     * Null is rejected by the non-null String cast.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as HuntApplication).displayName = value as String
    }

}
