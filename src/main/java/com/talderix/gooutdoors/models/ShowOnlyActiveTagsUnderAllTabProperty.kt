/*
 * Reads and writes a GoOutdoorsGameCheckSettings' showOnlyActiveTagsUnderAllTab Boolean through a
 * stateless object, passing the value straight through unchanged.
 */
package com.talderix.gooutdoors.models

internal object ShowOnlyActiveTagsUnderAllTabProperty {
    fun get(
        receiver: GoOutdoorsGameCheckSettings
    ): Boolean
     = receiver.showOnlyActiveTagsUnderAllTab

    fun set(
        receiver: GoOutdoorsGameCheckSettings,
        value: Boolean
    ) {
        receiver.showOnlyActiveTagsUnderAllTab = value
    }
}
