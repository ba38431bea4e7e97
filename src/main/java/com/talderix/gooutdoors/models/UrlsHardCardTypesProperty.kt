/*
 * Gives untyped get and set access to Urls.getHardCardTypes. Because the property is itself named
 * getHardCardTypes, its JVM getter is getGetHardCardTypes.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

public object UrlsHardCardTypesProperty :
    MutablePropertyReference1Impl(Urls::class.java, "getHardCardTypes", "getGetHardCardTypes()Ljava/lang/String;", 0) {

    override fun get(receiver: Any?): Any? = (receiver as Urls).getHardCardTypes

    /**
     * The non-null String cast makes a null value throw.
     */
    override fun set(receiver: Any?, value: Any?) {
        (receiver as Urls).getHardCardTypes = value as String
    }
}
