/*
 * Property reference for PortalItems.title, whose reported name is "title" as passed to the
 * constructor.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object PortalItemsTitleProperty : MutablePropertyReference1Impl(
    PortalItems::class,
    "title",
    "getTitle()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as PortalItems).title

    /**
     * Null fails the cast.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as PortalItems).title = value as String
    }

}
