package com.sytenix.tasks.geoprocessing

import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoprocessingParameterInfo
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingParameter
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingParameterType

/**
 * Contains information about a geoprocessing parameter.
 *
 * @see [GeoprocessingParameters]
 *
 */
public class GeoprocessingParameterInfo internal constructor(
    internal val coreGeoprocessingParameterInfo: CoreGeoprocessingParameterInfo
) {
    /**
     * Only the default parameter is cached. Every other property reads the core object on each
     * access and builds a new list or wrapper each time. If the conversion gives null, the cache
     * stays null and the next read converts again.
     */
    private var _defaultParameter: GeoprocessingParameter? = null

    /**
     * The group or category that organizes the parameter.
     */
    public val category: String
        get() = coreGeoprocessingParameterInfo.getCategory()

    /**
     * The list of allowed values.
     */
    public val choiceList: List<String>
        get() = coreGeoprocessingParameterInfo.getChoiceList().convertToPublic()

    /**
     * The data type for the geoprocessing parameter.
     */
    public val dataType: GeoprocessingParameterType
        get() = GeoprocessingParameterType.Factory.convertToPublic(coreGeoprocessingParameterInfo.getDataType())

    /**
     * The default value to be used as the parameter.
     * This value is null if no default exists.
     */
    public val defaultParameter: GeoprocessingParameter?
        get() = _defaultParameter
            ?: (GeoprocessingParameter.Factory.convertToPublic(coreGeoprocessingParameterInfo.getDefaultParameter())
                .also { _defaultParameter = it })

    /**
     * The description of the geoprocessing parameter.
     */
    public val description: String
        get() = coreGeoprocessingParameterInfo.getDescription()

    /**
     * The direction of the geoprocessing parameter.
     */
    public val direction: GeoprocessingParameterDirection
        get() = GeoprocessingParameterDirection.Factory.convertToPublic(coreGeoprocessingParameterInfo.getDirection())

    /**
     * Display name for the geoprocessing parameter.
     */
    public val displayName: String
        get() = coreGeoprocessingParameterInfo.getDisplayName()

    /**
     * Specifies if the feature set parameter needs to have geometry when returned.
     */
    public val featuresRequireGeometry: Boolean
        get() = coreGeoprocessingParameterInfo.getFeaturesRequireGeometry()

    /**
     * The data type of the values of a multi-value geoprocessing parameter.
     */
    public val multiValueDataType: GeoprocessingParameterType
        get() = GeoprocessingParameterType.Factory.convertToPublic(coreGeoprocessingParameterInfo.getMultiValueDataType())

    /**
     * The name of the geoprocessing parameter.
     */
    public val name: String
        get() = coreGeoprocessingParameterInfo.getName()

    /**
     * Specifies whether the geoprocessing parameter is required.
     */
    public val isRequired: Boolean
        get() = coreGeoprocessingParameterInfo.getIsRequired()

    /**
     * The constructor is internal, so code outside this module gets instances only through this
     * factory.
     */
    internal object Factory :
        WrappingFactory<CoreGeoprocessingParameterInfo, GeoprocessingParameterInfo>(::GeoprocessingParameterInfo)
}
