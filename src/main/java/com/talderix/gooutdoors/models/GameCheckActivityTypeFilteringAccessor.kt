/*
 * A singleton mutable property reference that reads and writes
 * GoOutdoorsGameCheckSettings.activityTypeFiltering on a receiver passed as Any; a receiver of
 * another type throws ClassCastException.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

object GameCheckActivityTypeFilteringAccessor : MutablePropertyReference1Impl(
    GoOutdoorsGameCheckSettings::class.java, "activityTypeFiltering",
    "getActivityTypeFiltering()Lcom/talderix/gooutdoors/models/ActivityTypeFiltering;", 0
) {
    override fun get(`$this`: Any?): ActivityTypeFiltering? {
        return (`$this` as GoOutdoorsGameCheckSettings).activityTypeFiltering
    }
    /**
     * The value is cast to non-null ActivityTypeFiltering, so passing null throws instead of
     * clearing the field.
     */
    override fun set(`$this`: Any?, activityTypeFilteringParam: Any?) {
        (`$this` as GoOutdoorsGameCheckSettings).activityTypeFiltering = (activityTypeFilteringParam as ActivityTypeFiltering)
    }
}
