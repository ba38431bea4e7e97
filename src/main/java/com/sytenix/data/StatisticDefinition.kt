package com.sytenix.data

import com.sytenix.internal.jni.CoreStatisticDefinition
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a single statistic definition to be calculated. The statistic is calculated on the
 * specified field and is determined by the type of statistics specified by the [statisticType].
 */
public class StatisticDefinition internal constructor (
    internal val coreStatisticDefinition: CoreStatisticDefinition
) {

    /**
     * Statistic definition constructor.
     *
     * @param onFieldName The name of the field on which the statistic is calculated.
     * @param statisticType The [StatisticType].
     * @param outputAlias The user-defined name for the statistic output. If not set, a default name
     *                    is determined.
     */
    public constructor(
        onFieldName: String,
        statisticType: StatisticType,
        outputAlias: String = ""
    ) : this(
        CoreStatisticDefinition(onFieldName, statisticType.coreStatisticType, outputAlias)
    )

    /**
     * The name of the field on which the statistic is calculated.
     */
    public var onFieldName: String
        get() { return coreStatisticDefinition.onFieldName }
        set(value) { coreStatisticDefinition.onFieldName = value }

    /**
     * The user-defined name for the statistic output. If not set, a default name is determined.
     */
    public var outputAlias: String
        get() { return coreStatisticDefinition.outputAlias }
        set(value) { coreStatisticDefinition.outputAlias = value }

    /**
     * The type of statistic to calculate.
     */
    public var statisticType: StatisticType
        get() { return StatisticType.Factory.convertToPublic(coreStatisticDefinition.statisticType) }
        set(value) { coreStatisticDefinition.statisticType = value.coreStatisticType }

    /**
     * Wraps an existing core object through the internal constructor. Every property reads and
     * writes that core object directly with no local copy, so the wrapper and the core object
     * always show the same field name, alias and type.
     */
    internal object Factory : WrappingFactory<CoreStatisticDefinition, StatisticDefinition>(
        creator = ::StatisticDefinition
    )
}
