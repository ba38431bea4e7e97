/*
 * A mutable property reference for GlobalKeys.arcGisPassword, where reads and writes go straight
 * to the field with no transformation.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object GlobalKeysArcGisPasswordAccessor : MutablePropertyReference1Impl(
    GlobalKeys::class.java,
    "arcGisPassword",
    "getArcGisPassword()Ljava/lang/String;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GlobalKeys).arcGisPassword
    }


    /**
     * A null value fails the !! check before the field is touched.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GlobalKeys).arcGisPassword = (value as String?)!!
    }
}
