/*
 * A singleton mutable property reference that reads and writes GlobalKeys.encryptionKey by casting
 * the receiver passed as Any.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GlobalKeysEncryptionKeyAccessor : MutablePropertyReference1Impl(
    GlobalKeys::class.java, "encryptionKey", "getEncryptionKey()Ljava/lang/String;", 0
) {
    override fun get(`$this`: Any?): String? {
        return (`$this` as GlobalKeys).encryptionKey
    }
    /**
     * The non-null String cast makes a null value throw rather than clear the key.
     */
    override fun set(`$this`: Any?, encryptionKeyParam: Any?) {
        (`$this` as GlobalKeys).encryptionKey = (encryptionKeyParam as String)
    }
}
