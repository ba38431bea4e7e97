/*
 * Reads and writes KeyDateItem.type through a mutable property reference object, casting the
 * untyped receiver to KeyDateItem before each access.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object KeyDateItemTypeProperty : MutablePropertyReference1Impl(KeyDateItem::class, "type", "getType()Ljava/lang/String;") {
    override public operator fun get(receiver: Any?): kotlin.Any? {
        return (receiver as KeyDateItem).type
    }

    /**
     * The value must be a String; any other type fails the cast and throws.
     */
    override public operator fun set(receiver: Any?, `value`: kotlin.Any?) {
        (receiver as KeyDateItem).type = `value` as kotlin.String
    }
}
