package trackers

import W0.u_2

object ConstraintTag {
    @JvmField
    val TAG: String = u_2.f("ConstraintTracker")
}
