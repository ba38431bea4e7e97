package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

object ModuleIdProperty : q_2(
    Module::class.java,
    "id",
    "getId()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as Module).id
    }

    /**
     * Nullable String id; a non-String value throws ClassCastException here.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Module).id = value as String?
    }
}
