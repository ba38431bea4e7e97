package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoprocessingTaskInfo
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * Information about a geoprocessing service.
 * Can be used to figure out what parameters a geoprocessing task
 * has.
 */
public class GeoprocessingTaskInfo internal constructor(internal val coreGeoprocessingTaskInfo: CoreGeoprocessingTaskInfo) {

    /**
     * The category of the service.
     */
    public val category: String
        get() = coreGeoprocessingTaskInfo.category

    /**
     * The description of the service.
     */
    public val description: String
        get() = coreGeoprocessingTaskInfo.description

    /**
     * The display title of the service.
     */
    public val displayName: String
        get() = coreGeoprocessingTaskInfo.displayName

    /**
     * The execution type of the service.
     */
    public val executionType: GeoprocessingExecutionType
        get() = GeoprocessingExecutionType.Factory.convertToPublic(coreGeoprocessingTaskInfo.executionType)

    /**
     * The URL to additional help for this service.
     */
    public val helpUrl: String
        get() = coreGeoprocessingTaskInfo.helpURL

    /**
     * The name of the service.
     */
    public val name: String
        get() = coreGeoprocessingTaskInfo.name

    /**
     * A list of GeoprocessingParameterInfo objects from the service.
     */
    public val parameterInfos: List<GeoprocessingParameterInfo>
        get() = coreGeoprocessingTaskInfo.parameterInfos.convertToPublic()

    /**
     * The URL to the service.
     */
    public val url: String
        get() = coreGeoprocessingTaskInfo.url

    /**
     * GeoprocessingTask uses this factory to wrap its geoprocessingTaskInfo. None of the
     * properties above are cached. Each read goes back to the core object, and parameterInfos and
     * executionType are converted again on every access, so callers reading them often should keep
     * the returned value.
     */
    internal object Factory :
        WrappingFactory<CoreGeoprocessingTaskInfo, GeoprocessingTaskInfo>(::GeoprocessingTaskInfo)

}
