/*
 * Gives untyped get and set access to ObleTroSettings.homePageButtonText by casting the receiver
 * on each call.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object HomePageButtonTextProperty : MutablePropertyReference1Impl(
    ObleTroSettings::class,
    "homePageButtonText",
    "getHomePageButtonText()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as ObleTroSettings).homePageButtonText

    /**
     * The value must be a non-null String, and null or any other type throws before the field is
     * touched.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as ObleTroSettings).homePageButtonText = value as String
    }

}
