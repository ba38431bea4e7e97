/*
 * Mutable property reference for GoOutdoorsLicenseSettings.awardPermitTabTitle, where the third
 * constructor argument is the JVM signature of its getter.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object AwardPermitTabTitleProperty : MutablePropertyReference1Impl(
    GoOutdoorsLicenseSettings::class,
    "awardPermitTabTitle",
    "getAwardPermitTabTitle()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as GoOutdoorsLicenseSettings).awardPermitTabTitle

    /**
     * The cast is to non-null String, so passing null throws instead of clearing the title.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as GoOutdoorsLicenseSettings).awardPermitTabTitle = value as String
    }

}
