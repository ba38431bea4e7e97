/*
 * Property reference for WMAAdditionalFilter.targetAlias, a string read and written through
 * untyped get and set.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object WmaAdditionalFilterTargetAliasProperty : MutablePropertyReference1Impl(
    WMAAdditionalFilter::class,
    "targetAlias",
    "getTargetAlias()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as WMAAdditionalFilter).targetAlias
    }

    /**
     * Only a non-null String passes the cast; other values throw before the alias changes.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as WMAAdditionalFilter).targetAlias = value as String
    }
}
