package com.sytenix.utilitynetworks

import com.sytenix.internal.collections.MutableListImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreElementType
import com.sytenix.internal.jni.CoreUtilityTraceParameters
import com.sytenix.internal.platformextensions.createCoreArray
import com.sytenix.internal.platformextensions.createCoreVector
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Describes input parameters to use for trace operations.
 *
 * Constructor parameters allow traces be defined using predefined starting locations and a
 * configuration that has already been configured on the network, e.g. a
 * [UtilityNamedTraceConfiguration]. Additionally, a trace can also be defined using predefined
 * starting locations and a trace type, e.g. [UtilityTraceType.Connected], without a configuration.
 *
 * @with backstop [CoreUtilityTraceParameters]
 */
public class UtilityTraceParameters public constructor(
    internal val coreUtilityTraceParameters: CoreUtilityTraceParameters
) {

    /**
     * Constructs an instance of the [UtilityTraceParameters]. Use this constructor to define a
     * trace using predefined starting locations and a configuration that has already been
     * configured on the network, e.g. a [UtilityNamedTraceConfiguration].
     *
     * @param namedTraceConfiguration to implement during the trace operation
     * @param startingLocations the starting [UtilityElement]s
     */
    public constructor(
        namedTraceConfiguration: UtilityNamedTraceConfiguration,
        startingLocations: Iterable<UtilityElement>
    ) : this(
        CoreUtilityTraceParameters(
            namedTraceConfiguration.coreUtilityNamedTraceConfiguration,
            startingLocations.createCoreArray(CoreElementType.UTILITYELEMENT),
        )
    )

    /**
     * Constructs an instance of the [UtilityTraceParameters]. Use this constructor to define a
     * trace using predefined starting locations and a trace type, e.g.
     * [UtilityTraceType.Connected], without a configuration.
     *
     * @param traceType to use during the trace operation
     * @param startingLocations the starting [UtilityElement]s
     */
    public constructor(
        traceType: UtilityTraceType,
        startingLocations: Iterable<UtilityElement>
    ) : this(
        CoreUtilityTraceParameters(
            traceType.coreUtilityTraceType,
            startingLocations.createCoreVector(CoreElementType.UTILITYELEMENT),
        )
    )

    /**
     * Gets or sets the trace configuration.
     */
    public var traceConfiguration: UtilityTraceConfiguration?
        get() = _traceConfiguration ?: UtilityTraceConfiguration.Factory.convertToPublic(coreUtilityTraceParameters.traceConfiguration).apply { _traceConfiguration = this }
        set(value) {
            // The cache is set before the core so the getter hands back this same instance. After
            // a null set the cache is empty and the next read goes back to the core.
            _traceConfiguration = value
            coreUtilityTraceParameters.traceConfiguration = value?.coreUtilityTraceConfiguration
        }

    /**
     * Null means nothing cached yet, so the getter wraps the core value and stores it here.
     */
    private var _traceConfiguration: UtilityTraceConfiguration? = null

    /**
     * The first read wraps the core list and caches it, so later reads return the same list
     * object. The same holds for the lists below.
     */
    private var _barriers: MutableListImpl<UtilityElement>? = null
    public val barriers: List<UtilityElement> get() = _barriers ?: coreUtilityTraceParameters.barriers.convertToPublic<UtilityElement>().apply { _barriers = this }

    private var _filterBarriers: MutableListImpl<UtilityElement>? = null
    public val filterBarriers: List<UtilityElement> get() = _filterBarriers ?: coreUtilityTraceParameters.filterBarriers.convertToPublic<UtilityElement>().apply { _filterBarriers = this }

    private var _resultTypes: MutableListImpl<UtilityTraceResultType>? = null
    /**
     * Possible values are Elements, FunctionOutputs and Geometry, each a singleton, so checks can
     * compare by identity.
     */
    public val resultTypes: List<UtilityTraceResultType> get() = _resultTypes ?: coreUtilityTraceParameters.resultTypes.convertToPublic<UtilityTraceResultType>().apply { _resultTypes = this }

    /**
     * Gets the trace type to use.
     */
    public val traceType: UtilityTraceType
        get() = UtilityTraceType.Factory.convertToPublic(coreUtilityTraceParameters.traceType)

    /**
     * There is no setter. Starting locations come only from the constructor arguments or the
     * wrapped core object.
     */
    private var _startingLocations: MutableListImpl<UtilityElement>? = null
    public val startingLocations: List<UtilityElement> get() = _startingLocations ?: coreUtilityTraceParameters.startingLocations.convertToPublic<UtilityElement>().apply { _startingLocations = this }

    /**
     * Wraps an existing core object through the primary constructor without copying its state.
     */
    internal object Factory : WrappingFactory<CoreUtilityTraceParameters, UtilityTraceParameters>(::UtilityTraceParameters)
}
