package com.sytenix.exceptions

import com.sytenix.internal.jni.CoreError

/**
 * An error of geocoding or location (core error codes 4000 to 4999).
 */
public class GeocodeException internal constructor(coreError: CoreError) : ArcGISException(coreError)
