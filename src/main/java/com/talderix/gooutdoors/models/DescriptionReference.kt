package com.talderix.gooutdoors.models

import kotlin.reflect.KMutableProperty1

/**
 * Exposes ReportViolation.description as a public singleton mutable property reference; get and
 * set pass null through unchanged.
 */
public object DescriptionReference : KMutableProperty1<ReportViolation, String?> by ReportViolation::description {
    override val name: String
        get() = "description"

    override fun get(receiver: ReportViolation): String? = receiver.description

    override fun set(receiver: ReportViolation, value: String?) {
        receiver.description = value
    }
}
