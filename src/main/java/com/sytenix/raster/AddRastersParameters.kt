package com.sytenix.raster

import com.sytenix.internal.jni.CoreAddRastersParameters

/**
 * The base class for adding the parameters to the raster.
 */
public sealed class AddRastersParameters(
    internal val coreAddRastersParameters: CoreAddRastersParameters
) {
    /**
     * A filter for the type of raster formats to search for in a directory.
     */
    public var filter: String
        /**
         * The value is not copied here; every read goes to the core object, so it always shows the
         * core's current state.
         */
        @JvmName("getFilter")
        get() = coreAddRastersParameters.filter
        @JvmName("setFilter")
        set(value) {
            // Writes straight through to the core object, which is shared with any subclass view
            // of the same parameters.
            coreAddRastersParameters.filter = value
        }

    /**
     * The directory path of the raster.
     */
    public var inputDirectory: String?
        @JvmName("getInputDirectory")
        get() = coreAddRastersParameters.inputDirectory
        @JvmName("setInputDirectory")
        set(value) {
            coreAddRastersParameters.inputDirectory = value
        }

    /**
     * The filename of a file that contains a list of the input rasters.
     */
    public var inputFile: String?
        @JvmName("getInputFile")
        get() = coreAddRastersParameters.inputFile
        @JvmName("setInputFile")
        set(value) {
            coreAddRastersParameters.inputFile = value
        }

    /**
     * The Maximum Pixel Size factor value for the input raster.
     */
    public var maxPixelSizeFactor: Double
        @JvmName("getMaxPixelSizeFactor")
        get() = coreAddRastersParameters.maxPixelSizeFactor
        @JvmName("setMaxPixelSizeFactor")
        set(value) {
            // Minimum and maximum pixel size factors are not checked against each other at this
            // level.
            coreAddRastersParameters.maxPixelSizeFactor = value
        }

    /**
     * The Minimum Pixel Size factor value for the input raster.
     */
    public var minPixelSizeFactor: Double
        @JvmName("getMinPixelSizeFactor")
        get() = coreAddRastersParameters.minPixelSizeFactor
        @JvmName("setMinPixelSizeFactor")
        set(value) {
            coreAddRastersParameters.minPixelSizeFactor = value
        }

    /**
     * The type of the AddRasterParameters object.
     */
    internal val objectType: AddRastersParametersType
        get() = AddRastersParametersType.Factory.convertToPublic(coreAddRastersParameters.objectType)

    /** The raster function template file for the input raster.
     */
    public var rasterFunctionTemplateFile: String?
        @JvmName("getRasterFunctionTemplateFile")
        get() = coreAddRastersParameters.rasterFunctionTemplateFile
        @JvmName("setRasterFunctionTemplateFile")
        set(value) {
            coreAddRastersParameters.rasterFunctionTemplateFile = value
        }

    /**
     * create() gives the base type; to set camera or frame files, construct
     * FrameCameraAddRastersParameters directly.
     */
    public companion object {
        /**
         * Creates a [AddRastersParameters] object with default values.
         */
        @JvmName("create")
        public fun create(): AddRastersParameters = AddRastersParametersImpl()
    }

    /** Static factory object.
     */
    internal object Factory : AddRastersParametersFactory() {
    }
}
