package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Exposes Urls.getHardCardReport as a public singleton mutable property reference whose get and
 * set go straight to the field.
 */
public object GetHardCardReportReference : KMutableProperty1<Urls, String> by Urls::getHardCardReport {
    override val name: String
        get() = "getHardCardReport"

    override fun get(receiver: Urls): String = receiver.getHardCardReport

    override fun set(receiver: Urls, value: String) {
        receiver.getHardCardReport = value
    }
}
