/*
 * Gives WMAAdditionalFilter.additionalFilterAlias as a mutable property reference that reads and
 * writes the field through direct casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object WMAAdditionalFilterAliasProperty : MutablePropertyReference1Impl(WMAAdditionalFilter::class, "additionalFilterAlias", "getAdditionalFilterAlias()Ljava/lang/String;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): String? {
        return (receiver as WMAAdditionalFilter).additionalFilterAlias
    }

    /**
     * get can return null, but set takes only a non-null String, so a null value fails the cast.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAAdditionalFilter).additionalFilterAlias = value as kotlin.String
    }
}
