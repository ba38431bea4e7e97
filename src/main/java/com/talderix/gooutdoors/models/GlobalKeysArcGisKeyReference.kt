/*
 * Gives generic code read and write access to GlobalKeys.arcGisKey through a singleton property
 * reference that casts each receiver to GlobalKeys.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GlobalKeysArcGisKeyReference : MutablePropertyReference1Impl(GlobalKeys::class, "arcGisKey", "getArcGisKey()Ljava/lang/String;") {
    override operator fun get(receiver: Any?): Any? = (receiver as GlobalKeys).arcGisKey
    override operator fun set(receiver: Any?, value: Any?) {
        (receiver as GlobalKeys).arcGisKey = value as String
    }
}
