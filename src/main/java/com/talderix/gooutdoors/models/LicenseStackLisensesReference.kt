/*
 * Kotlin property reference for License.stackLisenses. Get and set cast the receiver to License
 * and the value to nullable Boolean, which matches the java.lang.Boolean in the getter signature.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object LicenseStackLisensesReference : MutablePropertyReference1Impl(License::class, "stackLisenses", "getStackLisenses()Ljava/lang/Boolean;") {
    override fun get(receiver: Any?): Any? =
        (receiver as License).stackLisenses

    override fun set(receiver: Any?, value: Any?) {
        (receiver as License).stackLisenses = value as Boolean?
    }
}
