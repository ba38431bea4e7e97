/*
 * Gives get and set access to Module.apiType through a property reference object, casting the
 * untyped receiver to Module and the value to String.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object ModuleApiTypeProperty : MutablePropertyReference1Impl(Module::class, "apiType", "getApiType()Ljava/lang/String;") {
    override public operator fun get(receiver: Any?): kotlin.Any? {
        return (receiver as Module).apiType
    }

    override public operator fun set(receiver: Any?, `value`: kotlin.Any?) {
        (receiver as Module).apiType = `value` as kotlin.String
    }
}
