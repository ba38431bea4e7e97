/*
 * Gives untyped get and set access to ListItem's nullable visibilityRule, which holds a
 * VisibilityRule.
 */
package com.talderix.gooutdoors.models

internal object ListItemVisibilityRuleProperty :
    kotlin.jvm.internal.MutablePropertyReference1Impl(ListItem::class, "visibilityRule", "getVisibilityRule()Lcom/talderix/gooutdoors/models/VisibilityRule;") {
    override fun get(receiver: Any?): Any? {
        return (receiver as ListItem).visibilityRule
    }

    /**
     * The nullable cast lets null clear the rule; any other type throws.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as ListItem).visibilityRule = value as VisibilityRule?
    }
}
