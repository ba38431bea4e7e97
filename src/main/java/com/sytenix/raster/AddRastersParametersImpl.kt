package com.sytenix.raster

import com.sytenix.internal.jni.CoreAddRastersParameters

/**
 * The plain [AddRastersParameters], with no frame or camera settings.
 */
internal class AddRastersParametersImpl(
    coreAddRastersParameters: CoreAddRastersParameters
) : AddRastersParameters(coreAddRastersParameters) {

    constructor() : this(CoreAddRastersParameters())
}
