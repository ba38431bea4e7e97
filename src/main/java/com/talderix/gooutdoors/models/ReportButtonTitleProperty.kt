/*
 * Mutable property reference for Report.buttonTitle. The receiver is cast to Report, and set takes
 * a nullable String, so null clears the title.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object ReportButtonTitleProperty : MutablePropertyReference1Impl(Report::class, "buttonTitle", "getButtonTitle()Ljava/lang/String;") {
    override fun get(`$receiver`: Any?): Any? {
        return (`$receiver` as Report).buttonTitle
    }

    override fun set(`$receiver`: Any?, value: Any?) {
        (`$receiver` as Report).buttonTitle = value as String?
    }
}
