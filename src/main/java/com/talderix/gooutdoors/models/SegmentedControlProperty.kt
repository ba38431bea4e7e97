/*
 * Gets and sets a GoOutdoorsLicenseSettings' segmentedControl, nullable in both directions,
 * assigning the given SegmentedControl reference directly.
 */
package com.talderix.gooutdoors.models

internal object SegmentedControlProperty {
    fun get(
        receiver: GoOutdoorsLicenseSettings
    ): SegmentedControl?
     = receiver.segmentedControl

    fun set(
        receiver: GoOutdoorsLicenseSettings,
        value: SegmentedControl?
    ) {
        receiver.segmentedControl = value
    }
}
