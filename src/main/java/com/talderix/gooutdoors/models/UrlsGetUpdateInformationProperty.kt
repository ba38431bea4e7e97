/*
 * Reads and writes the getUpdateInformation property of Urls through a mutable property reference
 * object. Each call casts the untyped receiver to Urls.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object UrlsGetUpdateInformationProperty : MutablePropertyReference1Impl(Urls::class, "getUpdateInformation", "getGetUpdateInformation()Ljava/lang/String;") {
    override public operator fun get(receiver: Any?): kotlin.Any? {
        return (receiver as Urls).getUpdateInformation
    }

    /**
     * The new value must be a String, or the cast throws.
     */
    override public operator fun set(receiver: Any?, `value`: kotlin.Any?) {
        (receiver as Urls).getUpdateInformation = `value` as kotlin.String
    }
}
