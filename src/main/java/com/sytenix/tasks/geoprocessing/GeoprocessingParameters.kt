/*
 * Holds the execution type, named inputs, spatial references and M/Z flags for a geoprocessing
 * run, backed by a core parameters object. Inputs and both spatial references are converted to
 * public wrappers on first read and kept in private fields. Setters update the kept value and the
 * core object together. The public constructor builds a new core object from the chosen execution
 * type.
 */
package com.sytenix.tasks.geoprocessing

import com.sytenix.geometry.SpatialReference
import com.sytenix.internal.collections.MutableDictionaryImpl
import com.sytenix.internal.collections.convertToPublic
import com.sytenix.internal.jni.CoreGeoprocessingParameters
import com.sytenix.internal.wrapping.WrappingFactory
import com.sytenix.tasks.geoprocessing.geoprocessingparameters.GeoprocessingParameter

/**
 * Contains the values for a geoprocessing task as well as the specs for the parameters.
 */
public class GeoprocessingParameters internal constructor(internal val coreGeoprocessingParameters: CoreGeoprocessingParameters) {
    /**
     * Once filled, inputs returns this same map instance on every later read.
     */
    private var _inputs: MutableDictionaryImpl<String, GeoprocessingParameter>? = null
    /**
     * Null here means the value has not been read or set yet, so a getter whose core value also
     * converts to null asks the core again on the next read.
     */
    private var _processSpatialReference: SpatialReference? = null
    private var _outputSpatialReference: SpatialReference? = null
    public constructor(geoprocessingExecutionType: GeoprocessingExecutionType) : this(
        CoreGeoprocessingParameters(geoprocessingExecutionType.coreGeoprocessingExecutionType)
    )

    /**
     * The execution type for the geoprocessing task.
     *
     */
    public val executionType: GeoprocessingExecutionType
        get() = GeoprocessingExecutionType.Factory.convertToPublic(coreGeoprocessingParameters.getExecutionType())

    /**
     * Map of all the inputs to the geoprocessing task.
     */
    public val inputs: MutableMap<String, GeoprocessingParameter>
        get() = _inputs ?: (coreGeoprocessingParameters.getInputs().convertToPublic<String, GeoprocessingParameter>().also { _inputs = it })

    /**
     * The spatial reference to be used for the output data.
     *
     */
    public var outputSpatialReference: SpatialReference?
        get() = _outputSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreGeoprocessingParameters.getOutputSpatialReference())
                .also { _outputSpatialReference = it }
        set(value) {
            // Keeping the value lets the getter return this exact instance, and setting null makes
            // the next read consult the core.
            _outputSpatialReference = value
            coreGeoprocessingParameters.setOutputSpatialReference(value?.coreSpatialReference)
        }

    /**
     * The spatial reference to be used for processing.
     *
     */
    public var processSpatialReference: SpatialReference?
        get() = _processSpatialReference
            ?: SpatialReference.Factory.convertToPublic(coreGeoprocessingParameters.getProcessSpatialReference())
                .also { _processSpatialReference = it }
        set(value) {
            _processSpatialReference = value
            coreGeoprocessingParameters.setProcessSpatialReference(value?.coreSpatialReference)
        }

    /**
     * No cache here: each read and write goes straight to the core object.
     */
    public var returnM: Boolean
        get() = coreGeoprocessingParameters.getReturnM()
        set(value) = coreGeoprocessingParameters.setReturnM(value)

    public var returnZ: Boolean
        get() = coreGeoprocessingParameters.getReturnZ()
        set(value) = coreGeoprocessingParameters.setReturnZ(value)

    internal object Factory :
        WrappingFactory<CoreGeoprocessingParameters, GeoprocessingParameters>(::GeoprocessingParameters)
}
