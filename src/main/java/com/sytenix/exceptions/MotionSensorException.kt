package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An error of motion sensors (core error codes 17000 to 17999).
 */
public class MotionSensorException internal constructor(coreError: CoreError) : ArcGISException(coreError)
