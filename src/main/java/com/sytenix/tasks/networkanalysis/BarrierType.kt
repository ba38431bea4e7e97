/*
 * Gives each of the two native barrier types its own singleton. Factory.convertToPublic maps core
 * values back, and its else-free when must cover every CoreBarrierType value to compile.
 */
package com.sytenix.tasks.networkanalysis

import com.sytenix.internal.jni.CoreBarrierType

public sealed class BarrierType(
    internal val coreBarrierType: CoreBarrierType
) {
    public object Restriction : BarrierType(CoreBarrierType.RESTRICTION)
    public object CostAdjustment : BarrierType(CoreBarrierType.COSTADJUSTMENT)

    internal object Factory {
        fun convertToPublic(coreBarrierType: CoreBarrierType): BarrierType = when (coreBarrierType) {
            CoreBarrierType.RESTRICTION -> Restriction
            CoreBarrierType.COSTADJUSTMENT -> CostAdjustment
        }
    }
}
