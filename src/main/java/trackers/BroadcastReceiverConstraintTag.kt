package trackers

import W0.u_2

object BroadcastReceiverConstraintTag {
    @JvmField
    val TAG: String = u_2.f("BrdcstRcvrCnstrntTrckr")
}
