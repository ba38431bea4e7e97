package trackers

import W0.u_2

object BatteryChargingTag {
    @JvmField
    val TAG: String = u_2.f("BatteryChrgTracker")
}
