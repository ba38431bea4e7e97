/*
 * Mutable property reference for UpdateInformation.auditUser: get reads the nullable String from a
 * receiver cast to UpdateInformation, and set writes a String or null.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object UpdateInformationAuditUserRef : MutablePropertyReference1Impl(
    UpdateInformation::class.java, "auditUser", "getAuditUser()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as UpdateInformation).auditUser
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as UpdateInformation).auditUser = value as String?
    }
}
