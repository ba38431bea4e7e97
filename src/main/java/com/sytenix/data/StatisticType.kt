/*
 * Pairs each native statistic type with one singleton public object: each object holds its core
 * value, and Factory.convertToPublic maps a core value back to that same object.
 */
package com.sytenix.data

import com.sytenix.internal.jni.CoreStatisticType

/**
 * Statistic types used by statistic query. The types determine how a statistic is calculated.
 */
public sealed class StatisticType(internal val coreStatisticType: CoreStatisticType) {

    public object Average : StatisticType(CoreStatisticType.AVERAGE)

    public object Count : StatisticType(CoreStatisticType.COUNT)

    public object Maximum : StatisticType(CoreStatisticType.MAXIMUM)

    public object Minimum : StatisticType(CoreStatisticType.MINIMUM)

    public object StandardDeviation : StatisticType(CoreStatisticType.STANDARDDEVIATION)

    public object Sum : StatisticType(CoreStatisticType.SUM)

    public object Variance : StatisticType(CoreStatisticType.VARIANCE)

    /**
     * StatisticDefinition.statisticType's getter reads through here, so a type that is set and
     * then read back is the identical singleton.
     */
    internal object Factory {
        fun convertToPublic(coreStatisticType: CoreStatisticType): StatisticType {
            // This when has no else branch, so it must name every core constant; a new core type
            // needs both an object and a branch here.
            return when (coreStatisticType) {
                CoreStatisticType.AVERAGE -> Average
                CoreStatisticType.COUNT -> Count
                CoreStatisticType.MAXIMUM -> Maximum
                CoreStatisticType.MINIMUM -> Minimum
                CoreStatisticType.STANDARDDEVIATION -> StandardDeviation
                CoreStatisticType.SUM -> Sum
                CoreStatisticType.VARIANCE -> Variance
            }
        }
    }
}
