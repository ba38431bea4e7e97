package com.sytenix.data

import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreStatisticRecord
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Represents a record in the query result from a group by and summary statistic query.
 */
public class StatisticRecord internal constructor(
    internal val coreStatisticRecord: CoreStatisticRecord
) {

    /**
     * Filled on the first read of group and kept, so later reads return the same map object
     * without converting the core record again.
     */
    private var _group: MutableDictionaryImpl<String, Any?>? = null

    /**
     * Group field and field value pair mapping.
     */
    public val group: Map<String, Any?>
        get() = _group ?: coreStatisticRecord.group.convertToPublic<String, Any?>().also { _group = it }

    /**
     * Filled on the first read of statistics and kept. Its keys are the output aliases of the
     * statistic definitions that produced this record.
     */
    private var _statistics: MutableDictionaryImpl<String, Any>? = null

    /**
     * Statistic field name and value pair mapping. The field name is the statistic's output alias.
     *
     * @see [StatisticDefinition.outputAlias]
     */
    public val statistics: Map<String, Any>
        get() = _statistics ?: coreStatisticRecord.statistics.convertToPublic<String, Any>().also { _statistics = it }


    /**
     * Wraps the core record as given, and the maps above are only built from it when first read.
     */
    internal object Factory : WrappingFactory<CoreStatisticRecord, StatisticRecord>(
        creator = ::StatisticRecord
    )
}
