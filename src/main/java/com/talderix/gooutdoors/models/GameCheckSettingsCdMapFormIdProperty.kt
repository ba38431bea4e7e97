/*
 * Gives GoOutdoorsGameCheckSettings.cdMapFormId as a mutable property reference that reads and
 * writes the field through direct casts.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GameCheckSettingsCdMapFormIdProperty : MutablePropertyReference1Impl(GoOutdoorsGameCheckSettings::class, "cdMapFormId", "getCdMapFormId()Ljava/lang/Integer;") {
    @Suppress("UNCHECKED_CAST")
    override fun get(receiver: Any?): Int? {
        return (receiver as GoOutdoorsGameCheckSettings).cdMapFormId
    }

    /**
     * The cast targets Int?, so null is stored. The descriptor's java/lang/Integer matches this
     * boxed type.
     */
    @Suppress("UNCHECKED_CAST")
    override fun set(receiver: Any?, value: Any?) {
        (receiver as GoOutdoorsGameCheckSettings).cdMapFormId = value as kotlin.Int?
    }
}
