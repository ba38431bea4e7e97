/*
 * Mutable property reference for CWD.cwdZoneAlias: get reads the alias from a receiver cast to
 * CWD, and set writes a String or null.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object CwdZoneAliasRef : MutablePropertyReference1Impl(
    CWD::class.java, "cwdZoneAlias", "getCwdZoneAlias()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as CWD).cwdZoneAlias
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as CWD).cwdZoneAlias = value as String?
    }
}
