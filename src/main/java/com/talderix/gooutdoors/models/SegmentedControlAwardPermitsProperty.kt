/*
 * Stores the unbound property reference SegmentedControl::awardPermits as a top-level value.
 */
package com.talderix.gooutdoors.models

    public val segmentedControlAwardPermitsProperty = SegmentedControl::awardPermits
