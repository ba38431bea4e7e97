/*
 * Reads and writes WaterfowlBlind.county through an untyped property-reference interface.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object CountyProperty : MutablePropertyReference1Impl(
    WaterfowlBlind::class,
    "county",
    "getCounty()Ljava/lang/String;"
) {
    override fun get(receiver: Any?): Any? = (receiver as WaterfowlBlind).county

    /**
     * The String? cast lets null through, so county can be set to null this way.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as WaterfowlBlind).county = value as String?
    }

}
