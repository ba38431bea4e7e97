/*
 * Exposes the Urls property getRegulationHandbooks as a mutable property reference. Because the
 * name begins with "get", its JVM getter is getGetRegulationHandbooks.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

//
// Schema for Urls
//

//
// Property 'getRegulationHandbooks'
//
public object RegulationHandbooksProperty : MutablePropertyReference1Impl(
    Urls::class.java, "getRegulationHandbooks", "getGetRegulationHandbooks()Ljava/lang/String;", 0
) {
    public override fun get(receiver: Any?): Any? = (receiver as Urls).getRegulationHandbooks

    /**
     * The property is a non-null String, so a null value throws instead of clearing it.
     */
    public override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).getRegulationHandbooks = value as String
    }
}
