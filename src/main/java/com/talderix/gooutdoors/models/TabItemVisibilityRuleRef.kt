/*
 * Exposes the optional visibilityRule of a TabItem as a mutable property reference with Any-typed
 * arguments.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object TabItemVisibilityRuleRef: MutablePropertyReference1Impl(TabItem::class, "visibilityRule", "getVisibilityRule()Lcom/talderix/gooutdoors/models/VisibilityRule;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as TabItem).visibilityRule
    }

    /**
     * Null is allowed and removes the rule; a non-VisibilityRule value throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as TabItem).visibilityRule = (value as VisibilityRule?)
    }
}
