/*
 * Property reference for HarvestTag.tagColor, a non-null String.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object TagColorProperty : MutablePropertyReference1Impl(
    HarvestTag::class,
    "tagColor",
    "getTagColor()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as HarvestTag).tagColor

    /**
     * Null fails the cast, and any String is stored as given with no format check.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as HarvestTag).tagColor = value as String
    }

}
