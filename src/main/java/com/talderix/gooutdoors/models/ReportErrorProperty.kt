/*
 * Reads and writes Report.error through a mutable property reference object, casting the receiver
 * to Report and new values to String.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object ReportErrorProperty : MutablePropertyReference1Impl(Report::class, "error", "getError()Ljava/lang/String;") {
    override public operator fun get(receiver: Any?): kotlin.Any? {
        return (receiver as Report).error
    }

    /**
     * A value that is not a String fails the cast and throws.
     */
    override public operator fun set(receiver: Any?, `value`: kotlin.Any?) {
        (receiver as Report).error = `value` as kotlin.String
    }
}
