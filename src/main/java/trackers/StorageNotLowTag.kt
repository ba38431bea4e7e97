package trackers

import W0.u_2

object StorageNotLowTag {
    @JvmField
    val TAG: String = u_2.f("StorageNotLowTracker")
}
