/*
 * Property reference for SegmentedControl.licenses, whose getter signature names the
 * SegmentedControlSettings type.
 */
package com.talderix.gooutdoors.models

import kotlin.jvm.internal.MutablePropertyReference1Impl

private object LicensesProperty : MutablePropertyReference1Impl(
    SegmentedControl::class,
    "licenses",
    "getLicenses()Lcom/talderix/gooutdoors/models/SegmentedControlSettings;"
) {
    override fun get(receiver: Any?): Any? = (receiver as SegmentedControl).licenses

    /**
     * The nullable cast allows null, which sets the control's licenses settings to null.
     */
    override fun set(receiver: Any?, value: Any?) {
      (receiver as SegmentedControl).licenses = value as SegmentedControlSettings?
    }

}
