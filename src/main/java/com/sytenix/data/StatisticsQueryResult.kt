package com.sytenix.data

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreStatisticsQueryResult
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents the results of a statistical query. It is a collection of [StatisticRecord].
 */
public class StatisticsQueryResult internal constructor(
    internal val coreStatisticsQueryResult: CoreStatisticsQueryResult
) : Iterable<StatisticRecord> {

    /**
     * Returns an iterator over this collection.
     */
    override fun iterator(): Iterator<StatisticRecord> {
        // Each call asks the core result for a new iterator and converts each core record it
        // yields into a public StatisticRecord.
        return coreStatisticsQueryResult.iterator().convertToPublic()
    }

    /**
     * Builds wrappers from core results through the internal constructor.
     */
    internal object Factory : WrappingFactory<CoreStatisticsQueryResult, StatisticsQueryResult>(::StatisticsQueryResult)
}
