package trackers

import W0.u_2

object BatteryNotLowTag {
    @JvmField
    val TAG: String = u_2.f("BatteryNotLowTracker")
}
