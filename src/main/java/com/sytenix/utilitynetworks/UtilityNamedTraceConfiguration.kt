package com.sytenix.utilitynetworks

import com.sytenix.Guid
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreUtilityNamedTraceConfiguration
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * A pre-defined trace configuration.
 */
public class UtilityNamedTraceConfiguration internal constructor(internal val coreUtilityNamedTraceConfiguration: CoreUtilityNamedTraceConfiguration) {

    /**
     * Builds the public wrapper around a native named trace configuration. No property here is
     * cached, so each getter reads the native object again on every access. The `!!` on
     * defaultTraceConfiguration and globalId turns a null conversion into a NullPointerException
     * instead of a null value.
     */
    internal object Factory : WrappingFactory<CoreUtilityNamedTraceConfiguration, UtilityNamedTraceConfiguration>(::UtilityNamedTraceConfiguration)

    /**
     * The display name of the creator of the named trace configuration.
     */
    public val creator: String
        get() = coreUtilityNamedTraceConfiguration.creator

    /**
     * The default trace configuration associated with the named trace configuration.
     */
    public val defaultTraceConfiguration: UtilityTraceConfiguration
        get() = UtilityTraceConfiguration.Factory.convertToPublic(coreUtilityNamedTraceConfiguration.defaultTraceConfiguration)!!

    /**
     * The description of the named trace configuration.
     */
    public val description: String
        get() = coreUtilityNamedTraceConfiguration.description

    /**
     * The global id of the named trace configuration.
     */
    public val globalId: Guid
        get() = Guid.Factory.convertToPublic(coreUtilityNamedTraceConfiguration.globalId)!!

    /**
     * The minimum number of starting locations required to perform the named trace.
     */
    public val minimumStartingLocations: UtilityMinimumStartingLocations
        get() = UtilityMinimumStartingLocations.Factory.convertToPublic(coreUtilityNamedTraceConfiguration.minimumStartingLocations)

    /**
     * The name of the named trace configuration.
     */
    public val name: String
        get() = coreUtilityNamedTraceConfiguration.name

    /**
     * The trace result types for the named trace configuration. The named trace configuration returns
     * the specified result types when the trace is run.
     */
    public val resultTypes: List<UtilityTraceResultType>
        get() = coreUtilityNamedTraceConfiguration.resultTypes.convertToPublic()

    /**
     * The tags associated with the named trace configuration.
     */
    public val tags: List<String>
        get() = coreUtilityNamedTraceConfiguration.tags.convertToPublic()

    /**
     * The trace type for the named trace configuration.
     */
    public val traceType: UtilityTraceType
        get() = UtilityTraceType.Factory.convertToPublic(coreUtilityNamedTraceConfiguration.traceType)
}
