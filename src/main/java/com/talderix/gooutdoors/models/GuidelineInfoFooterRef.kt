/*
 * Mutable property reference for GuidelineInfo.footer; set requires a non-null String, so null
 * throws instead of clearing the footer.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

internal object GuidelineInfoFooterRef : MutablePropertyReference1Impl(
    GuidelineInfo::class.java, "footer", "getFooter()Ljava/lang/String;", 0
) {
    override fun get(receiver: Any?): Any? {
        return (receiver as GuidelineInfo).footer
    }

    override fun set(receiver: Any?, value: Any?) {
        (receiver as GuidelineInfo).footer = value as String
    }
}
