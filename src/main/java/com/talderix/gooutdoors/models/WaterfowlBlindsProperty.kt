/*
 * Property reference for SegmentedControl.waterfowlBlinds, which has the same
 * SegmentedControlSettings type as the licenses reference.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object WaterfowlBlindsProperty : MutablePropertyReference1Impl(
    SegmentedControl::class,
    "waterfowlBlinds",
    "getWaterfowlBlinds()Lcom/talderix/gooutdoors/models/SegmentedControlSettings;"
) {
    override fun get(receiver: Any?): Any? = (receiver as SegmentedControl).waterfowlBlinds

    /**
     * The nullable cast accepts null, and any object that is not SegmentedControlSettings throws
     * ClassCastException before the assignment.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as SegmentedControl).waterfowlBlinds = value as SegmentedControlSettings?
    }

}
