package com.sytenix.raster

import com.sytenix.internal.jni.CoreFrameCameraAddRastersParameters
import com.sytenix.internal.wrapping.WrappingFactory

/**
 * The class for creating the parameters to be used to add frame cameras to a raster.
 */
public class FrameCameraAddRastersParameters internal constructor(
    internal val coreFrameCameraAddRastersParameters: CoreFrameCameraAddRastersParameters
) : AddRastersParameters(coreFrameCameraAddRastersParameters) {

    /**
     * Creates a [FrameCameraAddRastersParameters] object.
     */
    public constructor() : this(CoreFrameCameraAddRastersParameters())

    /**
     * The filename of a file that contains a list of the input cameras.
     */
    public var camerasFile: String?
        @JvmName("getCamerasFile")
        get() = coreFrameCameraAddRastersParameters.camerasFile
        /**
         * The constructor passes this same core object to the superclass, so inherited properties
         * and these ones edit one shared state.
         */
        @JvmName("setCamerasFile")
        set(value) {
            coreFrameCameraAddRastersParameters.camerasFile = value
        }

    /**
     * The filename of a file that contains a list of the input frames.
     */
    public var framesFile: String?
        @JvmName("getFramesFile")
        get() = coreFrameCameraAddRastersParameters.framesFile
        @JvmName("setFramesFile")
        set(value) {
            // Nothing here checks that framesFile and camerasFile are both set or that they agree.
            coreFrameCameraAddRastersParameters.framesFile = value
        }

    /**
     * A Boolean value indicating whether to share the raster information
     * for the cameras in the camera file.
     */
    public var shareRasterInfo: Boolean
        @JvmName("getShareRasterInfo")
        get() = coreFrameCameraAddRastersParameters.shareRasterInfo
        /**
         * Like the other setters, this keeps no Kotlin-side copy; reads always come back from the
         * core.
         */
        @JvmName("setShareRasterInfo")
        set(value) {
            coreFrameCameraAddRastersParameters.shareRasterInfo = value
        }

    /** Static factory object
     */
    internal object Factory : WrappingFactory<CoreFrameCameraAddRastersParameters, FrameCameraAddRastersParameters>(
        ::FrameCameraAddRastersParameters
    ){
    }
}
