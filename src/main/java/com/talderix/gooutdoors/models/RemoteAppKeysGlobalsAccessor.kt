package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

/**
 * A mutable property reference for RemoteAppKeys.globals, which holds a GlobalKeys object.
 */
internal object RemoteAppKeysGlobalsAccessor : MutablePropertyReference1Impl(
    RemoteAppKeys::class.java,
    "globals",
    "getGlobals()Lcom/talderix/gooutdoors/models/GlobalKeys;",
    0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as RemoteAppKeys).globals
    }


    /**
     * A value of another type fails the cast, and null fails the !! check.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as RemoteAppKeys).globals = (value as GlobalKeys?)!!
    }
}
