/*
 * Mutable property reference for Module.id: get reads and set writes the nullable String id on a
 * receiver cast to Module.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ModuleIdProperty : MutablePropertyReference1Impl(
    Module::class,
    "id",
    "getId()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Module).id
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as Module).id = value as String?
    }
}
