package com.sytenix.data

import com.sytenix.geometry.Geometry
import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreStatisticsQueryParameters
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.mapping.TimeExtent

/**
 * Represents the parameters needed to query statistic records. The `statisticDefinitions` for the
 * statistics to calculate must be specified. Support for optional parameters varies across
 * different data sources.
 */
public class StatisticsQueryParameters internal constructor(
    internal val coreStatisticsQueryParameters: CoreStatisticsQueryParameters
) {
    /**
     * Statistics query parameters constructor.
     *
     * @param statisticDefinitions A list of [StatisticDefinition] objects to be calculated for the
     * query.
     */
    public constructor(
        statisticDefinitions: Iterable<StatisticDefinition>
    ) : this(
        CoreStatisticsQueryParameters(
            statisticDefinitions.createCoreVector(CoreElementType.STATISTICDEFINITION)
        )
    )

    /**
     * Holds the last geometry set or read, so the getter hands back the same instance instead of
     * converting the core geometry on every read.
     */
    private var _geometry: Geometry? = null

    /**
     * An optional query geometry to consider when determining the features to include in the statistic
     * calculation. The query geometry is a convenient way to combine a [whereClause] with a
     * [spatialRelationship]. The height and z values of the given geometry are ignored.
     *
     * The query geometry does not need to be in the same spatial reference system as the underlying layer.
     */
    public var geometry: Geometry?
        get() = _geometry ?: Geometry.Factory.convertToPublic(coreStatisticsQueryParameters.geometry)
                .also { _geometry = it }
        set(value) {
            // The cache is updated together with the core value, so a later read returns exactly
            // the object the caller passed. Setting null clears the cache as well as the core
            // geometry.
            _geometry = value
            coreStatisticsQueryParameters.geometry = value?.coreGeometry
        }

    /**
     * Converted from the core list on the first read and then reused, so every read returns the
     * same list object. The list is exposed with the read-only List type.
     */
    private var _groupByFieldNames: MutableListImpl<String>? = null

    /**
     * Group by field names. Field must exist in the underlying service.
     */
    public val groupByFieldNames: List<String>
        get() = _groupByFieldNames
            ?: coreStatisticsQueryParameters.groupByFieldNames.convertToPublic<String>().also {
                _groupByFieldNames = it
            }

    /**
     * Cached on the first read like groupByFieldNames. The list order is the priority order in
     * which the OrderBy entries apply.
     */
    private var _orderByFields: MutableListImpl<OrderBy>? = null

    /**
     * Order records by using a list of zero or more [OrderBy] objects. If multiple OrderBy objects
     * are in the list, they are applied in order determining the priority rank. For example, the third OrderBy is
     * only applied if the first and second are equal.
     */
    public val orderByFields: List<OrderBy>
        get() = _orderByFields
            ?: coreStatisticsQueryParameters.orderByFields.convertToPublic<OrderBy>().also {
                _orderByFields = it
            }

    /**
     * The spatial relationship to use when a `geometry` is given to the query. If no geometry
     * is given, this value is ignored.
     */
    public var spatialRelationship: SpatialRelationship
        get() = SpatialRelationship.Factory
            .convertToPublic(coreStatisticsQueryParameters.spatialRelationship)
        set(value) {
            coreStatisticsQueryParameters.spatialRelationship = value.coreSpatialRelationship
        }

    /**
     * Cached on the first read. It starts from the definitions passed to the public constructor,
     * which were converted into a core vector of STATISTICDEFINITION elements.
     */
    private var _statisticDefinitions: MutableListImpl<StatisticDefinition>? = null

    /**
     * A list of [StatisticDefinition] objects to be calculated for the query.
     */
    public val statisticDefinitions: List<StatisticDefinition>
        get() = _statisticDefinitions
            ?: coreStatisticsQueryParameters.statisticDefinitions.convertToPublic<StatisticDefinition>().also {
                _statisticDefinitions = it
            }

    /**
     * Works like the geometry cache: the getter converts the core time extent once and keeps it,
     * and the setter replaces both the cache and the core value.
     */
    private var _timeExtent: TimeExtent? = null

    /**
     * A temporal value used to query client-side features in a feature table.
     * When not specified, the client-side feature table is not filtered by time. When specified,
     * the `timeExtent` is applied to the client-side feature table prior to a query.
     */
    public var timeExtent: TimeExtent?
        get() = _timeExtent ?: TimeExtent.Factory.convertToPublic(coreStatisticsQueryParameters.timeExtent)
            .also { _timeExtent = it }
        set(value) {
            _timeExtent = value
            // Null is passed on as a null core time extent, which leaves the client-side table
            // unfiltered by time.
            coreStatisticsQueryParameters.timeExtent = value?.coreTimeExtent
        }

    /**
     * The SQL where clause used to filter the statistic records based on one or more properties.
     */
    public var whereClause: String
        get() = coreStatisticsQueryParameters.whereClause
        set(value) {
            coreStatisticsQueryParameters.whereClause = value
        }

    /**
     * Wraps existing core parameters. The caches above start empty and are only filled as each
     * property is first read or set.
     */
    internal object Factory : WrappingFactory<CoreStatisticsQueryParameters, StatisticsQueryParameters>(
        creator = ::StatisticsQueryParameters
    )
}
