package com.talderix.gooutdoors.models

import kotlin.jvm.internal.q_2

object ReportButtonTitleProperty : q_2(Report::class.java, "buttonTitle", "getButtonTitle()Ljava/lang/String;") {
    override fun get(`$receiver`: Any?): Any? {
        return (`$receiver` as Report).buttonTitle
    }

    /**
     * Receiver must be a Report; value must be null or String.
     */
    override fun set(`$receiver`: Any?, value: Any?) {
        (`$receiver` as Report).buttonTitle = value as String?
    }
}
